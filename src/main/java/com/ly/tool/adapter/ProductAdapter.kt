package com.ly.tool.adapter

import android.content.Context
import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ly.tool.R
import com.ly.tool.net.common.vo.ProductVO

/** The products on sale; a tap selects one and tells the listener. */
class ProductAdapter(context: Context, private val listener: OnProductCheckListener) :
    BaseQuickAdapter<ProductVO, BaseViewHolder>(R.layout.item_product) {

    lateinit var selectedProduct: ProductVO
        private set

    interface OnProductCheckListener {
        fun onCheckProduct(productVO: ProductVO)
    }

    init {
        setOnItemClickListener { _, _, position ->
            selectProduct(data[position])
            listener.onCheckProduct(data[position])
        }
    }

    fun selectProduct(productVO: ProductVO) {
        if (::selectedProduct.isInitialized) selectedProduct.checked = false
        productVO.checked = true
        selectedProduct = productVO
        notifyDataSetChanged()
    }

    fun setProductList(list: List<ProductVO>) {
        setList(list)
    }

    override fun convert(holder: BaseViewHolder, item: ProductVO) {
        holder.setText(R.id.tvName, item.name)
        holder.setText(R.id.tvPrice, "¥" + item.price.stripTrailingZeros().toPlainString())
        holder.setBackgroundColor(R.id.llProduct, Color.parseColor(if (item.checked) "#FFD6D6" else "#EBE6E6"))
    }
}
