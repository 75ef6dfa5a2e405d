package com.norrevex.genesisapp.services

import com.norrevex.genesisapp.api.giving.GivingLoginResponse
import retrofit2.Call

/**
 * A giving API call built with the signed-in person's giving token ([createCall] gets it). When
 * the session holds no giving token yet, the unity token is converted to one first and stored.
 */
class GivingCallWrapper<T>(createCall: (String) -> Call<T>) : AuthorizedCall<GivingLoginResponse, String, T>(
    held = { UserSession.load().unityGivingToken },
    fetch = { MinistryOneService.getGiving().tokenForUnity() },
    keep = { response ->
        response?.userToken?.also { token ->
            val user = UserSession.load()
            // The token is stored on the session, so later calls find it through held and skip the
            // conversion. A null token is not stored, and the call goes out with the empty string.
            user.unityGivingToken = token
            user.save()
        }
    },
    none = "",
    createCall = createCall
)
