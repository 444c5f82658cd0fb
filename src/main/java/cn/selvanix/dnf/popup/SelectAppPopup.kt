package cn.selvanix.dnf.popup

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import cn.selvanix.dnf.R

import com.lxj.xpopup.core.BottomPopupView

import d2.a_2
import j2.b_2

import t3.g_2

import kotlin.concurrent.thread

/**
 * @Description : 选择应用弹窗
 */
open class SelectAppPopup(
    context: Context
) : BottomPopupView(context) {

    override fun getImplLayoutId() = R.layout.bottom_popup_select_app

    /**
     * This uses the same 80% height cap as the other popups.
     */
    override fun getMaxHeight() = (g_2.h(context) * 0.8f).toInt()

    override fun t() {
        val rvMenu = findViewById<RecyclerView>(R.id.rv_menu)
        findViewById<ImageView>(R.id.progressBar).apply {
            setImageDrawable(a_2(b_2(context, R.dimen.dp_32)))
        }
        val loadingView = findViewById<View>(R.id.loading_view)
        // The loading view stays visible and the list stays hidden until AppLoader's update task
        // swaps them.
        loadingView.visibility = View.VISIBLE
        rvMenu.visibility = View.GONE
        // The package scan runs off the main thread because loading every label and icon is slow.
        // AppLoader posts the results back itself.
        thread(start = true, block = AppLoader(rvMenu, this, loadingView))
    }

    /**
     * 选择应用
     */
    open fun onAppSelected(cmpName: String) {}

}
