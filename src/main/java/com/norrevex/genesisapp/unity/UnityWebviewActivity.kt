/*
 * Launches a host screen for the web login or profile-edit page: start() puts the chosen Screen
 * into the intent, and onCreate reads it back and places a UnityWebviewFragment built for it in
 * the container.
 */
package com.norrevex.genesisapp.unity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.shared.GenesisBaseActivity

class UnityWebviewActivity: GenesisBaseActivity() {
    companion object {
        const val SCREEN_KEY = "screen"

        @JvmStatic
        fun start(activity: Activity, screen: Screen, requestCode: Int? = null) {
            val intent = Intent(activity, UnityWebviewActivity::class.java)
            intent.putExtra(SCREEN_KEY, screen)
            requestCode?.let {
                activity.startActivityForResult(intent, requestCode)
            } ?: kotlin.run {
                activity.startActivity(intent)
            }
        }
    }

    enum class Screen {
        login,
        editProfile
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unity)
        // A missing or mistyped extra falls back to login.
        val screen = intent?.extras?.getSerializable(SCREEN_KEY) as? Screen ?: Screen.login
        supportFragmentManager.beginTransaction().replace(R.id.unity_fragment_container, UnityWebviewFragment.newInstance(screen)).commit()
    }
}
