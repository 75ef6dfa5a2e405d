/*
 * Uses the fully qualified model type because this class has the same simple name.
 */
package mb.android.kits.kmm.shared.config.pages

class ContentAlign(
    val contentAlign: mb.android.kits.kmm.shared.config.model.content.ContentAlign
)
