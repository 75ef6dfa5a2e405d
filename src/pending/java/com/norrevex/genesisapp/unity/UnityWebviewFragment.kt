package com.norrevex.genesisapp.unity

import com.norrevex.genesisapp.models.login.User
import com.norrevex.genesisapp.services.UserSession

/**
 * A null response leaves the token alone but clears the avatar URL and the user's names and id,
 * then saves.
 */
fun UserSession.updateForLoginResponse(response: UnityLoginResponse?) {
    response?.session?.token?.let {
        unityToken = it
    }
    unityAvatarUrl = response?.user?.avatarUrl
    // Creates a user when none exists so the fields below always land somewhere.
    if(user == null) {
        user = User()
    }
    user?.fname = response?.user?.firstName
    user?.lname = response?.user?.lastName
    user?.unityUserId = response?.user?.id

    this.save()
}
