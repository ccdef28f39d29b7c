/*
 * Room entity and Gson model that stores a news item's full HTML body and canonical URL in the
 * full_news table, keyed by the JSON id.
 */
package com.pelvibex.domain.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity(tableName = FullNews.TABLE)
data class FullNews(
        @PrimaryKey
        @Expose
        @SerializedName(JsonFields.ID)
        val idNews: Long,
        @SerializedName(JsonFields.URL)
        val url: String? = null,
        @SerializedName(JsonFields.HTML)
        val html: String? = null



) : Serializable {
    companion object {
        const val TABLE = "full_news"
        /**
         * Matches the idNews property name, which Room also uses as the column name, so queries
         * can refer to the key by this constant.
         */
        const val NAME_ID = "idNews"
    }
}
