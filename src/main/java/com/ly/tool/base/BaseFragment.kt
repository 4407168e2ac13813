package com.ly.tool.base

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.ly.tool.util.ToastUtil
import com.ly.tool.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus

/**
 * Fragment whose view binding is made from its type argument. init runs when the view exists,
 * createObserver after it.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    lateinit var binding: VB
    private var progress: ProgressDialog? = null

    abstract fun init(savedInstanceState: Bundle?)

    abstract fun createObserver()

    open fun useEventBus(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BaseActivity.inflateBinding(javaClass, inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        init(savedInstanceState)
        createObserver()
    }

    fun useRequest(viewModel: BaseViewModel) {
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { if (it) showProgress() else hideProgress() }
        viewModel.errorLiveData.observe(viewLifecycleOwner) { ToastUtil.show(it) }
    }

    fun showProgress() {
        val dialog = progress ?: ProgressDialog(requireContext()).also { progress = it }
        dialog.setMessage("加载中...")
        dialog.show()
    }

    fun hideProgress() {
        progress?.dismiss()
    }

    fun destroyProgress() {
        progress?.dismiss()
        progress = null
    }

    override fun onDestroyView() {
        if (useEventBus()) EventBus.getDefault().unregister(this)
        destroyProgress()
        super.onDestroyView()
    }
}
