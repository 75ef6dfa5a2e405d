/*
 * Binds one checked-in family member into a list row: the name in the theme's primary text colour,
 * an optional badge-code line and a round profile image. The badge line appears only for a
 * non-empty code. Its prefix is singular or plural depending on whether the code contains a comma,
 * and the code itself is bold.
 */
package com.norrevex.genesisapp.view_holders

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.helpers.ImageUtils
import com.norrevex.genesisapp.models.ThemeColors
import de.hdodenhof.circleimageview.CircleImageView
import mb.android.kits.sccrm.checkin.entities.CheckedInFamilyMember

class CheckInCompleteViewHolder(val view: View, private val appearance: ThemeColors) : GenesisViewHolder(view, appearance) {
    fun setupView(person: CheckedInFamilyMember, badgeCode: String?) {
        val title: TextView = view.findViewById(R.id.personName)
        val titleImage: CircleImageView = view.findViewById(R.id.personIcon)
        val badgeInfo: TextView = view.findViewById(R.id.badge_info)

        title.setTextColor(appearance.primaryTextColor)
        badgeInfo.setTextColor(appearance.primaryTextColor)
        title.text = person.fullName()

        // Visibility is set on both branches because a recycled row may still hold the state left
        // by the previous person.
        if (badgeCode != null && badgeCode.isNotEmpty()) {
            badgeInfo.visibility = View.VISIBLE
            // Any comma counts as several codes, so "12,34" selects quantity 2 and "12" selects
            // quantity 1; no actual count is taken.
            val pluralSelector = if (badgeCode.contains(","))
                                    2
                                 else
                                    1
            val badgePrefix = view.context.resources.getQuantityString(R.plurals.plural_num_badge_codes, pluralSelector)
            val badgeString = badgePrefix + " " + badgeCode

            val ss = SpannableString(badgeString)
            // The span starts at the prefix length, so the bold covers the separating space and
            // the whole code but not the prefix.
            ss.setSpan(StyleSpan(Typeface.BOLD), badgePrefix.length, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            badgeInfo.text = ss
        }
        else
            badgeInfo.visibility = View.GONE

        // The first argument is always true here, unlike the person row, which passes the member's
        // own picture flag.
        ImageUtils.loadProfileImage(true, person.uid, person.fullName(), titleImage)
    }
}
