/* Stand-in for the XPopup library (com.lxj:xpopup), which is not served here: only the members this app calls. */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;


public class XPopup {
    private static final int PRIMARY_COLOR = 0xFF2196F3;

    private XPopup() {
    }

    public static int getPrimaryColor() {
        return PRIMARY_COLOR;
    }

    public static class Builder {
        private final Context context;
        private Boolean destroyOnDismiss;
        private Boolean dismissOnBackPressed;
        private Boolean dismissOnTouchOutside;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder isDestroyOnDismiss(boolean value) {
            destroyOnDismiss = value;
            return this;
        }

        public Builder dismissOnBackPressed(boolean value) {
            dismissOnBackPressed = value;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean value) {
            dismissOnTouchOutside = value;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            PopupInfo config = new PopupInfo();
            config.isDestroyOnDismiss = destroyOnDismiss;
            config.dismissOnBackPressed = dismissOnBackPressed;
            config.dismissOnTouchOutside = dismissOnTouchOutside;
            popup.popupInfo = config;
            return popup;
        }
    }
}
