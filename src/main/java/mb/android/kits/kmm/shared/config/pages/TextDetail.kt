package mb.android.kits.kmm.shared.config.pages

/**
 * A text with its resolved colour; active is false when either is empty.
 */
class TextDetail(val text: String,
                 val color: String,
                 val active: Boolean)
