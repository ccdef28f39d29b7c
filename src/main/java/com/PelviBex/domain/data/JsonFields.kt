/*
 * Single set of JSON key names that the data models' @SerializedName annotations point to, so a
 * changed server key is edited once here.
 */
package com.pelvibex.domain.data

object JsonFields {

        const val NAME = "name"
        const val HREF = "href"
        const val ID = "id"
        const val HASH = "hash"
        /**
         * The server's URL key is "canonicalUrl", not "url".
         */
        const val URL = "canonicalUrl"
        const val PUBLIC = "public"
        const val FREE = "free"
        const val VALID = "valid"
        const val DATE = "date"
        const val TIMESTAMP = "uxtm"
        const val IMAGE = "img"
        const val TITLE = "title"
        const val PREVIEW = "preview"
        const val HTML = "html"
        /**
         * The payload key is plural "results", although the constant is RESULT.
         */
        const val RESULT = "results"
        const val METADATA = "metadata"
        private val TAG: String = JsonFields::class.java.name
}
