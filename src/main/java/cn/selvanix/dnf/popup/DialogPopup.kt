package cn.selvanix.dnf.popup

import android.content.Context
import android.view.View
import android.widget.TextView

import cn.selvanix.dnf.R

import com.lxj.xpopup.core.CenterPopupView

import t3.g_2

import app.listeners.MenuClickListener
import app.listeners.InstallClickListener

/**
 * @Description : 对话框弹窗
 */
open class DialogPopup(
    context: Context,
    title: String,
    message: String,
    cancelText: String,
    confirmText: String
) : CenterPopupView(context) {

    /**
     * These defaults never reach the views, because the init block below runs after them and
     * replaces all four with the constructor values.
     */
    private var title = "提示"
    private var message = ""
    private var cancelText = "关闭"
    private var confirmText = "确认"

    override fun getImplLayoutId() = R.layout.dialog_alert

    override fun getMaxWidth() = 0

    /**
     * The height is capped at 80% of g_2.h(context), truncated toward zero. For example, 2340
     * gives 1872.
     */
    override fun getMaxHeight() = (g_2.h(context) * 0.8f).toInt()

    override fun t() {
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val tvMessage = findViewById<TextView>(R.id.tv_message)
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        // These IDs must exist in R.layout.dialog_alert, or findViewById returns null and the text
        // assignments below throw.
        val tvConfirm = findViewById<TextView>(R.id.tv_confirm)
        //设置值
        tvTitle.text = title
        tvMessage.text = message
        tvCancel.text = cancelText
        tvConfirm.text = confirmText
        //关闭按钮点击事件
        findViewById<View>(R.id.ll_cancel).setOnClickListener(
            InstallClickListener(
                this,
                1
            )
        )
        //点击事件
        findViewById<View>(R.id.ll_confirm).setOnClickListener(MenuClickListener(this, 1))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * This must stay below the property initializers. Kotlin runs initializers and init blocks in
     * source order, so moving it above would let the defaults overwrite the arguments.
     */
    init {
        this.title = title
        this.message = message
        this.cancelText = cancelText
        this.confirmText = confirmText
    }

    open fun close() {
        l()
    }
}
