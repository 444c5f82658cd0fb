package cn.selvanix.dnf.popup

import android.content.Context
import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView

import cn.selvanix.dnf.R

import com.lxj.xpopup.core.BottomPopupView

import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.ResourceStreamLoader

/**
 * @Description : 加载动画弹窗
 */
open class LoadingPopup(
    context: Context,
    text: String
) : BottomPopupView(context) {
    var textView: TextView? = null
    /**
     * This is replaced in init, so it only survives until construction ends. Text set before onCreate()
     * runs goes through this field, because textView is still null then.
     */
    var text = "请稍后..."

    override fun getImplLayoutId() = R.layout.popup_loading

    /**
     * This does nothing until onCreate() has assigned textView.
     */
    open fun setLoadingText(text: String) {
        textView?.text = text
    }

    override fun onCreate() {
        val progressBar = findViewById<ImageView>(R.id.loadImg)
        textView = findViewById(R.id.loadText)
        progressBar.setImageDrawable(
            APNGDrawable(ResourceStreamLoader(context, R.raw.loading))
        )
        // A fill-and-stroke style with a 0.8px stroke thickens the glyphs. Failures are only
        // logged so the popup still shows.
        try {
            val paint = textView!!.paint
            paint.strokeWidth = 0.8f
            paint.style = Paint.Style.FILL_AND_STROKE
        } catch (e: Exception) {
            e.printStackTrace()
        }
        textView?.text = this.text
    }
    /**
     * This runs after the default initializer, so the constructor text always wins.
     */
    init {
        this.text = text
    }
}
