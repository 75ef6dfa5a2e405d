/*
 * Builds text detail models for page content, taking the color either from a ThemeColor code
 * looked up in the appearance settings or from a literal color string. A text is flagged active
 * only when both the text and its color are non-empty.
 */
package mb.android.kits.kmm.shared.config.mappers

import mb.android.kits.kmm.shared.config.model.content.ContentSize
import mb.android.kits.kmm.shared.config.model.content.ThemeColor
import mb.android.kits.kmm.shared.config.pages.TextDetail
import mb.android.kits.kmm.shared.config.pages.TextDetailWithSize
import mb.android.kits.kmm.shared.config.settings.Settings

internal class TextTypeMapper {
    fun mapTextFromV3Response(
        text: String,
        textColor: Int,
        settings: Settings
    ): TextDetail {
        val color = getThemedColor(textColor, settings)
        return TextDetail(
            text = text,
            color = color,
            active = isValid(text, color)
        )
    }

    fun mapTextWithSizeFromV3Response(
        text: String,
        textColor: Int,
        settings: Settings,
        size: Int
    ): TextDetailWithSize {
        val color = getThemedColor(textColor, settings)
        return TextDetailWithSize(
            text = text,
            color = color,
            textSize = ContentSize.fromInt(size),
            active = isValid(text, color)
        )
    }

    /**
     * This overload skips the theme lookup and uses the given color string directly, so an empty
     * color still makes the text inactive.
     */
    fun mapTextFromV3Response(
        text: String,
        textColor: String,
    ): TextDetail {
        return TextDetail(
            text = text,
            color = textColor,
            active = isValid(text, textColor)
        )
    }

    private fun isValid(text: String, themedColor: String): Boolean {
        return (text.isNotEmpty() && themedColor.isNotEmpty())
    }

    /**
     * The code is matched against each ThemeColor's type. An unmatched code gives an empty string,
     * which makes isValid false, so text with an unknown color code is kept but marked inactive.
     */
    private fun getThemedColor(themeColor: Int, settings: Settings) = when (themeColor) {
        ThemeColor.Accent.type -> settings.appearance.colorScheme.accent
        ThemeColor.Action.type -> settings.appearance.colorScheme.action
        ThemeColor.PrimaryText.type -> settings.appearance.textColor.primaryText
        ThemeColor.SecondaryText.type -> settings.appearance.textColor.secondaryText
        else -> ""
    }
}
