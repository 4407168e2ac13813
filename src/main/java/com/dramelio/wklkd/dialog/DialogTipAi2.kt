package com.dramelio.wklkd.dialog

/** Tells the user the picture was rejected by the content audit; confirm reports "1". */
class DialogTipAi2 : DialogTipAi3() {
    override val message = "图片包含违规信息，请更换图片后重试"

    companion object {
        @JvmStatic
        fun newInstance2(): DialogTipAi2 = DialogTipAi2()
    }
}
