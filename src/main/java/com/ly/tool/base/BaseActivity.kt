/*
 * Base for the screens. onCreate inflates the binding named by the subclass's type argument and
 * sets it as content. It then registers with EventBus when asked and calls init and createObserver
 * in that order. The class also owns one lazily built progress dialog that view models drive
 * through useRequest, and onDestroy unregisters and disposes of it.
 */
package com.ly.tool.base

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.ly.tool.util.ToastUtil
import com.ly.tool.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import java.lang.reflect.ParameterizedType

/**
 * Screen whose view binding is made from its type argument. init runs first, createObserver after.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * Set in onCreate before init, so subclasses may use it from init on; reading it earlier
     * throws.
     */
    lateinit var binding: VB
    lateinit var context: Context
    private var progress: ProgressDialog? = null

    /**
     * Setting it also sets the window title.
     */
    var titleCenter: String? = null
        set(value) {
            field = value
            title = value
        }

    abstract fun init(savedInstanceState: Bundle?)

    abstract fun createObserver()

    open fun useEventBus(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        binding = inflateBinding(javaClass, layoutInflater)
        setContentView(binding.root)
        if (useEventBus()) EventBus.getDefault().register(this)
        init(savedInstanceState)
        createObserver()
    }

    /** Shows the view model's loading state as the progress dialog and its errors as toasts, while owner lives. */
    fun useRequest(viewModel: BaseViewModel, owner: LifecycleOwner = this) {
        // Both observers are tied to owner, so they stop when owner is destroyed.
        viewModel.loadingLiveData.observe(owner) { if (it) showProgress() else hideProgress() }
        viewModel.errorLiveData.observe(owner) { ToastUtil.show(it) }
    }

    fun showProgress() = showProgress(null, "加载中...", true)

    fun showProgress(cancelable: Boolean, message: String) = showProgress(null, message, cancelable)

    fun showProgress(title: String?, message: String, cancelable: Boolean) {
        // A closing screen shows no dialog.
        if (isFinishing) return
        // One dialog is built on first use and then reused with the new title, message and cancel
        // flag.
        val dialog = progress ?: ProgressDialog(this).also { progress = it }
        dialog.setTitle(title)
        dialog.setMessage(message)
        dialog.setCancelable(cancelable)
        dialog.show()
    }

    fun hideProgress() {
        progress?.dismiss()
    }

    /**
     * Unlike hideProgress, this drops the dialog, so the next show builds a fresh one.
     */
    fun destroyProgress() {
        progress?.dismiss()
        progress = null
    }

    override fun onDestroy() {
        if (useEventBus()) EventBus.getDefault().unregister(this)
        // The dialog is dismissed before the screen itself is destroyed.
        destroyProgress()
        super.onDestroy()
    }

    companion object {
        /** Finds the ViewBinding type argument in the class hierarchy and calls its inflate. */
        @Suppress("UNCHECKED_CAST")
        fun <VB> inflateBinding(type: Class<*>, inflater: LayoutInflater, parent: android.view.ViewGroup? = null): VB {
            // For LoginActivity, the superclass BaseActivity<ActivityLoginBinding> is
            // parameterized and ActivityLoginBinding is a ViewBinding, so
            // ActivityLoginBinding.inflate(inflater, null, false) is called. A plain superclass or
            // an argument that is a type variable is skipped, and the search moves up.
            var c: Class<*>? = type
            while (c != null) {
                val generic = c.genericSuperclass
                if (generic is ParameterizedType) {
                    generic.actualTypeArguments.forEach { arg ->
                        if (arg is Class<*> && ViewBinding::class.java.isAssignableFrom(arg)) {
                            val inflate = arg.getMethod("inflate", LayoutInflater::class.java, android.view.ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                            // The static method is invoked with a null receiver. attach is false
                            // because setContentView or the fragment manager attaches the root.
                            return inflate.invoke(null, inflater, parent, false) as VB
                        }
                    }
                }
                c = c.superclass
            }
            throw IllegalStateException("No ViewBinding type argument on $type")
        }
    }
}
