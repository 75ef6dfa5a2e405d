/*
 * Extensions that set alpha or enabled state on every view a ConstraintLayout Group references,
 * found by id from the group's root view; callers need ConstraintGroupUtils in scope.
 */
package com.norrevex.genesisapp.utils

import android.view.View
import androidx.constraintlayout.widget.Group

object ConstraintGroupUtils {
    fun Group.setAlphaForAll(alpha: Float) {
        referencedIds.forEach { rootView.findViewById<View>(it).apply { this.alpha = alpha } }
    }

    fun Group.isEnableForAll(enable: Boolean) {
        referencedIds.forEach { rootView.findViewById<View>(it).apply { isEnabled = enable } }
    }
}
