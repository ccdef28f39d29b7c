/*
 * Room converter that stores a List<Category> in one JSON string column through Gson and parses it
 * back. The TypeToken keeps the element type that erasure would otherwise lose.
 */
package com.pelvibex.domain.data.local.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelvibex.domain.data.Category

class CategoryConverter {

    @TypeConverter
    fun fromString(value: String): List<Category> {
        return Gson().fromJson(value, object : TypeToken<List<Category>>() {

        }.type)
    }

    @TypeConverter
    fun fromList(list: List<Category>): String {
        return Gson().toJson(list)
    }

}
