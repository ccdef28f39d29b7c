/*
 * Gson model for a hash check; an absent "valid" leaves false.
 */
package com.pelvibex.domain.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HashData(
        @SerializedName(JsonFields.VALID)
        val isValid: Boolean = false

):  Serializable
