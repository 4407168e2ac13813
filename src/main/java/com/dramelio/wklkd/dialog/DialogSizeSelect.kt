/*
 * Shows the entries of Constant.sizeName in a three-column grid inside a centered dialog that is
 * 85% of the screen width, with one entry highlighted as the current choice. On confirm it passes
 * the chosen name, and the key at the same index in Constant.sizeKey, to the callback. The
 * selected index lives in the dialog and is shared with the inner adapter, which reads it while
 * binding each cell to choose its background and text color. A click stores the new index and
 * redraws the list. If setListener was never called, confirm only dismisses.
 */
package com.dramelio.wklkd.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ly.tool.constants.Constant
import com.ly.tool.util.ScreenUtils
import com.dramelio.wklkd.databinding.DialogSizeSelectBinding
import com.xinguasp.shipingzhizu.R

class DialogSizeSelect(context: Context,private val sizeStr: String) :
    Dialog(context, R.style.dialog_translation) {

    private var callback: OnCallback? = null
    private var position = 0

    private fun init() {
        val binding = DialogSizeSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.apply {
            setGravity(Gravity.CENTER)
        }?.attributes?.let {
            // For example, a 1080 px wide screen gives 1080 × 0.85 = 918 px.
            it.width = (ScreenUtils.getScreenWidth(context) * 0.85).toInt()
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
            window?.attributes = it
        }
        val sizeArray: MutableList<String> = Constant.sizeName
        // Preselect the entry matching the current size, or the first when it is not listed
        position =sizeArray.indexOf(sizeStr).coerceAtLeast(0)
        val adapter = RecyclerAdapter(R.layout.item_language)
        binding.recyclerView.setLayoutManager(
            GridLayoutManager(

                context,
                3
            )
        )
        binding.recyclerView.setAdapter(adapter)
        adapter.setOnItemClickListener { clickedAdapter, _, clickedPosition ->
            position = clickedPosition
            // Rebinding every item clears the highlight from the previous cell and applies it to
            // the clicked one, since each cell's style is derived only from position.
            clickedAdapter.notifyDataSetChanged()
        }
        adapter.setNewData(sizeArray)

        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        binding.btnConfirm.setOnClickListener {
            // Both lists are read with the same index, so sizeKey needs an entry at every index
            // that sizeName has.
            callback?.onConfirm(Constant.sizeName[position], Constant.sizeKey[position])
            dismiss()
        }

        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout, adapter and button listeners are built here, so they exist only once the
        // dialog is first created on show.
        init()
    }


    /**
     * Returns this so it can be chained, as in DialogSizeSelect(ctx, size).setListener(cb).show().
     */
    fun setListener(callback: OnCallback): DialogSizeSelect {
        this.callback = callback
        return this
    }

    inner class RecyclerAdapter(layoutResId: Int) :
        BaseQuickAdapter<String, BaseViewHolder>(layoutResId, null) {
        /**
         * A cell is styled as selected only when its adapter position equals the shared position
         * field. Because of that, at most one cell is highlighted at a time.
         */
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tvName, item)
                holder.setBackgroundResource(
                    R.id.llContent, if (position == holder.layoutPosition) {
                        R.drawable.oval_select_button_selector1
                    } else {
                        R.drawable.oval_select_button_selector
                    }
                )
            holder.setTextColor(
                R.id.tvName,
                Color.parseColor(if (position == holder.layoutPosition) "#333333" else "#999999")
            )
        }

    }

    interface OnCallback {
        fun onConfirm( name: String,key: String)
    }

}
