package com.norrevex.genesisapp.utils

object UrlUtils {
    /**
     * Returns everything after the last '/', so any query string is kept; with no '/' the whole
     * URL is returned.
     */
    fun youtubeId(url: String): String {
        val lastPathSlash = url.lastIndexOf('/')
        return url.substring(lastPathSlash + 1)
    }
}
