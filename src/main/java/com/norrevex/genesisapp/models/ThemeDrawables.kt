/*
 * Picks theme-specific drawables once, at construction, from the appearance settings. Each field
 * chooses the light or dark resource from the theme value and loads it through the application
 * instance.
 */
package com.norrevex.genesisapp.models

import androidx.core.content.ContextCompat

import com.norrevex.genesisapp.GenesisAppApplication
import com.norrevex.genesisapp.R

import mb.android.kits.kmm.shared.config.model.BaseColorTheme
import mb.android.kits.kmm.shared.config.settings.Settings

class ThemeDrawables(val settings: Settings.Appearance) {

    val themeStyle = settings.style.theme

    val shareButtonDrawable = when (themeStyle) {
        // ContextCompat.getDrawable returns a nullable Drawable, so callers must handle null.
        BaseColorTheme.Light -> ContextCompat.getDrawable(GenesisAppApplication.getInstance(), R.drawable.icon_share_sm)
        BaseColorTheme.Dark -> ContextCompat.getDrawable(GenesisAppApplication.getInstance(), R.drawable.icon_share_sm_white)
    }

    val switchDrawable = when (themeStyle) {
        BaseColorTheme.Light -> ContextCompat.getDrawable(GenesisAppApplication.getInstance(), R.drawable.switch_track_light)
        BaseColorTheme.Dark -> ContextCompat.getDrawable(GenesisAppApplication.getInstance(), R.drawable.switch_track_dark)
    }
}
