package com.norrevex.genesisapp.utils

import android.net.Uri

object UrlUtils {
    /**
     * Returns the "v" query parameter of a watch URL; otherwise everything after the last '/';
     * with no '/' the whole URL is returned.
     */
    fun youtubeId(url: String): String {
        Uri.parse(url).getQueryParameter("v")?.let { return it }
        val lastPathSlash = url.lastIndexOf('/')
        return url.substring(lastPathSlash + 1)
    }
}
