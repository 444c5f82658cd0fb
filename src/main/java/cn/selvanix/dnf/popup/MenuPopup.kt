package cn.selvanix.dnf.popup

import android.annotation.SuppressLint
import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.selvanix.dnf.R

import com.lxj.xpopup.core.AttachPopupView

import ui.adapter.MultiTypeListAdapter

/**
 * @Description : 操作菜单弹窗
 */
@SuppressLint("ViewConstructor")
open class MenuPopup(context: Context, data: List<String>) : AttachPopupView(context) {

    /**
     * The adapter reads this list when onCreate() builds it, so reassigning it later does not change an
     * adapter that already exists.
     */
    var stringList: List<String> = data

    override fun getImplLayoutId() = R.layout.popup_menu

    override fun onCreate() {
        val adapter: MultiTypeListAdapter = object : MultiTypeListAdapter(stringList, 2) {
            override fun selectItem(position: Int, item: String) {
                // The popup is dismissed before the callback runs, so a handler that opens another
                // popup does not stack on this one.
                this@MenuPopup.dismiss()
                onItemSelected(position)
            }
        }
        findViewById<RecyclerView>(R.id.recyclerView).let {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * The position is the index into stringList.
     */
    open fun onItemSelected(position: Int) {}
}
