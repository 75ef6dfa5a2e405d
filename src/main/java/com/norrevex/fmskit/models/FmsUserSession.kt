/*
 * Keeps one process-wide current session: onLogin stores it, get reads it, and onLogout clears it.
 */
package com.norrevex.fmskit.models

class FmsUserSession(val type: Type, val userInfo: UserInfo, val userId: Int, val token: String) {

    companion object {
        private var instance: FmsUserSession? = null

        @JvmStatic
        fun get(): FmsUserSession? {
            return instance
        }

        @JvmStatic
        fun onLogin(
            type: Type,
            userInfo: UserInfo,
            userId: Int,
            token: String
        ) {
            // A later login replaces the earlier session outright, and get returns null until the
            // first login.
            instance = FmsUserSession(type, userInfo, userId, token)
        }

        @JvmStatic
        fun onLogout() {
            instance = null
        }
    }

    enum class Type {
        EasyTithe,
        SimpleChurch
    }
}
