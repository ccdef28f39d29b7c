package com.pelvibex.domain.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A news date as the server sends it; timestamp is in seconds.
 */
data class Date(
        @SerializedName(JsonFields.TIMESTAMP)
        val timestamp: String? = null
) : Serializable
