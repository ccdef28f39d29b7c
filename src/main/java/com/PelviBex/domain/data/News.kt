/*
 * News list item that works both as the Gson model for server results and as the Room row of the
 * news table. Room ignores the JSON date object and the favourite flag, so only dateDB is stored,
 * in the "date" column, and nothing here fills dateDB from date.
 */
package com.pelvibex.domain.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity(tableName = News.TABLE)
data class News(
        @PrimaryKey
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
        @ColumnInfo(name = "date")
        val dateDB: Long? = null,
        @Ignore
        val isFavourites: Boolean = false,
        @Ignore
        @SerializedName(JsonFields.DATE)
        val date: Date? = null

) : Serializable {

    /**
     * Room builds rows through this constructor because it takes only stored columns, and it
     * leaves isFavourites false and date null.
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
     * It sits outside the primary constructor, so it is left out of equals, hashCode and copy, and
     * Room does not store it.
     */
    @Ignore
    var html : String? = null

    companion object {
        const val TABLE = "news"
        const val NAME_ID = "idNews"
    }
}
