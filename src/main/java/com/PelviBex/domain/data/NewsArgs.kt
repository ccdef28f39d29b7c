/*
 * Request arguments for a news path, with page defaulting to 0 and limit to 10.
 */
package com.pelvibex.domain.data

data class NewsArgs(
        val path: String,
        val page: Int = 0,
        val limit: Int = 10): BaseArg()
