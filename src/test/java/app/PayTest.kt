/*
 * Covers the purchase screen, WeChat payment results and the purchase-record list against
 * TestServer's users, orders and tokens. Tapping buy creates a PENDING order, and the WeChat app
 * cannot start here. A test then sets the server's order map to the state a payment service would
 * leave and replays WeChat's response into WXPayEntryActivity, which leads to the order-status
 * query. EventBus and the server are shared, so a test registers only when it counts
 * PaySucceedEventBus posts, and the After hook unregisters and resets everything.
 */
package app

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ly.tool.activity.PayActivity
import com.ly.tool.activity.PuyRecordActivity
import com.ly.tool.activity.PuyRecordFragment
import com.ly.tool.databinding.FragmentPuyRecordBinding
import com.ly.tool.net.eventbus.PaySucceedEventBus
import com.ly.tool.util.ConfigUtil
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelpay.PayResp
import com.xinguasp.shipingzhizu.wxapi.WXPayEntryActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PayTest {
    private val server = TestServer.server
    /**
     * Counts PaySucceedEventBus posts; it only grows in the test that registers this instance.
     */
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
        // The buy label gains its price only after the products load, so this wait marks the
        // product list as ready.
        TestServer.waitFor { pay.binding.tvPuy.text.startsWith("立即购买¥") }
        return pay
    }

    /** Orders the chosen product by WeChat, which can't be started here. */
    private fun placeOrder(pay: PayActivity) {
        pay.binding.tvPuy2.performClick()
        // The toast saying WeChat was not started is the normal end here; the server's order
        // already exists by then.
        TestServer.waitFor { ShadowToast.getTextOfLatestToast() == "支付没调起" }
    }

    /**
     * Orders are plain maps keyed by field name. Filtering on userName separates users who share
     * the same server.
     */
    private fun orders(user: String) = server.orders.values.filter { it["userName"] == user }

    @Test
    fun productsLoadWithTheFirstSelectedAndWeChatOrderStaysPending() {
        TestServer.login("buyer", 5)
        val pay = payScreen()
        assertEquals("立即购买¥6", pay.binding.tvPuy.text.toString())
        assertTrue(pay.adapter.selectedProduct.checked)
        // The first product must be selected on load; its price is what makes the label read 6.
        assertEquals("VIDEO_100", pay.adapter.selectedProduct.sku)
        placeOrder(pay)
        assertEquals(1, orders("buyer").size)
        assertEquals("PENDING", orders("buyer")[0]["payStatus"])
        // A pending order leaves the balance at the 5 set at login.
        assertEquals(5, server.users["buyer"]!!.amount)
    }

    @Test
    fun orderSetPaidRefreshesThePointsAndPostsPaySucceed() {
        EventBus.getDefault().register(this)
        TestServer.login("paid", 5)
        val pay = payScreen()
        placeOrder(pay)
        // Only a test pays: the order is marked paid and its points granted, as the payment service would.
        orders("paid")[0]["payStatus"] = "PAID"
        // Adds the points the payment would grant, so the refreshed balance becomes 5 + 100 = 105,
        // which the last assertion checks.
        server.users["paid"]!!.amount += 100
        // An errCode of 0 is WeChat's success code; the result screen then has the app query the
        // order's status.
        wechatAnswers(0)
        TestServer.waitFor { pay.isFinishing }
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
        assertEquals(1, paidEvents)
        assertEquals(105, ConfigUtil.getLoginData().userFeatures!![0].amount)
    }

    @Test
    fun refusedStatusQueryHidesTheProgressWithItsMessage() {
        TestServer.login("lostorder", 5)
        val pay = payScreen()
        placeOrder(pay)
        // With the order deleted, the status query is refused with the server's not-found message,
        // and the progress dialog must still close.
        server.orders.values.removeIf { it["userName"] == "lostorder" }
        wechatAnswers(0)
        TestServer.waitFor { ShadowToast.getTextOfLatestToast() == "订单不存在" }
        assertFalse(TestServer.progressShowing())
    }

    @Test
    fun secondPaymentAfterAClosedOrderIsQueriedToo() {
        TestServer.login("again", 5)
        val pay = payScreen()
        placeOrder(pay)
        // The first order is CLOSED, so its query shows the closed message and the screen stays
        // open. A second order is then placed and paid on the same screen.
        orders("again")[0]["payStatus"] = "CLOSED"
        wechatAnswers(0)
        TestServer.waitFor { ShadowToast.getTextOfLatestToast() == "交易已关闭" }
        placeOrder(pay)
        // Only the new order is still PENDING, so this picks it and marks it paid.
        orders("again").first { it["payStatus"] == "PENDING" }["payStatus"] = "PAID"
        server.users["again"]!!.amount += 100
        wechatAnswers(0)
        TestServer.waitFor { pay.isFinishing }
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
    }

    /** WeChat hands the payment's result to the app's pay-result screen, as the WeChat app does. */
    private fun wechatAnswers(errCode: Int) {
        val app = RuntimeEnvironment.getApplication()
        // PayResp writes its fields into the bundle, and the token key is added beside them.
        // MMessageActV2.send wraps both into an intent aimed at the app's WXPayEntryActivity.
        val resp = Bundle().apply {
            PayResp().also { it.errCode = errCode }.toBundle(this)
            putString("wx_token_key", "com.tencent.mm.openapi.token")
        }
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXPayEntryActivity::class.java.name
            content = "weixin://sendresp"
            bundle = resp
        })
        // The started intent is launched so the entry screen handles the response; it must finish
        // as soon as it has done so.
        val screen = TestServer.launch(WXPayEntryActivity::class.java, shadowOf(app).nextStartedActivity)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun payingWithNoProductAsksForOne() {
        TestServer.login("chooser", 5)
        // Removing the user's tokens makes the server treat the session as logged out. The screen
        // shows the login toast and has no product selected when buy is tapped.
        server.tokens.values.removeIf { it.userName == "chooser" }
        val pay = TestServer.launch(PayActivity::class.java)
        TestServer.waitFor { ShadowToast.getTextOfLatestToast() == "请先登录" }
        pay.binding.tvPuy2.performClick()
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast())
        // Refusing the tap must not create an order on the server.
        assertTrue(server.orders.values.none { it["userName"] == "chooser" })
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
        // Buy is tapped without waiting for the WeChat toast; the wait below only needs the order
        // to exist.
        payScreen().binding.tvPuy2.performClick()
        TestServer.waitFor { orders("recorder").isNotEmpty() }
        // The order number is read from the server so the row's time can be derived from it.
        val orderNo = orders("recorder")[0]["orderNo"] as String
        val page = records()
        TestServer.waitFor { (page.recyclerView.adapter?.itemCount ?: 0) > 0 }
        val list: RecyclerView = page.recyclerView
        // The list is measured and laid out at screen size so its rows are bound and get view
        // holders.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The first fourteen characters of the order number are cut into a yyyy-MM-dd HH:mm:ss
        // layout, which the row must show as its time.
        val time = "${orderNo.substring(0, 4)}-${orderNo.substring(4, 6)}-${orderNo.substring(6, 8)} ${orderNo.substring(8, 10)}:${orderNo.substring(10, 12)}:${orderNo.substring(12, 14)}"
        assertEquals(time, row.findViewById<TextView>(com.ly.tool.R.id.time)!!.text.toString())
        // +6 matches the price of the first product, which was the one ordered.
        assertEquals("+6", row.findViewById<TextView>(com.ly.tool.R.id.tvAdd)!!.text.toString())
        assertEquals("微信支付", row.findViewById<TextView>(com.ly.tool.R.id.title)!!.text.toString())
    }

    @Test
    fun recordsShowTheEmptyPageWithoutOrders() {
        TestServer.login("noorders", 0)
        val page = records()
        // With no orders the empty page is shown and the list is hidden.
        TestServer.waitFor { page.emptyLayout.visibility == View.VISIBLE }
        assertEquals(View.GONE, page.recyclerView.visibility)
    }
}
