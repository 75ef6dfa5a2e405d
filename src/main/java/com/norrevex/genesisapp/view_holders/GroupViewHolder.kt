/*
 * Renders one row of a group picker, which is either a section header or a selectable group with a
 * check icon. Both setters reset padding, caps and icon visibility, so a recycled row can switch
 * between the two roles. Selection lives in a private flag. initGroupsSelected sets it from
 * outside and toggleSelected flips it, keeping the icon and bold text in step with it.
 */
package com.norrevex.genesisapp.view_holders

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.helpers.DensityUtil
import com.norrevex.genesisapp.models.ThemeColors

class GroupViewHolder(val view: View, passedAppearance: ThemeColors, isLightColorScheme: Boolean)
    :GenesisViewHolder(view, passedAppearance) {
    private val title: TextView = view.findViewById(R.id.group_select_text)
    private val appearance: ThemeColors = passedAppearance
    private val checkBox: ImageView = view.findViewById(R.id.checkIcon)
    /**
     * Holds -1 until setGroup stores an id.
     */
    private var gid: Int = -1
    private var selected: Boolean = false
    val isLightTheme = isLightColorScheme


    fun setHeader(header: String) {
        checkBox.visibility = View.INVISIBLE
        // The top padding of 16 dp is converted to pixels for the device density; setGroup sets it
        // back to zero.
        title.setPadding(0,DensityUtil.dpToPixels(title.context, 16f),0,0)
        title.isAllCaps = true
        title.text = header
        title.setTextColor(appearance.primaryTextColor)
    }

    fun setGroup(groupId: Int, groupName: String) {
        gid = groupId
        checkBox.visibility = View.INVISIBLE
        title.isAllCaps = false
        title.setPadding(0,0,0,0)
        title.setTextColor(appearance.primaryTextColor)
        // An empty name shows fixed placeholder text instead of a blank row.
        if(0 == groupName.length)
            title.text = "Missing group name"
        else
            title.text = groupName
    }

    /**
     * Call this after setGroup, which hides the icon. The false branch does not hide the icon
     * itself and only resets the typeface.
     */
    fun initGroupsSelected(isSelected: Boolean) {
        selected = isSelected
        if (selected) {
            checkBox.visibility = View.VISIBLE
            title.setTypeface(null, Typeface.BOLD)
        } else {
            title.setTypeface(null, Typeface.NORMAL)
        }
    }

    fun toggleSelected() {
        if (selected) {
            checkBox.visibility = View.INVISIBLE
            title.setTypeface(null, Typeface.NORMAL)
        } else {
            checkBox.visibility = View.VISIBLE
            title.setTypeface(null, Typeface.BOLD)
        }
        selected = !selected
    }

}
