/* Stand-in for the XPopup library (com.lxj:xpopup), which is not served here: only the members this app calls. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/** Content placed just under popupInfo.atView (shifted by its offsetX / offsetY), kept on screen. */
public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    int contentGravity() {
        return Gravity.TOP | Gravity.START;
    }

    @Override
    void placeContent(View content) {
        if (popupInfo == null || popupInfo.atView == null) {
            return;
        }
        int[] at = new int[2];
        int[] self = new int[2];
        popupInfo.atView.getLocationInWindow(at);
        getLocationInWindow(self);
        int atX = at[0] - self[0];
        int atY = at[1] - self[1];
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        int left = atX + popupInfo.offsetX;
        if (left + w > getWidth()) {
            left = atX + popupInfo.atView.getWidth() - w;
        }
        left = Math.max(0, Math.min(left, getWidth() - w));
        int top = Math.max(0, atY + popupInfo.atView.getHeight() + popupInfo.offsetY);
        content.layout(left, top, left + w, top + h);
    }
}
