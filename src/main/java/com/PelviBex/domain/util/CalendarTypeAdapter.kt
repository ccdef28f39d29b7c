/*
 * Gson adapter that writes a Calendar as a formatted date string and reads one back from either a
 * numeric or a string JSON token, passing the UTC+0 zone to the conversion.
 */
package com.pelvibex.domain.util

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.util.Calendar
import java.util.TimeZone

class CalendarTypeAdapter : TypeAdapter<Calendar?>() {

    override fun write(writer: JsonWriter, value: Calendar?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        // The quoted 'Z' is printed as a literal letter, not as an offset taken from the value.
        writer.value(value.formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
    }

    override fun read(jsonReader: JsonReader): Calendar? {
        return when (jsonReader.peek()) {
            JsonToken.NUMBER -> {
                jsonReader.nextLong().toCalendar(TimeZone.getTimeZone("UTC+0"))
            }
            JsonToken.STRING -> {
                jsonReader.nextString().toCalendarOrNull(TimeZone.getTimeZone("UTC+0"))
            }
            else -> {
                // Any other token is read as null; Gson's nextNull throws if the token is an
                // object or an array.
                jsonReader.nextNull()
                null
            }
        }
    }

}
