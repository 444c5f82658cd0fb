/* Stand-in for the XPopup library (com.lxj:xpopup), which is not served here: only the members this app calls. */
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

/** Settings of one popup; a null Boolean means the default (true for the two dismiss flags). */
public class PopupInfo {
    public Boolean dismissOnBackPressed;
    public Boolean dismissOnTouchOutside;
    public Boolean isDestroyOnDismiss;
    public int displayMode;
    public View atView;
    public boolean hasShadowBg = true;
    public PopupPosition position;
    public int attachMode;
    public int offsetX;
    public int offsetY;
    public int shadowBgColor = 0x4D000000;
}
