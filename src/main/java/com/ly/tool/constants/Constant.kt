package com.ly.tool.constants

object Constant {
    /** Size names shown to the user; sizeKey holds the service's value at the same index. */
    @JvmField
    val sizeName: MutableList<String> = mutableListOf("16:9", "9:16", "1:1", "4:3", "3:4")

    @JvmField
    val sizeKey: MutableList<String> = mutableListOf("1280*720", "720*1280", "960*960", "1088*832", "832*1088")
}
