package com.norrevex.genesisapp.net

/**
 * Interface to access data
 *
 */
interface DataProvider <T>{
    /**
     * Delivers the result through the callback instead of returning it.
     */
    fun requestData(completionHandler: (T) -> Unit)
}
