package app

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ly.tool.activity.PayActivity
import com.ly.tool.activity.PuyRecordActivity
import com.ly.tool.activity.PuyRecordFragment
import com.ly.tool.databinding.FragmentPuyRecordBinding
import com.ly.tool.net.eventbus.PayResultEventBus
import com.ly.tool.net.eventbus.PaySucceedEventBus
import com.ly.tool.util.ConfigUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PayTest {
    private val server = TestServer.server
    private var paidEvents = 0

    @Subscribe
    fun onPaid(event: PaySucceedEventBus) {
        paidEvents++
    }

    @After
    fun close() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        TestServer.closeAll()
    }

    private fun payScreen(): PayActivity {
        val pay = TestServer.launch(PayActivity::class.java)
        TestServer.waitFor { pay.binding.tvPuy.text.startsWith("立即购买¥") }
        return pay
    }

    private fun orders(user: String) = server.orders.values.filter { it["userName"] == user }

    @Test
    fun productsLoadWithTheFirstSelectedAndWeChatOrderStaysPending() {
        TestServer.login("buyer", 5)
        val pay = payScreen()
        assertEquals("立即购买¥6", pay.binding.tvPuy.text.toString())
        assertTrue(pay.adapter.selectedProduct.checked)
        assertEquals("VIDEO_100", pay.adapter.selectedProduct.sku)
        pay.binding.tvPuy2.performClick()
        TestServer.waitFor { ShadowToast.getTextOfLatestToast() == "支付没调起" }
        assertEquals(1, orders("buyer").size)
        assertEquals("PENDING", orders("buyer")[0]["payStatus"])
        assertEquals(5, server.users["buyer"]!!.amount)
    }

    @Test
    fun orderSetPaidRefreshesThePointsAndPostsPaySucceed() {
        EventBus.getDefault().register(this)
        TestServer.login("paid", 5)
        val pay = payScreen()
        pay.binding.tvPuy2.performClick()
        TestServer.waitFor { ShadowToast.getTextOfLatestToast() == "支付没调起" }
        // Only a test pays: the order is marked paid and its points granted, as the payment service would.
        orders("paid")[0]["payStatus"] = "PAID"
        server.users["paid"]!!.amount += 100
        EventBus.getDefault().post(PayResultEventBus(true, ""))
        TestServer.waitFor { pay.isFinishing }
        assertEquals(1, paidEvents)
        assertEquals(105, ConfigUtil.getLoginData().userFeatures!![0].amount)
    }

    private fun records(): FragmentPuyRecordBinding {
        val pay = payScreen()
        pay.binding.tvPuyRecord.performClick()
        val screen = TestServer.launch(PuyRecordActivity::class.java, shadowOf(pay).nextStartedActivity)
        val page = screen.supportFragmentManager.fragments.first { it is PuyRecordFragment } as PuyRecordFragment
        return page.binding
    }

    @Test
    fun recordsListTheUsersOrdersWithTheirTimes() {
        TestServer.login("recorder", 0)
        payScreen().binding.tvPuy2.performClick()
        TestServer.waitFor { orders("recorder").isNotEmpty() }
        val orderNo = orders("recorder")[0]["orderNo"] as String
        val page = records()
        TestServer.waitFor { (page.recyclerView.adapter?.itemCount ?: 0) > 0 }
        val list: RecyclerView = page.recyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        val time = "${orderNo.substring(0, 4)}-${orderNo.substring(4, 6)}-${orderNo.substring(6, 8)} ${orderNo.substring(8, 10)}:${orderNo.substring(10, 12)}:${orderNo.substring(12, 14)}"
        assertEquals(time, row.findViewById<TextView>(com.ly.tool.R.id.time)!!.text.toString())
        assertEquals("+6", row.findViewById<TextView>(com.ly.tool.R.id.tvAdd)!!.text.toString())
        assertEquals("微信支付", row.findViewById<TextView>(com.ly.tool.R.id.title)!!.text.toString())
    }

    @Test
    fun recordsShowTheEmptyPageWithoutOrders() {
        TestServer.login("noorders", 0)
        val page = records()
        TestServer.waitFor { page.emptyLayout.visibility == View.VISIBLE }
        assertEquals(View.GONE, page.recyclerView.visibility)
    }
}
