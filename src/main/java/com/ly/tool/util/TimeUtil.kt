package com.ly.tool.util

object TimeUtil {
    /** Milliseconds as mm:ss; a negative (unknown) time shows as 00:00. */
    @JvmStatic
    fun formatTime(ms: Long): String {
        val seconds = if (ms < 0) 0 else ms / 1000
        return String.format("%02d:%02d", seconds / 60, seconds % 60)
    }
}
