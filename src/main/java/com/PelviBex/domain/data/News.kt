package com.pelvibex.domain.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class News(
        @Expose
        @SerializedName(JsonFields.ID)
        val idNews: Long,
        @SerializedName(JsonFields.TITLE)
        val title: String? = null,
        @SerializedName(JsonFields.PREVIEW)
        val text: String? = null,
        @SerializedName(JsonFields.IMAGE)
        val image: String? = null,
        @SerializedName(JsonFields.URL)
        val url: String? = null,
        val dateDB: Long? = null,
        val isFavourites: Boolean = false,
        @SerializedName(JsonFields.DATE)
        val date: Date? = null

) : Serializable {

    /**
     * This constructor always sets isFavourites to false and date to null.
     */
    constructor(
            idNews: Long,
            title: String? = null,
            text: String? = null,
            image: String? = null,
            url: String? = null,
            dateDB: Long? = null
    ) : this(idNews, title, text, image, url, dateDB, false, null)

    /**
     * It is declared outside the constructor, so equals, hashCode, toString and copy ignore it.
     */
    var html : String? = null
}
