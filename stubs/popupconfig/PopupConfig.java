/* Stand-in for the XPopup library (com.lxj:xpopup), which is not served here: only the members this app calls. */
package popupconfig;

import android.view.View;

import attach.AttachPosition;

/** Settings of one popup; a null Boolean means the default (true for the two dismiss flags). */
public class PopupConfig {
    public Boolean dismissOnBackPressed;
    public Boolean dismissOnTouchOutside;
    public Boolean isDestroyOnDismiss;
    public int displayMode;
    public View atView;
    public boolean hasShadowBg = true;
    public AttachPosition position;
    public int attachMode;
    public int offsetX;
    public int offsetY;
    public int shadowBgColor = 0x4D000000;
}
