/*
 * Gson-mapped model of a media feed: a titled collection with a link and banner image that holds a
 * list of entries. Every parameter has a default, so missing JSON keys come through as empty
 * strings or an empty list.
 */
package com.norrevex.genesisapp.sermons.net

import com.google.gson.annotations.SerializedName

data class MediaResponse(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("url")
    val url: String = "",
    @SerializedName("bannerImage")
    val bannerImage: String = "",
    @SerializedName("items")
    val items: List<Item> = emptyList(),
) {
    /**
     * One entry of items. Date and type stay raw strings, and nothing here parses or checks them.
     */
    data class Item(
        @SerializedName("guid")
        val guid: String = "",
        @SerializedName("title")
        val title: String = "",
        @SerializedName("speaker")
        val speaker: String = "",
        @SerializedName("thumbnailImage")
        val thumbnailImage: String = "",
        @SerializedName("url")
        val url: String = "",
        @SerializedName("description")
        val description: String = "",
        @SerializedName("date")
        val date: String = "",
        @SerializedName("type")
        val type: String = "",
    )
}
