package com.norrevex.genesisapp.utils

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Starts [intent] for a result, delivered to [fragment] when there is one, else to [activity].
 */
fun startActivityWithResult(fragment: Fragment?, activity: Activity, intent: Intent, requestCode: Int) {
    // Started from the fragment, the result goes to the fragment's onActivityResult instead of the
    // activity's.
    if (fragment != null) {
        fragment.startActivityForResult(intent, requestCode)
    } else {
        activity.startActivityForResult(intent, requestCode)
    }
}
