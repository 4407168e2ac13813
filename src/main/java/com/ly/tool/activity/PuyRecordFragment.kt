/*
 * Shows the user's past purchase orders as a list, or an empty-state layout when there are none.
 * Setup wires the back button and the list, then starts one load: the order list is fetched on the
 * network executor and the result is handed back to the UI thread before any view is touched. For
 * each order, the inner adapter picks the payment label and icon from the pay type, cleans up the
 * price and title text, and builds a readable time from the start of the order number.
 */
package com.ly.tool.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ly.tool.R
import com.ly.tool.base.BaseFragment
import com.ly.tool.constants.PayTypeEnum
import com.ly.tool.databinding.FragmentPuyRecordBinding
import com.ly.tool.net.AppExecutors
import com.ly.tool.net.common.vo.OrderVO
import com.ly.tool.util.OrderListLoader

class PuyRecordFragment : BaseFragment<FragmentPuyRecordBinding>() {
    /**
     * One adapter instance serves the fragment's whole life; each load replaces its contents
     * rather than creating a new adapter.
     */
    private val adapter = RecyclerAdapter(R.layout.item_puy_record)

    override fun init(savedInstanceState: Bundle?) {
        binding.backButton.setOnClickListener { requireActivity().finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter;
        getData()
    }

    override fun createObserver() {
    }

    inner class RecyclerAdapter(layoutId: Int) :
        BaseQuickAdapter<OrderVO, BaseViewHolder>(layoutId) {
        override fun convert(holder: BaseViewHolder, item: OrderVO) {
            val imageView = holder.getView<ImageView>(R.id.imageView)
            // stripTrailingZeros turns 10.50 into 10.5 and 10 into 1E+1, so toPlainString is
            // needed to show "+10" instead of "+1E+1".
            holder.setText(R.id.tvAdd, "+" + item.price.stripTrailingZeros().toPlainString())
            // Removes every "积分" from the title, so "100积分" is shown as "100".
            holder.setText(R.id.tvNum, item.orderTitle.replace("积分", ""))
            // Any pay type other than ALIPAY_APP gets the WeChat label and icon.
            if (item.payType.name == PayTypeEnum.ALIPAY_APP.name) {
                holder.setText(R.id.title, "支付宝支付")
                imageView.setImageResource(R.drawable.alipay_icon)
            } else {
                holder.setText(R.id.title, "微信支付")
                imageView.setImageResource(R.drawable.wechat_icon1)
            }
            // An order number shorter than 14 characters makes substring throw; the catch then
            // leaves the time blank instead of failing the row.
            try {
                // The order number starts with yyyyMMddHHmmss
                val year = item.orderNo.substring(0, 4)
                val month = item.orderNo.substring(4, 6)
                val day = item.orderNo.substring(6, 8)
                val hour = item.orderNo.substring(8, 10)
                val minute = item.orderNo.substring(10, 12)
                val second = item.orderNo.substring(12, 14)
                val time = "$year-$month-$day $hour:$minute:$second"
                holder.setText(R.id.time, time)
            } catch (e: Exception) {
                e.printStackTrace()
                holder.setText(R.id.time, "")
            }
        }
    }

    private fun getData() {
        AppExecutors.runNetworkIO {
            OrderListLoader.load {
                AppExecutors.runOnUi {
                    // On a null or empty result the list is hidden but its adapter is not cleared;
                    // setList replaces all items only when orders arrive.
                    if (null != it && it.size > 0) {
                        binding.emptyLayout.visibility = View.GONE
                        binding.recyclerView.visibility = View.VISIBLE
                        adapter.setList(it)
                    } else {
                        binding.recyclerView.visibility = View.GONE
                        binding.emptyLayout.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
