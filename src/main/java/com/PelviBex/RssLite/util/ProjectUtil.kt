/*
 * Formats Float values as text, always using '.' for decimals and a space for grouping, whatever
 * the device locale.
 */
package com.PelviBex.RssLite.util

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

fun Float.formatPrecision(number: Int, isShort: Boolean = false): String {
    // "0" keeps trailing zeros and "#" drops them: 1234.5f.formatPrecision(2) gives "1 234.50",
    // with isShort "1 234.5"; number 0 gives an integer.
    val currentChar = if (isShort) "#" else "0"

    val format = buildString {
        append("###,##0")
        for (i in 1..number) {
            append(if (i == 1) ".$currentChar" else currentChar)
        }
    }

    val symbols = DecimalFormatSymbols().apply {
        decimalSeparator = '.'
        groupingSeparator = ' '
    }

    return DecimalFormat(format, symbols).format(this)
}

fun Float.showFormatted(): String {
    val symbols = DecimalFormatSymbols().apply {
        decimalSeparator = '.'
        groupingSeparator = ' '
    }
    // Always at least two decimals, up to seven: 1.5f gives "1.50".
    return DecimalFormat("###,##0.00#####", symbols).format(this)
}
