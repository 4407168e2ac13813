/*
 * Fragment counterpart of BaseActivity. onCreateView builds the binding with the same reflective
 * lookup, and init and createObserver run once the view exists. EventBus registration follows the
 * view's lifetime. Progress dialogs and request observers go through the hosting BaseActivity,
 * with observers bound to the view lifecycle.
 */
package com.ly.tool.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.ly.tool.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus

/**
 * Fragment whose view binding is made from its type argument. init runs when the view exists,
 * createObserver after it.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    lateinit var binding: VB

    abstract fun init(savedInstanceState: Bundle?)

    abstract fun createObserver()

    open fun useEventBus(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // container supplies only layout params; the root is not attached, since the fragment
        // manager adds the view that is returned.
        binding = BaseActivity.inflateBinding(javaClass, inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs again whenever the view is rebuilt, for example on return from the
        // back stack. The isRegistered check avoids the error EventBus raises on a second
        // register.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        init(savedInstanceState)
        createObserver()
    }

    /** The screens' progress and requests go through the host, a BaseActivity. */
    private val host get() = requireActivity() as BaseActivity<*>

    /**
     * viewLifecycleOwner drops these observers when the view is destroyed, so a rebuilt view does
     * not get doubled observers.
     */
    fun useRequest(viewModel: BaseViewModel) = host.useRequest(viewModel, viewLifecycleOwner)

    fun showProgress() = host.showProgress()

    fun hideProgress() = host.hideProgress()

    fun destroyProgress() = host.destroyProgress()

    override fun onDestroyView() {
        // Pairs with the register in onViewCreated, so the fragment receives events only while it
        // has a view.
        if (useEventBus()) EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
