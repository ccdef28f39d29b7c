/*
 * Gson model for a response's metadata block, made of a hash string and an integer id.
 */
package com.pelvibex.domain.data

import com.google.gson.annotations.SerializedName

data class MetaData(
        @SerializedName(JsonFields.HASH)
        val hash: String? = null,
        @SerializedName(JsonFields.ID)
        val id: Int = 0
)
