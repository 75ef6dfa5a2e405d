/*
 * Fetches the media channel list asynchronously and reports progress through one callback: Loading
 * immediately, then either Success with the mapped MediaChannel or Error with a message.
 */
package com.norrevex.genesisapp.net.providers

import com.norrevex.genesisapp.models.MediaChannel
import com.norrevex.genesisapp.net.CallState
import com.norrevex.genesisapp.net.DataProvider
import com.norrevex.genesisapp.net.BaseResponse
import com.norrevex.genesisapp.services.MinistryOneService
import com.norrevex.genesisapp.sermons.net.MediaResponse

import retrofit2.Callback
import retrofit2.Response

class MediaListProvider : DataProvider<CallState<MediaChannel>> {
    override fun requestData(callback: (CallState<MediaChannel>) -> Unit) {
        // Loading is delivered synchronously before the request is queued, so the caller always
        // sees it before any result.
        callback(CallState.Loading)
        MinistryOneService.getMediaList().enqueue(object : Callback<BaseResponse<MediaResponse>> {
            override fun onFailure(call: retrofit2.Call<BaseResponse<MediaResponse>>, t: Throwable) {
                // Uses the throwable's string form when it has no localized message.
                callback(CallState.Error(t.localizedMessage ?: t.toString()))
            }
            override fun onResponse(call: retrofit2.Call<BaseResponse<MediaResponse>>, response: Response<BaseResponse<MediaResponse>>) {
                // Success needs both a 2xx response and non-null data, so a 2xx reply without data
                // is reported as an error.
                if (response.isSuccessful && response.body()?.data != null) {
                    val mediaChannel = MediaListToMediaChannelMapper().map(response.body()!!.data)
                    callback(CallState.Success(mediaChannel))
                } else {
                    callback(CallState.Error(response.errorBody().toString()))
                }
            }
        })
    }
}
