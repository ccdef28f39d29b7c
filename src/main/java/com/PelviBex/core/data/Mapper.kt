/*
 * Builds the app's Gson instance and defines adapters that turn JSON ints or strings into values
 * of any type T through caller-supplied conversion functions. gson() writes null fields out and
 * uses CalendarTypeAdapter for calendar types. The two GsonBuilder extensions wrap a pair of
 * conversion lambdas in IntTypeAdapter or StringTypeAdapter and register it for the reified T.
 * Each adapter hands its reading and writing to the top-level helper functions below, which handle
 * JSON null and pick a branch by the next token type.
 */
package com.pelvibex.core.data

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.pelvibex.domain.util.CalendarTypeAdapter
import java.util.Calendar
import java.util.GregorianCalendar

class Mapper {

    /**
     * Each call builds a new Gson; serializeNulls makes null properties appear as JSON null
     * instead of being left out.
     */
    fun gson(): Gson =
        GsonBuilder().run {
            serializeNulls()
            // registerTypeAdapter matches only the exact declared type, so GregorianCalendar needs
            // its own registration to reach the same adapter.
            registerTypeAdapter(Calendar::class.java, CalendarTypeAdapter())
            registerTypeAdapter(GregorianCalendar::class.java, CalendarTypeAdapter())
            create()
        }

    /**
     * Inside these extensions, the two-argument registerTypeAdapter call resolves to GsonBuilder's
     * own member method, not back to the extension, so there is no recursion.
     */
    private inline fun <reified T : Any> GsonBuilder.registerTypeAdapter(noinline getKey: (T) -> String, noinline getVal: (String) -> T, defValue: T): GsonBuilder {
        registerTypeAdapter(T::class.java, StringTypeAdapter(getKey, getVal, defValue))
        return this
    }

    inline fun <reified T : Any> GsonBuilder.registerTypeAdapter(noinline getKey: (T) -> Int, noinline getVal: (Int) -> T): GsonBuilder {
        registerTypeAdapter(T::class.java, IntTypeAdapter(getKey, getVal))
        return this
    }

    class IntTypeAdapter<T>(
        private val getKey: (T) -> Int,
        private val getVal: (Int) -> T
    ) : TypeAdapter<T?>() {
        override fun read(reader: JsonReader): T? = readInt(reader, getVal)
        override fun write(writer: JsonWriter, value: T?) = writeInt(writer, value, getKey)
    }

    class StringTypeAdapter<T>(
        private val getKey: (T) -> String,
        private val getVal: ((String) -> T),
        private val defValue: T
    ) : TypeAdapter<T?>() {
        override fun read(reader: JsonReader): T? = readString(reader, getVal, defValue)
        override fun write(writer: JsonWriter, value: T?) = writeString(writer, value, getKey)
    }
}

private fun <T> readInt(reader: JsonReader, getVal: (Int) -> T): T? {
    // A JSON null token has to be consumed with nextNull before returning null, or the reader
    // would stay stuck on it; otherwise 3 becomes getVal(3).
    return if (reader.peek() == JsonToken.NULL) reader.nextNull().run { null }
    else getVal(reader.nextInt())
}

private fun <T> writeInt(writer: JsonWriter, value: T?, getKey: (T) -> Int) {
    // A null value is written as JSON null; a non-null value is written as the Int from getKey.
    if (value == null || writer.value(getKey(value)) == null) writer.nullValue()
}

// Numbers are mapped through their string form; booleans and nulls are consumed and yield defValue.
private fun <T> readString(reader: JsonReader, getVal: (String) -> T, defValue: T): T? {
    // Starts from defValue, so booleans and nulls return it unchanged; a string "a" gives
    // getVal("a") and the number 7 gives getVal("7").
    var value = defValue
    if (reader.peek() == JsonToken.STRING) value = getVal(reader.nextString())
    else if (reader.peek() == JsonToken.NUMBER) value = getVal("${reader.nextInt()}")
    else if (reader.peek() == JsonToken.BOOLEAN) reader.nextBoolean()
    else reader.nextNull()
    return value
}

private fun <T> writeString(writer: JsonWriter, value: T?, getKey: (T) -> String) {
    if (value == null || writer.value(getKey(value)) == null) writer.nullValue()
}
