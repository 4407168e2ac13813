/*
 * Lists products for the AI_TOOL_AMOUNT_VIDEO feature, lets the user choose WeChat Pay or Alipay,
 * places an order through PayViewModel and then polls the server until the order's pay status
 * settles. init runs the view, pay-button and grid setup and the product load once login is
 * ensured. createObserver wires the LiveData chain that carries each step forward. A confirmed
 * order launches the WeChat or Alipay SDK. The Alipay result, or a WeChat result arriving over
 * EventBus, starts getOrderStatus, and orderStatusLiveData finishes the screen with RESULT_OK on
 * success. isAlipay and confirmOrderVO are shared across these steps, and an order must be
 * confirmed before either payment result arrives.
 */
package com.ly.tool.activity

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.ly.tool.R
import com.ly.tool.adapter.ProductAdapter
import com.ly.tool.base.BaseActivity
import com.ly.tool.bean.LoginSucceedEvent
import com.ly.tool.constants.FeatureEnum
import com.ly.tool.constants.PayStatusEnum
import com.ly.tool.constants.PayTypeEnum
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.databinding.ActivityPayBinding
import com.ly.tool.dialog.NotLoginTip
import com.ly.tool.ext.ensureLogin
import com.ly.tool.net.ApiResponse
import com.ly.tool.net.BaseDto
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.ServiceApiKotlin
import com.ly.tool.net.common.bean.PayResult
import com.ly.tool.net.common.bean.WxPayAppOrderResult
import com.ly.tool.net.common.bean.WxPayExtraData
import com.ly.tool.net.common.dto.ConfirmOrderDto
import com.ly.tool.net.common.dto.OrderStatusDto
import com.ly.tool.net.common.vo.ConfirmOrderVO
import com.ly.tool.net.common.vo.OrderVO
import com.ly.tool.net.common.vo.ProductVO
import com.ly.tool.net.common.vo.UserFeatureVO
import com.ly.tool.net.eventbus.PayResultEventBus
import com.ly.tool.net.eventbus.PaySucceedEventBus
import com.ly.tool.util.ConfigUtil
import com.ly.tool.util.ListFinder
import com.ly.tool.util.NetworkUtil
import com.ly.tool.util.PublicUtil
import com.ly.tool.util.ToastUtil
import com.ly.tool.viewmodel.PayViewModel
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import statusbar.StatusBarHelper
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PayActivity : BaseActivity<ActivityPayBinding>(), ProductAdapter.OnProductCheckListener {
    //是否是支付宝支付
    private var isAlipay = false
    /**
     * Set only by the product observer, and only from a non-empty list; being lateinit, reading it
     * before that observer runs throws.
     */
    private lateinit var productList: List<ProductVO>
    private val viewModel by viewModels<PayViewModel>()
    /**
     * Receives this activity twice; the activity implements ProductAdapter.OnProductCheckListener,
     * and the adapter's selectedProduct is what payVip and the WeChat request read.
     */
    val adapter = ProductAdapter(this, this)
    /**
     * Latest order returned by either confirm path; its orderNo is what getOrderStatus polls once
     * a payment reports success, so both result handlers depend on it being set first.
     */
    private lateinit var confirmOrderVO: ConfirmOrderVO

    /**
     * Reports which of the two payment apps are installed, checked by package name. For example,
     * with only the first app present it gives "有 支付宝；无 微信。". payVip passes this text as the
     * fourth argument of ConfirmOrderDto.
     */
    private fun getPayDesc(): String {
        val buffer = StringBuffer()
        if (PublicUtil.checkApkExist("com.eg.android.AlipayGphone")) {
            buffer.append("有 支付宝；")
        } else {
            buffer.append("无 支付宝；")
        }
        if (PublicUtil.checkApkExist("com.tencent.mm")) {
            buffer.append("有 微信。")
        } else {
            buffer.append("无 微信。")
        }
        return buffer.toString()
    }

    private fun initRecyclerView() {
        binding.recycler.adapter = adapter
        binding.recycler.layoutManager = GridLayoutManager(this, 3)
    }

    private fun initShowPayButton() {
        val disableAlipay = ConfigUtil.getLoginData().getConfigBoolean("disableAlipay", false)
        // WeChat Pay counts as disabled when no wxappId is configured, since the WeChat request in
        // createObserver needs that id.
        var disableWxpay = TextUtils.isEmpty(ConfigUtil.getLoginData().getConfig("wxappId", ""))
        binding.llAliPay.visibility = View.GONE
        binding.llWxPay.visibility = View.GONE
        if (!disableWxpay) {
            binding.llWxPay.visibility = View.VISIBLE
        }
        if (!disableAlipay) {
            binding.llAliPay.visibility = View.VISIBLE
        }
        // The default choice follows WeChat availability: with no wxappId Alipay starts selected,
        // otherwise WeChat Pay does.
        isAlipay = disableWxpay

        setPayButton()

        binding.imgClose.setOnClickListener {
            binding.visible1.visibility = View.GONE
            binding.visible2.visibility = View.GONE
        }
        binding.visible1.setOnClickListener {
            binding.visible1.visibility = View.GONE
            binding.visible2.visibility = View.GONE
        }
        // visible1 and visible2 are always shown or hidden together; the close icon and visible1
        // itself hide them, and this row shows them.
        binding.llPay.setOnClickListener {
            binding.visible1.visibility = View.VISIBLE
            binding.visible2.visibility = View.VISIBLE
        }
        // When either option is hidden, the spacer between the two rows is removed too.
        if (disableAlipay || disableWxpay) {
            binding.viewSpace.visibility = View.GONE
        }

    }

    private fun initView() {
        // 初始化视图
        binding.linClick.setOnClickListener {
            //跳转至协议
            ProtocolActivity.startIntent(context, 3)
        }
        binding.visible2.setOnClickListener {
            //触摸消耗掉
        }
        binding.tvPuyRecord.setOnClickListener {
            //支付记录
            PuyRecordActivity.startIntent(context)
        }
        binding.tvPuy2.setOnClickListener {
            //立即支付
            binding.checkbox.isChecked = true
            payVip()
        }
        binding.llAliPay.setOnClickListener {
            //支付宝支付
            isAlipay = true
            setPayButton()
        }
        binding.llWxPay.setOnClickListener {
            //微信支付
            isAlipay = false
            setPayButton()
        }
        binding.tvProtocol.setOnClickListener {
            //跳转至协议
            ProtocolActivity.startIntent(context, 3)
        }

        // Reads the user's AI_TOOL_AMOUNT_VIDEO entry from the cached login data and shows its
        // amount. Any exception in the lookup, the cast or the log call lands in the catch, which
        // shows 0.
        try {
            //数量赋值
            var aiVodeoAmount = ListFinder.of(ConfigUtil.getLoginData().userFeatures)
                .find { it.feature == FeatureEnum.AI_TOOL_AMOUNT_VIDEO } as UserFeatureVO
            binding.num.text = "" + aiVodeoAmount.amount

            Log.e(
                "url",
                aiVodeoAmount.userName + "  ~~~~~  " + aiVodeoAmount.amount + "    ~~  " + aiVodeoAmount.formatFeature() + "  ~~ " + aiVodeoAmount.canUseAmount(
                    ConfigUtil.getSysConfigValue(
                        SysConfigEnum.AMOUNT_PER_USE_IMAGE2VIDEO
                    )
                ) + "  ~~~   " + aiVodeoAmount.canUseAmount(
                    ConfigUtil.getSysConfigValue(
                        SysConfigEnum.AMOUNT_PER_USE_TEXT2VIDEO
                    )
                )
            );
        } catch (e: Exception) {
            binding.num.text = "0"
            e.printStackTrace()
        }

    }

    /**
     * Builds a ConfirmOrderDto from the selected product's sku and price plus the chosen pay type.
     * WeChat orders go to wxConfirmOrder and Alipay orders to confirmOrder, and each reply arrives
     * in the matching LiveData observed in createObserver. The method stops with a toast when
     * offline or when no product is selected.
     */
    private fun payVip() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            //网络错误
            ToastUtil.show("请连接网络")
            return
        }
        val payTypeEnum: PayTypeEnum = if (isAlipay) {
            PayTypeEnum.ALIPAY_APP
        } else {
            PayTypeEnum.WXPAY_APP
        }
        val selectedProduct = adapter.selectedProduct
        if (selectedProduct != null) {
            val confirmOrderDto = ConfirmOrderDto(
                selectedProduct.sku,
                payTypeEnum,
                "",
                getPayDesc(),
                selectedProduct.price,
                ""
            )
            if (payTypeEnum == PayTypeEnum.WXPAY_APP) {
                viewModel.wxConfirmOrder(confirmOrderDto)
            } else {
                viewModel.confirmOrder(confirmOrderDto)
            }
        } else {
            ToastUtil.show("请选择商品")
        }
    }

    /**
     * Restyles both option rows from isAlipay alone. The chosen row gets the red-bordered
     * background, dark text and the pay_type_check1 icon; the other gets the grey look. It must
     * run after every change to isAlipay, as initShowPayButton and both click listeners do.
     */
    private fun setPayButton() {
        //设置支付方式
        binding.llWxPay.setBackgroundResource(if (isAlipay) R.drawable.shapebg_ebe6e6 else R.drawable.shapebg_ff5a5a_border_1)
        binding.llAliPay.setBackgroundResource(if (isAlipay) R.drawable.shapebg_ff5a5a_border_1 else R.drawable.shapebg_ebe6e6)
        binding.tvWechat.setTextColor(Color.parseColor(if (isAlipay) "#A9A9A9" else "#333333"))
        binding.tvAliPay.setTextColor(Color.parseColor(if (isAlipay) "#333333" else "#A9A9A9"))
        binding.ivWechatCheck.setImageResource(if (isAlipay) R.drawable.pay_type_check else R.drawable.pay_type_check1)
        binding.ivAliPayCheck.setImageResource(if (isAlipay) R.drawable.pay_type_check1 else R.drawable.pay_type_check)
    }

    override fun createObserver() {
        useRequest(viewModel)
        // The first product is marked checked and selected in the adapter before the list is
        // handed over. The buy label shows its price without trailing zeros; for example, 30.00
        // becomes "30".
        viewModel.productListLiveData.observe(this) { productListLiveData ->
            if (productListLiveData.isEmpty()) {
                ToastUtil.show("无商品列表")
                return@observe
            }
            productList = productListLiveData
            productList[0].checked = true
            adapter.selectProduct(productList[0])
            adapter.setProductList(productList)

            binding.tvPuy.text =
                "立即购买¥" + adapter.selectedProduct.price.stripTrailingZeros().toPlainString()
        }
        // Parses paymentData as a WeChat app-order JSON and copies its fields into a PayReq.
        // extData adds the order number, product name and price as JSON. The SDK is registered
        // with the same wxappId before sendReq. The toast only reports whether the request was
        // handed off; the payment outcome is handled by onWxPayResult when a PayResultEventBus is
        // posted.
        viewModel.wxConfirmOrderLiveData.observe(this) { confirmOrderVO ->
            this.confirmOrderVO = confirmOrderVO
            lifecycleScope.launch(Dispatchers.IO) {
                val wxappId = ConfigUtil.getLoginData().getConfig("wxappId", "")
                val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(this@PayActivity, wxappId)
                val appOrderResult =
                    Gson().fromJson(confirmOrderVO.paymentData, WxPayAppOrderResult::class.java)
                val selectedProduct = adapter.selectedProduct

                val req = PayReq().apply {
                    appId = appOrderResult.appId
                    partnerId = appOrderResult.partnerId
                    prepayId = appOrderResult.prepayId
                    packageValue = appOrderResult.packageValue
                    nonceStr = appOrderResult.nonceStr
                    timeStamp = appOrderResult.timeStamp
                    sign = appOrderResult.sign

                    extData = Gson().toJson(
                        WxPayExtraData(
                            confirmOrderVO.orderNo,
                            selectedProduct.name,
                            selectedProduct.price
                        )
                    )
                }
                iwxapi.registerApp(wxappId)
                if (iwxapi.sendReq(req)) {
                    ToastUtil.show("支付调起")
                } else {
                    ToastUtil.show("支付没调起")
                }


            }
        }
        // payV2 is called on the IO dispatcher rather than the main thread, and its raw result is
        // posted to alipayResultLiveData so the next observer handles it on the main thread.
        viewModel.confirmOrderLiveData.observe(this) { confirmOrderVO ->
            this.confirmOrderVO = confirmOrderVO
            lifecycleScope.launch(Dispatchers.IO) {
                // 调起支付宝支付并回传结果
                val alipayResult = PayTask(this@PayActivity).payV2(confirmOrderVO.paymentData, true)
                viewModel.alipayResultLiveData.postValue(alipayResult)
            }
        }
        // Only the listed status strings are treated as failures. Every other status, including an
        // empty one, is taken as success and starts polling with the stored order's number.
        viewModel.alipayResultLiveData.observe(this) { alipayResult ->
            // 获取支付结果
            val payResult = PayResult(alipayResult)
            val resultInfo: String = payResult.result
            val resultStatus = payResult.resultStatus
            // 根据不同状态进行相应的处理
            if (TextUtils.equals(resultStatus, "4000")) {
                // 订单支付失败
                ToastUtil.show("订单支付失败")
            } else if (TextUtils.equals(resultStatus, "5000")) {
                // 重复请求
                ToastUtil.show("重复请求")
            } else if (TextUtils.equals(resultStatus, "6001")) {
                // 用户取消
                ToastUtil.show("用户取消")
            } else if (TextUtils.equals(resultStatus, "6002")) {
                // 网络连接出错
                ToastUtil.show("网络错误")
            } else if (TextUtils.equals(resultStatus, "其它")) {
                // 其他错误
                ToastUtil.show("其它支付错误")
            } else {
                // 支付成功 同步支付结果
                val orderNo = confirmOrderVO.orderNo
                getOrderStatus(orderNo)
            }
        }
        // Every outcome of getOrderStatus ends up here, including the exception handler's failure,
        // so this is where its progress dialog is dismissed.
        viewModel.orderStatusLiveData.observe(this) { response ->
            hideProgress()
            if (response.success()) {
                //支付成功跳转
                ToastUtil.show("支付成功")
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                ToastUtil.show(response.message)
            }
        }
    }

    /**
     * Set again for each order's queries. Once a query reaches PAID, REFUNDED or CLOSED it is
     * false, and the loop ends.
     */
    private var shouldLoading = AtomicBoolean(true);

    /**
     * Opens a progress dialog, then polls orderStatus for the order on the IO dispatcher. Each
     * outcome is posted to orderStatusLiveData, whose observer hides the dialog. On PAID the
     * method first refetches the user's features, saves them into the login data and posts
     * PaySucceedEventBus, then reports success.
     */
    private fun getOrderStatus(orderNo: String) {
        showProgress("温馨提示", "正在同步支付数据,请稍后...", true)
        shouldLoading.set(true)
        val apiService = HttpUtils.getService(ServiceApiKotlin::class.java)
        // A query that throws (offline, a server error, a status this app doesn't know) ends the
        // queries with a failure, which hides the progress.
        lifecycleScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e ->
            e.printStackTrace()
            viewModel.orderStatusLiveData.postValue(ApiResponse.fail("同步支付数据失败,请稍后重试"))
        }) {
            if (!shouldLoading.get()) return@launch;
            var response = apiService.orderStatus(OrderStatusDto(orderNo))
            // Only PENDING waits 3 s before the next query; a failed response ends the queries
            // with its message. Otherwise the loop ends after a final status clears the flag.
            while (true) {
                if (response.success()) {
                    val data = response.data as OrderVO
                    when (data.payStatus) {
                        PayStatusEnum.PENDING -> {
                            // 待支付
                            try {
                                Thread.sleep(3000)
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                            }
                        }

                        PayStatusEnum.PAID -> {
                            shouldLoading.set(false);
                            //后台确定支付成功
                            //刷新用户信息
                            val dto = BaseDto()
                            // This inner response shadows the polling response. If it fails, the
                            // payment still stands, but the message asks the user to retry
                            // fetching the updated info.
                            val response = apiService.userFeatures(dto)
                            if (response.success()) {
                                val loginDataVO = ConfigUtil.getLoginData()
                                loginDataVO.userFeatures = response.data as List<UserFeatureVO>?
                                ConfigUtil.saveLoginData(loginDataVO)
                                EventBus.getDefault().post(PaySucceedEventBus())
                                viewModel.orderStatusLiveData.postValue(ApiResponse.ok())
                            } else {
                                viewModel.orderStatusLiveData.postValue(
                                    ApiResponse.fail(
                                        "支付成功,获取信息出错,请重试"
                                    )
                                )
                            }
                        }

                        PayStatusEnum.REFUNDED -> {
                            shouldLoading.set(false);
                            viewModel.orderStatusLiveData.postValue(ApiResponse.fail("已退款"))
                        }

                        PayStatusEnum.CLOSED -> {
                            shouldLoading.set(false);
                            viewModel.orderStatusLiveData.postValue(ApiResponse.fail("交易已关闭"))
                        }

                        else -> {}
                    }
                } else {
                    viewModel.orderStatusLiveData.postValue(response)
                    break
                }
                // A pay status not handled above leaves the flag set, so the loop queries again at
                // once with no 3 s wait.
                if (!shouldLoading.get()) {
                    break;
                }
                response = apiService.orderStatus(OrderStatusDto(orderNo));
            }
        }
    }

    /**
     * Status-bar setup runs on every call. The rest runs only once login is ensured, and declining
     * login closes the screen. loginSucceed calls this again, which reattaches the listeners and
     * reloads the products.
     */
    override fun init(savedInstanceState: Bundle?) {
        StatusBarHelper.setStatusBarPadding(this, 0, binding.llReturn)
        StatusBarHelper.setTransparent(this)
        ensureLogin({
            initView()
            initShowPayButton()
            initRecyclerView()
            viewModel.loadProducts(FeatureEnum.AI_TOOL_AMOUNT_VIDEO)
        }, {
            finish()
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSucceed(loginSucceedEvent: LoginSucceedEvent) {
        // Repeats the whole setup when a login completes while this screen exists, so products
        // load for the now logged-in user.
        init(null)
    }

    /**
     * Called back by the adapter when a product is picked. Only the price label changes here,
     * because the selection itself is kept in the adapter, where payVip reads it.
     */
    override fun onCheckProduct(productVO: ProductVO) {
        binding.tvPuy.text = "立即购买¥" + productVO.price.stripTrailingZeros().toPlainString()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Checked on every resume, so coming back logged out shows the prompt. The prompt's first
     * callback does nothing, and its second closes the screen.
     */
    override fun onResume() {
        super.onResume()
        if (!ConfigUtil.isLogin()) {
            NotLoginTip.getInstance().show(context, {

            }, {
                finish()
            })
        }
    }

    /**
     * Relies on confirmOrderVO already holding the WeChat order set by the wxConfirmOrderLiveData
     * observer. Success starts the same polling as Alipay; failure only shows the event's message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxPayResult(event: PayResultEventBus) {
        //接收微信支付结果
        if (event.isSucceed) {
            //微信支付成功
            val orderNo = confirmOrderVO.orderNo
            getOrderStatus(orderNo)
        } else {
            //微信支付失败
            ToastUtil.show(event.msg)
        }
    }
}
