/*
 * Runnable with three tasks picked by kind: 0 shows the update popup when the activity's config
 * reports an update, 1 gives an input popup's field a background that depends on focus, and any
 * other kind runs a wrapped Runnable if one is present.
 */
package app.listeners;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;

import cn.selvanix.dnf.MainActivity;
import cn.selvanix.dnf.entity.Config;
import cn.selvanix.dnf.popup.UpdatingPopup;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import kotlin.jvm.internal.Intrinsics;

public final class UiTaskRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public UiTaskRunnable(Object obj, int kind) {
        super();
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                MainActivity mainActivity = (MainActivity) target;
                Config config = mainActivity.config;
                // The config must be loaded before this runs. If it is null, checkNotNull throws
                // NullPointerException.
                Intrinsics.checkNotNull(config);
                if (config.getAppUpdate()) {
                    String appVersion = config.getAppVersion();
                    String appUpdateContent = config.getAppUpdateContent();
                    String appDownloadUrl = config.getDownloadUrl();
                    BasePopupView updatingPopup = new UpdatingPopup(mainActivity, appVersion, appUpdateContent, appDownloadUrl);
                    PopupInfo popupInfo = new PopupInfo();
                    // Both flags are false, so back presses and outside touches do not close the
                    // update popup.
                    Boolean autoDismiss = false;
                    popupInfo.dismissOnBackPressed = autoDismiss;
                    popupInfo.displayMode = 1;
                    popupInfo.dismissOnTouchOutside = autoDismiss;
                    updatingPopup.popupInfo = popupInfo;
                    updatingPopup.show();
                }
                break;
            }
            case 1: {
                InputConfirmPopupView popup = (InputConfirmPopupView) target;
                // Until the field has been measured its width is 0, and the bitmaps below are
                // sized to that width. So an unmeasured field leaves its background unchanged.
                if (popup.et_input.getMeasuredWidth() <= 0) {
                    return;
                }
                Resources resources = popup.getResources();
                int width = popup.et_input.getMeasuredWidth();
                int inactiveColor = Color.parseColor("#888888");
                BitmapDrawable unFocusedBg = XPopupUtils.createBitmapDrawable(resources, width, inactiveColor);
                int activeColor = XPopup.getPrimaryColor();
                BitmapDrawable selectedBg = XPopupUtils.createBitmapDrawable(resources, width, activeColor);
                StateListDrawable stateListDrawable = new StateListDrawable();
                // StateListDrawable uses the first entry that matches. The focused entry must come
                // before the empty state set, which matches every state. Reversed, the gray
                // #888888 line would show even while the field has focus.
                stateListDrawable.addState(new int[]{android.R.attr.state_focused}, selectedBg);
                stateListDrawable.addState(new int[0], unFocusedBg);
                popup.et_input.setBackgroundDrawable(stateListDrawable);
                break;
            }
            default: {
                // A null target is allowed and does nothing. The return and the break both just
                // end run().
                Runnable runnable = (Runnable) target;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                break;
            }
        }
    }
}
