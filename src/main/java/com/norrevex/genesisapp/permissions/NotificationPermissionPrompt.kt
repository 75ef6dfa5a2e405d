/*
 * Shows a full-screen dialog that asks, once, for the notification permission on Android 13 and
 * later. Callers use showIfNeeded, which checks the API level, the stored prompt-shown flag and
 * the current grant before showing the fragment. Creating the fragment marks the prompt as shown
 * in PermissionsData, so it does not appear again whichever button is pressed.
 */
package com.norrevex.genesisapp.permissions

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.databinding.NotificationPermissionPromptBinding
import pub.devrel.easypermissions.EasyPermissions

class NotificationPermissionPrompt : DialogFragment() {
    var binding: NotificationPermissionPromptBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen);

        // Recorded at creation, before any button is pressed, so the flag holds even if the user
        // leaves without choosing.
        PermissionsData.setNotificationPermissionPromptShown()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = NotificationPermissionPromptBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Declining only closes the dialog, and no system request is made.
        binding?.notificationPermissionDontAllow?.setOnClickListener {
            this.dismiss()
        }

        binding?.notificationPermissionAllow?.setOnClickListener {
            this.dismiss()
            // The system permission request is made after dismissing; 200 is passed as the request
            // code.
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.allowNotificationsSubtext),
                200,
                Manifest.permission.POST_NOTIFICATIONS
            )
        }
    }

    companion object {
        const val TAG = "NotificationsPermissionPrompt"

        fun showIfNeeded(activity: FragmentActivity) {
            // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older
            // devices never see the prompt.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !PermissionsData.notificationPermissionPromptShown()) {
                if (!EasyPermissions.hasPermissions(
                        activity,
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                ) {
                    NotificationPermissionPrompt().show(
                        activity.supportFragmentManager,
                        TAG
                    )
                }
            }
        }
    }
}
