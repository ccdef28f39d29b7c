package com.pelvibex.domain.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Maps the full article: url comes from the canonicalUrl key and html from the html key.
 */
data class FullNews(
        @Expose
        @SerializedName(JsonFields.ID)
        val idNews: Long,
        @SerializedName(JsonFields.URL)
        val url: String? = null,
        @SerializedName(JsonFields.HTML)
        val html: String? = null



) : Serializable
