/*
 * Builds a fixed palette of ARGB color ints for one appearance setting. A few colors are parsed
 * from hex strings in the settings; the rest come from color resources, picked by whether the
 * theme is Light or Dark. All properties are computed once, in declaration order, when the object
 * is built, and resources are read through the context from GenesisAppApplication.getInstance().
 * Nothing changes afterwards, so a theme change needs a new instance.
 */
package com.norrevex.genesisapp.models

import android.graphics.Color

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import com.norrevex.genesisapp.GenesisAppApplication
import com.norrevex.genesisapp.R

import mb.android.kits.kmm.shared.config.model.BaseColorTheme
import mb.android.kits.kmm.shared.config.settings.Settings

class ThemeColors(val settings: Settings.Appearance) {

    val themeStyle = settings.style.theme

    val isLightTheme = themeStyle == BaseColorTheme.Light

    /**
     * Color.parseColor throws IllegalArgumentException on a malformed string, so one bad settings
     * value makes the whole constructor fail.
     */
    val primaryTextColor: Int = Color.parseColor(settings.textColor.primaryText)
    /**
     * Keeps the primary color's RGB but sets alpha to 150 of 255, about 59% opacity; for example,
     * 0xFF212121 becomes 0x96212121.
     */
    val primaryTextColorMDSecondaryText = ColorUtils.setAlphaComponent(primaryTextColor, 150)
    val secondaryTextColor: Int = Color.parseColor(settings.textColor.secondaryText)
    val accentColor: Int = Color.parseColor(settings.colorScheme.accent)
    val actionColor: Int = Color.parseColor(settings.colorScheme.action)

    val warningTextColor = (resourceToColorInt(R.color.warningRed))

    /**
     * Resolves the resource against the current configuration of the application context, so any
     * night-qualified resource values follow the system setting, not the theme chosen in settings.
     */
    private fun resourceToColorInt(@ColorRes colorResId: Int): Int {
        return ContextCompat.getColor(GenesisAppApplication.getInstance(), colorResId)
    }

    /**
     * This when has no else branch, so it only compiles while Light and Dark are the only theme
     * values; adding one means updating every such block.
     */
    val backgroundColor = when (themeStyle) {
        BaseColorTheme.Light -> resourceToColorInt(R.color.backgroundColorLight)
        BaseColorTheme.Dark -> resourceToColorInt(R.color.backgroundColorDark)
    }
    /**
     * Both variants are exposed so callers can choose one regardless of the current theme;
     * backgroundColorForImage below picks between them.
     */
    val backgroundColorForImageLight = resourceToColorInt(R.color.backgroundColorForImageLight)
    val backgroundColorForImageDark = resourceToColorInt(R.color.backgroundColorForImageDark)
    val backgroundColorForImage = when (themeStyle) {
        BaseColorTheme.Light -> backgroundColorForImageLight
        BaseColorTheme.Dark -> backgroundColorForImageDark
    }

    val backgroundColorForPlaceholder = when (themeStyle) {
        BaseColorTheme.Light -> resourceToColorInt(R.color.backgroundColorForPlaceholderLight)
        BaseColorTheme.Dark -> resourceToColorInt(R.color.backgroundColorForPlaceholderDark)
    }

    val backgroundColorForSecondaryButton = when (themeStyle) {
        BaseColorTheme.Light -> resourceToColorInt(R.color.backgroundColorForSecondaryButtonLight)
        BaseColorTheme.Dark -> resourceToColorInt(R.color.backgroundColorForSecondaryButtonDark)
    }

    /**
     * Always white, whatever the theme.
     */
    val mainButtonTextColor: Int = resourceToColorInt(android.R.color.white)

    val textColor = when (themeStyle) {
        BaseColorTheme.Light -> resourceToColorInt(R.color.textColorLight)
        BaseColorTheme.Dark -> resourceToColorInt(R.color.textColorDark)
    }

    val unselectedTextColor = when (themeStyle) {
        BaseColorTheme.Light -> resourceToColorInt(R.color.textColorSecondaryLight)
        BaseColorTheme.Dark -> resourceToColorInt(R.color.textColorSecondaryDark)
    }

    val tintColor = when (themeStyle) {
        BaseColorTheme.Light -> resourceToColorInt(R.color.tintColorLight)
        BaseColorTheme.Dark -> resourceToColorInt(R.color.tintColorDark)
    }

    val toolbarBackgroundColor = when (themeStyle) {
        BaseColorTheme.Light -> resourceToColorInt(R.color.backgroundColorForToolbarLight)
        BaseColorTheme.Dark -> resourceToColorInt(R.color.backgroundColorForToolbarDark)
    }

    /**
     * Light gets off-white and Dark gets off-black.
     */
    val offBlackWhite = when (themeStyle) {
        BaseColorTheme.Light -> resourceToColorInt(R.color.offWhite)
        BaseColorTheme.Dark -> resourceToColorInt(R.color.offBlack)
    }

    val notificationbarBackgroundColor = when (themeStyle) {
        BaseColorTheme.Light -> resourceToColorInt(R.color.backgroundColorForNotificationbarLight)
        BaseColorTheme.Dark -> resourceToColorInt(R.color.backgroundColorForNotificationbarDark)
    }

    val menuIconColor = when (themeStyle) {
        BaseColorTheme.Light -> resourceToColorInt(R.color.colorMenuIconLight)
        BaseColorTheme.Dark -> resourceToColorInt(R.color.colorMenuIconDark)
    }

    val backgroundColorForAmountButton = when (themeStyle) {
        BaseColorTheme.Light -> resourceToColorInt(R.color.backgroundColorForAmountButtonLight)
        BaseColorTheme.Dark -> resourceToColorInt(R.color.backgroundColorForAmountButtonDark)
    }
}
