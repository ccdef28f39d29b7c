/*
 * Typed Gson shapes for server replies, in which each subclass binds the "results" key to its own
 * payload type and two of them also read a "metadata" block. The caller picks the subclass as the
 * target type, because Gson cannot choose a sealed subclass on its own.
 */
package com.pelvibex.domain.data

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

sealed class ResponseServer <T> {

        /**
         * Lets shared code read the payload without knowing which reply shape it has.
         */
        abstract val result : T

        data class ResponseHash(
                @SerializedName(JsonFields.RESULT)
                override val result: HashData) : ResponseServer<HashData>()


        data class ResponseNews(
                @SerializedName(JsonFields.RESULT)
                override val result: List<News>) : ResponseServer<List<News>>()


        /**
         * Keeps the raw JSON tree for replies whose payload has no fixed model.
         */
        data class NoResult(
                @SerializedName(JsonFields.RESULT)
                override val result: JsonElement) : ResponseServer<JsonElement>()


        /**
         * Pairs the full article with its metadata hash and id.
         */
        data class ResponseFullNews(
                @SerializedName(JsonFields.RESULT)
                override val result: FullNews,
                @SerializedName(JsonFields.METADATA)
                val data: MetaData) : ResponseServer<FullNews>()

        data class ResponseCategory(
                @SerializedName(JsonFields.RESULT)
                override val result: List<Category>,
                @SerializedName(JsonFields.METADATA)
                val data: MetaData) : ResponseServer<List<Category>>()





}
