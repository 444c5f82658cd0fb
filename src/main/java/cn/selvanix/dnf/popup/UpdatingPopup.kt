/*
 * Bottom popup that shows a new version and its change text, and wires the download button to a
 * MenuClickListener with code 2. The init block copies the three constructor arguments over the
 * field defaults. downloadUrl is a @JvmField, so Java code reads it as a plain field rather than
 * through a getter.
 */
package cn.selvanix.dnf.popup

import android.content.Context
import android.view.View
import android.widget.TextView

import cn.selvanix.dnf.R

import com.lxj.xpopup.core.BottomPopupView

import com.blankj.utilcode.util.ScreenUtils

import app.listeners.MenuClickListener

/**
 * @Description : 更新提示弹窗
 */
class UpdatingPopup(
    context: Context,
    appVersion: String,
    appUpdateContent: String,
    downloadUrl: String
) : BottomPopupView(context) {

    var appVersion = "未知"
    var appUpdateContent = "未知更新"
    @JvmField
    var downloadUrl = ""

    override fun getImplLayoutId() = R.layout.popup_updating

    override fun getMaxHeight() = (ScreenUtils.getScreenHeight() * 0.8f).toInt()

    override fun onCreate() {
        // The version gets a "v" prefix, so "2.1" is shown as 最新版本：v2.1.
        findViewById<TextView>(R.id.appVersionText).text = "最新版本：v${appVersion}"
        findViewById<TextView>(R.id.appUpdateContentText).text = appUpdateContent
        // The click listener is given the popup itself, so it can read downloadUrl.
        findViewById<View>(R.id.downloadBtn).setOnClickListener(MenuClickListener(this, 2))
    }

    init {
        this.appVersion = appVersion
        this.appUpdateContent = appUpdateContent
        this.downloadUrl = downloadUrl
    }

}
