/*
 * Bottom popup that, once created, shows an animated loading view in place of its list and starts
 * a background thread running AppLoader to fill that list. AppLoader gets this popup, the
 * RecyclerView and the loading view, and it posts the UI update back to the main thread.
 * onAppSelected is an empty hook for subclasses.
 */
package cn.selvanix.dnf.popup

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import cn.selvanix.dnf.R

import com.lxj.xpopup.core.BottomPopupView

import com.blankj.utilcode.util.ScreenUtils
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.ResourceStreamLoader

import kotlin.concurrent.thread

/**
 * @Description : 选择应用弹窗
 */
open class SelectAppPopup(
    context: Context
) : BottomPopupView(context) {

    override fun getImplLayoutId() = R.layout.popup_select_app

    override fun getMaxHeight() = (ScreenUtils.getScreenHeight() * 0.8f).toInt()

    override fun onCreate() {
        val rvMenu = findViewById<RecyclerView>(R.id.recyclerView)
        findViewById<ImageView>(R.id.loadImg).apply {
            setImageDrawable(APNGDrawable(ResourceStreamLoader(context, R.raw.loading)))
        }
        val loadingView = findViewById<View>(R.id.loadingView)
        loadingView.visibility = View.VISIBLE
        rvMenu.visibility = View.GONE
        thread(start = true, block = AppLoader(rvMenu, this, loadingView))
    }

    /**
     * 选择应用
     */
    open fun onAppSelected(packageName: String?) {}

}
