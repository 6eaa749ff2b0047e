/*
 * Base dialog fragment that inflates a data-binding layout, creates a ViewModel of the subclass's
 * generic type, then runs initData, initView and onViewReady in that order. Showing records the
 * tag and removes this fragment from the manager before adding it. Dismissing cancels any pending
 * request and posts a DialogEvent with the tag and payload on the default EventBus. On resume it
 * may schedule a one-time subscription to the shared network-state callback after delayMillis, and
 * later states reach onNetState. Pending posts are cleared on destroy and the views cache on view
 * destroy.
 */
package com.garrilix.mvvm.base

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.getVmClazz
import me.hgj.jetpackmvvm.network.manager.NetState
import me.hgj.jetpackmvvm.network.manager.NetworkStateManager

import org.greenrobot.eventbus.EventBus

import unnamed.DialogEvent
import unnamed.RequestHandle

/**
 * <pre>
 *     desc   : 包含viewmodel和databinding的dialogfragment的基类
 * </pre>
 */
abstract class BaseVmDbDialogFragment<VM : BaseViewModel, DB : ViewDataBinding> :
    DialogFragment() {

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VM

    lateinit var mDatabind: DB

    /**
     * Payload sent with the DialogEvent on dismiss.
     */
    private var eventData: Any? = null

    /**
     * Set by show and sent with the DialogEvent; it stays empty if show was never called.
     */
    private var tag: String? = ""

    private var requestHandle: RequestHandle? = null

    /**
     * Cache of views, emptied in onDestroyView so it holds no views of a destroyed layout.
     */
    val views: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Bound to the looper of the thread that builds the fragment; it runs the delayed network
     * subscription.
     */
    private val handler: Handler? = Handler()

    /**
     * True until the network subscription is made; onNetStateChanged drops states while it is
     * true, and onViewCreated sets it back so a new view subscribes again.
     */
    private var needsObserve: Boolean = true

    private var gravity: Int = Gravity.CENTER

    private var viewCreated: Boolean = false

    /**
     * When true, onDismiss skips the superclass handling.
     */
    private var dismissing: Boolean = false

    /**
     * 获取当前inflate view的布局
     */
    @LayoutRes
    abstract fun layoutId(): Int

    /**
     * 可进行数据初始化
     */
    abstract fun initData(savedInstanceState: Bundle?)

    /**
     * 可进行view的操作
     */
    abstract fun initView()

    /**
     * onViewCreated和ViewModel初始化之后
     */
    open fun onViewReady() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // configureWindow runs before inflation; it changes nothing if the dialog or the activity
        // is null.
        viewCreated = true
        // 配置Window
        configureWindow()
        mDatabind =
            DataBindingUtil.inflate(inflater, layoutId(), container, false)
        // Lets LiveData bound in the layout update with this fragment's lifecycle.
        mDatabind.lifecycleOwner = this
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        needsObserve = true
        // Created only after the view exists, so initData and initView can use both viewModel and
        // mDatabind.
        viewModel = createViewModel()
        initData(savedInstanceState)
        initView()
        onViewReady()
    }

    override fun dismiss() {
        // Runs first, so the DialogEvent is posted before the dialog closes.
        releaseDialog()
        super.dismiss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        this.tag = tag
        try {
            // Removing this fragment first keeps a repeated show from adding it twice. If the
            // manager has already saved its state, the exception is printed and the dialog is not
            // shown.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * 配置Window信息
     */
    private fun configureWindow() {
        val window = this.dialog?.window
        if (activity != null && window != null) {
            dialog?.setCanceledOnTouchOutside(false)
            // The user cannot dismiss the dialog by tapping outside or pressing back; it closes
            // only through code.
            dialog?.setCancelable(false)
            val lp = window.attributes
            lp.gravity = gravity
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.decorView.setBackgroundColor(Color.TRANSPARENT)
            // Dims the content behind the dialog to 82 percent.
            window.setDimAmount(0.82f)
            // 使用ViewGroup.LayoutParams, 以便Dialog 宽度充满整个屏幕
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            // The edited attributes take effect only when they are assigned back to the window.
            window.attributes = lp
        }
    }

    private fun releaseDialog() {
        requestHandle?.cancel()
        EventBus.getDefault().post(DialogEvent(tag, eventData))
        viewCreated = false
    }

    private fun createViewModel(): VM {
        return ViewModelProvider(this).get(getVmClazz(this))
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (!isDismissing()) {
            super.onDismiss(dialog)
        }
    }

    open fun isDismissing(): Boolean {
        return dismissing
    }

    override fun onResume() {
        super.onResume()
        scheduleObserve()
    }

    private fun scheduleObserve() {
        // Schedules only while the lifecycle reads STARTED and no subscription has been made.
        if (lifecycle.currentState == Lifecycle.State.STARTED) {
            if (needsObserve) {
                handler?.postDelayed({ observeNetworkState() }, delayMillis)
            }
        }
    }

    private fun observeNetworkState() {
        // The delayed post can run after the host is gone, so this check is repeated when the post
        // runs.
        if (isHostUnavailable()) {
            return
        }
        NetworkStateManager.instance.mNetworkStateCallback.observeInFragment(this) { onNetStateChanged(it) }
        // Cleared only after the subscription, so states are passed on from this point.
        needsObserve = false
    }

    private fun onNetStateChanged(netState: NetState) {
        if (needsObserve) return
        onNetState(netState)
    }

    open fun isHostUnavailable(): Boolean {
        val activity = activity
        return activity == null ||
                activity.isFinishing ||
                activity.isDestroyed ||
                !isAdded ||
                isDetached
    }

    /**
     * Delay before subscribing, 300 ms unless a subclass overrides it.
     */
    open val delayMillis: Long
        get() = 300L

    /**
     * 网络状态监听结果回调
     */
    open fun onNetState(netState: NetState) {}

    override fun onDestroy() {
        super.onDestroy()
        // Removes a pending subscription post so it does not run after destroy.
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    open fun clearViews() {
        views.clear()
    }
}
