package com.norrevex.genesisapp.utils

import android.view.View
import android.widget.EditText

object ViewUtils {

    /**
     * Sets a single visibility all at once. The visibility integer value is one of [View.VISIBLE], [View.INVISIBLE], or [View.GONE].
     *
     * @param visibility The given visibility integer value
     */
    fun setVisibility(visibility: Int, vararg views: View?) {
        // Null entries are skipped, so views that may not exist can be passed.
        for (view in views) view?.visibility = visibility
    }

    /**
     * Allows setting multiple visibilities at once. Each Pair contains the visibility integer value
     * [View.VISIBLE], [View.INVISIBLE], or [View.GONE], and a List<View?> containing the views to set the visibility
     * on each.
     *
     * @param views A list of (visibility, List<View>) pairs
     */
    fun setVisibility(vararg views: Pair<Int, List<View?>>) {
        for (pair in views) {
            // Pairs are applied in order, so a view listed in several pairs ends with the
            // visibility of the last one.
            for (view in pair.second) view?.visibility = pair.first
        }
    }

    /**
     * Hidden here always means GONE, never INVISIBLE.
     */
    fun setVisibility(visible: Boolean, vararg views: View?) {
        for (view in views) view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setInputType(inputType: Int, vararg views: EditText?) {
        for (view in views) view?.inputType = inputType
    }

    /**
     * Change the visibility of the [View] if condition [predicate] is true. If not, change its visibility to [View.GONE]
     * unless [goneIfHidden] is false in which case the View is made [View.INVISIBLE].
     */
    fun View.setVisibleIf(predicate: Boolean, goneIfHidden: Boolean = true) {
        visibility = if (predicate) View.VISIBLE else if (goneIfHidden) View.GONE else View.INVISIBLE
    }
}
