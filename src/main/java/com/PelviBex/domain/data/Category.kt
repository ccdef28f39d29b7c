package com.pelvibex.domain.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A news category: the server's fields, and whether it is shown (checked) at which tab position
 * (index). fullNews is the news opened in the category's detail pane and is not stored.
 */
@Entity(tableName = Category.TABLE)
data class Category(
        @PrimaryKey
        @SerializedName(JsonFields.ID)
        val idCat: String,
        @SerializedName(JsonFields.HREF)
        val href: String,
        @SerializedName(JsonFields.NAME)
        val title: String,
        @SerializedName(JsonFields.FREE)
        val free: Boolean = false,
        @ColumnInfo(name = "checked")
        val isChecked: Boolean = false,
        @ColumnInfo(name = "order_")
        val index: Int = 0
) {
    @Ignore
    var fullNews: FullNews? = null

    companion object {
        const val TABLE = "category"
        const val NAME_ID = "idCat"
        const val NAME_NAME = "title"
    }
}
