package com.norrevex.fmskit

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.norrevex.FmsApplication
import com.norrevex.fmskit.utils.KitUtils
import com.norrevex.genesisapp.R

/**
 * The colours the kit's screens use: the host's action, accent and text colours (hex strings such
 * as "#1A73E8", kept as given for the form web page) and the light or dark theme's own colours.
 * The theme's colours are read from the resources on first use, through FmsApplication's context.
 */
class FmsAppearance(
    val actionColorString: String,
    val accentColorString: String,
    val primaryTextColorString: String,
    val secondaryTextColorString: String,
    val theme: KitUtils.ThemeStyle
) {
    val isLightTheme = theme == KitUtils.ThemeStyle.Light

    /**
     * Color.parseColor throws IllegalArgumentException on a string it cannot read, so a bad host
     * colour fails as soon as the appearance is built.
     */
    val actionColor: Int = Color.parseColor(actionColorString)
    val accentColor: Int = Color.parseColor(accentColorString)
    val primaryTextColor: Int = Color.parseColor(primaryTextColorString)
    val secondaryTextColor: Int = Color.parseColor(secondaryTextColorString)

    /**
     * Always white, whatever the theme.
     */
    val mainButtonTextColor: Int by lazy { resourceToColorInt(android.R.color.white) }

    /**
     * Each theme colour is resolved once, on first read, through FmsApplication's context.
     * initWith must have run by then, and the value then stays fixed for this instance.
     */
    val backgroundColor by lazy { themed(R.color.backgroundColorLight, R.color.backgroundColorDark) }
    val imageBackgroundColor by lazy { themed(R.color.backgroundColorForImageLight, R.color.backgroundColorForImageDark) }
    val amountButtonBackgroundColor by lazy { themed(R.color.backgroundColorForAmountButtonLight, R.color.backgroundColorForAmountButtonDark) }
    val secondaryButtonBackgroundColor by lazy { themed(R.color.backgroundColorForSecondaryButtonLight, R.color.backgroundColorForSecondaryButtonDark) }
    val toolbarBackgroundColor by lazy { themed(R.color.backgroundColorForToolbarLight, R.color.backgroundColorForToolbarDark) }
    val textColor by lazy { themed(R.color.textColorLight, R.color.textColorDark) }
    val iconColor by lazy { themed(R.color.tintColorLight, R.color.tintColorDark) }

    /**
     * Dark status bar icons on the light theme's toolbar.
     */
    val systemUiVisibility = if (isLightTheme) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0

    /**
     * Null on the light theme, which keeps the toolbar's own up arrow; the dark theme takes the
     * light arrow.
     */
    val upArrowDrawable: Drawable? by lazy {
        if (isLightTheme) null else ContextCompat.getDrawable(FmsApplication.getContext(), R.drawable.ic_arrow_back_light)
    }

    /**
     * Only ThemeStyle.Light takes the light resource; every other style takes the dark one.
     */
    private fun themed(@ColorRes light: Int, @ColorRes dark: Int): Int =
        resourceToColorInt(if (isLightTheme) light else dark)

    private fun resourceToColorInt(@ColorRes colorResId: Int): Int {
        return ContextCompat.getColor(FmsApplication.getContext(), colorResId)
    }
}
