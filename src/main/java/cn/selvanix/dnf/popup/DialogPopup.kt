/*
 * Shows a centered dialog with a title, a message and two buttons, filling its text views from
 * values copied in at construction. The init block overwrites every default field value before
 * onCreate() can run, so those defaults never reach the screen. The left button gets an
 * InstallClickListener and the right one a MenuClickListener, each given this popup and the code
 * 1. close() lets callers outside the class dismiss it.
 */
package cn.selvanix.dnf.popup

import android.content.Context
import android.view.View
import android.widget.TextView

import cn.selvanix.dnf.R

import com.lxj.xpopup.core.CenterPopupView

import com.blankj.utilcode.util.ScreenUtils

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

    private var title = "提示"
    private var message = ""
    private var cancelText = "关闭"
    private var confirmText = "确认"

    override fun getImplLayoutId() = R.layout.popup_dialog

    override fun getMaxWidth() = 0

    /**
     * The height is capped at 80% of the screen height, truncated toward zero. For example, 2340
     * gives 1872.
     */
    override fun getMaxHeight() = (ScreenUtils.getScreenHeight() * 0.8f).toInt()

    override fun onCreate() {
        val tvTitle = findViewById<TextView>(R.id.titleTextView)
        val tvMessage = findViewById<TextView>(R.id.contentTextView)
        val tvCancel = findViewById<TextView>(R.id.lBtnText)
        // These IDs must exist in R.layout.popup_dialog, or findViewById returns null and the text
        // assignments below throw.
        val tvConfirm = findViewById<TextView>(R.id.rBtnText)
        //设置值
        tvTitle.text = title
        tvMessage.text = message
        tvCancel.text = cancelText
        tvConfirm.text = confirmText
        //关闭按钮点击事件
        findViewById<View>(R.id.lBtn).setOnClickListener(
            InstallClickListener(
                this,
                1
            )
        )
        //点击事件
        findViewById<View>(R.id.rBtn).setOnClickListener(MenuClickListener(this, 1))
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block runs
     * after the defaults above and its values win.
     */
    init {
        this.title = title
        this.message = message
        this.cancelText = cancelText
        this.confirmText = confirmText
    }

    /**
     * This is open, so subclasses can add behavior around dismissal.
     */
    open fun close() {
        dismiss()
    }
}
