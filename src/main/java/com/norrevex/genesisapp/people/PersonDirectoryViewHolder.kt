/*
 * Binds one person row in a directory list: their display name, profile image, a theme-dependent
 * background and chevron, and a marker showing directory membership. Child views are looked up
 * once in the constructor, and setPerson runs on every bind. Each call sets every property that
 * varies between people, so a reused row keeps nothing from its previous person. The directory
 * icon tint comes from Config.themeColors once at construction, not from the appearance passed in.
 */
package com.norrevex.genesisapp.people

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.helpers.ImageUtils
import com.norrevex.genesisapp.models.Config
import com.norrevex.genesisapp.models.ThemeColors
import com.norrevex.genesisapp.view_holders.GenesisViewHolder
import de.hdodenhof.circleimageview.CircleImageView
import mb.android.kits.sccrm.directory.entities.Person

class PersonDirectoryViewHolder(val view: View, private val appearance: ThemeColors, private val isLightTheme: Boolean) : GenesisViewHolder(view, appearance) {

    private val name: TextView = view.findViewById(R.id.personName)
    private val icon: CircleImageView = view.findViewById(R.id.personIcon)
    private val entireCell: LinearLayoutCompat = view.findViewById(R.id.personListRow)
    private val directoryIcon: AppCompatImageView = view.findViewById<AppCompatImageView>(R.id.personDirectoryIcon).apply {
        setColorFilter(Config.themeColors.menuIconColor)
    }

    private val chevron: ImageView = view.findViewById(R.id.chevron_image_view)
    private val chevronDark: ImageView = view.findViewById(R.id.chevron_image_view_dark)

    fun setPerson(person: Person, inDirectory: Boolean) {
        name.text = person.fullDisplayName()
        name.setTextColor(appearance.primaryTextColor)
        ImageUtils.loadProfileImage(person, icon)

        // Exactly one chevron is visible: light themes use the toolbar colour and the light
        // chevron, and dark themes use the plain background and the dark chevron.
        if (isLightTheme) {
            entireCell.setBackgroundColor(appearance.toolbarBackgroundColor)
            chevron.visibility = View.VISIBLE
            chevronDark.visibility = View.GONE

        } else {
            chevron.visibility = View.GONE
            chevronDark.visibility = View.VISIBLE
            entireCell.setBackgroundColor(appearance.backgroundColor)
        }
        // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or not the
        // person is in the directory.
        directoryIcon.visibility = if (!inDirectory) View.INVISIBLE else View.VISIBLE
    }
}
