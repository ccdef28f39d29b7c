package com.pelvibex.domain.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

private const val MINUS_ONE = -1L
private const val ISO_DATE = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

fun Int?.getOrMinusOne(): Int = this ?: MINUS_ONE.toInt()

fun Int?.getOrZero(): Int = this ?: 0

fun String?.getToLongOrMinusOne(): Long = this?.toLongOrNull() ?: MINUS_ONE

fun Long.isMinusOne(): Boolean = this == MINUS_ONE

val Long.secondsToMillis: Long
    get() = this * 1000

val String?.toLongOrZero: Long
    get() = this?.toLongOrNull() ?: 0L

/**
 * Formats in UTC, the zone that the ISO form's 'Z' names.
 */
fun Calendar.formatDate(pattern: String): String =
    SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(time)

/**
 * This value is taken as milliseconds since the epoch.
 */
fun Long.toCalendar(timeZone: TimeZone): Calendar =
    Calendar.getInstance(timeZone).apply { timeInMillis = this@toCalendar }

/**
 * Reads the ISO form that CalendarTypeAdapter writes; other text gives null.
 */
fun String.toCalendarOrNull(timeZone: TimeZone): Calendar? = try {
    SimpleDateFormat(ISO_DATE, Locale.US).apply { this.timeZone = timeZone }.parse(this)
        ?.let { it.time.toCalendar(timeZone) }
} catch (e: ParseException) {
    null
}
