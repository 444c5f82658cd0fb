/* Stand-in for the XPopup library (com.lxj:xpopup), which is not served here: only the members this app calls. */
package com.lxj.xpopup.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class XPopupUtils {
    private static final int HEIGHT_PX = 4;

    private XPopupUtils() {
    }

    /** A bitmap width px wide and a few px tall, filled with color (e.g. an input underline). */
    public static BitmapDrawable createBitmapDrawable(Resources resources, int width, int color) {
        // Clamped: createBitmap throws for width under 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), HEIGHT_PX, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return new BitmapDrawable(resources, bitmap);
    }
}
