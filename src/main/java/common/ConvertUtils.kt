package common

import com.blankj.utilcode.util.SizeUtils

/**
 * Converts dp to whole pixels at the screen's density.
 */
fun dpToPx(dp: Float): Int = SizeUtils.dp2px(dp)
