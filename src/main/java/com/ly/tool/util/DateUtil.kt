/*
 * Converts between dates and yyyy-MM-dd HH:mm:ss text, with a new formatter on each call; parse
 * formats a millisecond time and reads it back, which drops the milliseconds, so 61999 gives the
 * Date of 61000.
 */
package com.ly.tool.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtil {
    private const val PATTERN = "yyyy-MM-dd HH:mm:ss"

    /** The date of a time in milliseconds. */
    @JvmStatic
    @Throws(ParseException::class)
    fun parse(time: Long): Date = SimpleDateFormat(PATTERN, Locale.CHINA).let { it.parse(it.format(Date(time)))!! }

    @JvmStatic
    fun format(date: Date): String = SimpleDateFormat(PATTERN, Locale.CHINA).format(date)
}
