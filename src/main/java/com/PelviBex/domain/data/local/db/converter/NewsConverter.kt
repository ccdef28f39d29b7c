/*
 * Same Gson JSON round trip as the category converter, for a List<News>, so a news list fits in
 * one text column.
 */
package com.pelvibex.domain.data.local.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelvibex.domain.data.News

class NewsConverter {

    @TypeConverter
    fun fromString(value: String): List<News> {
        return Gson().fromJson(value, object : TypeToken<List<News>>() {

        }.type)
    }

    @TypeConverter
    fun fromList(list: List<News>): String {
        return Gson().toJson(list)
    }

}
