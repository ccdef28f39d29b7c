/*
 * Declares two screen constants, NEWS and DETAIL_NEWS, used as identifiers.
 */
package com.pelvibex.domain.data

enum class Screens {
    NEWS,
    DETAIL_NEWS
}
