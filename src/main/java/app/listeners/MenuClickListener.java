/*
 * Click listener with three actions picked by kind: 0 opens the main menu popup below the clicked
 * view after a short vibration, 1 closes a dialog popup, and any other kind opens the update
 * popup's download URL with an ACTION_VIEW intent.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Vibrator;
import android.view.View;

import app.widget.WidgetUtils;

import com.lxj.xpopup.enums.PopupPosition;

import cn.selvanix.dnf.MainActivity;
import cn.selvanix.dnf.MainMenuPopup;
import cn.selvanix.dnf.popup.DialogPopup;
import cn.selvanix.dnf.popup.UpdatingPopup;

import com.lxj.xpopup.core.BasePopupView;

import java.util.List;

import kotlin.collections.CollectionsKt;

import com.lxj.xpopup.core.PopupInfo;

import com.blankj.utilcode.util.Utils;

import common.ConvertUtilsKt;

import utils.ContextProvider;

public final class MenuClickListener implements android.view.View.OnClickListener {

    public final int kind;
    public final Object target;

    public MenuClickListener(Object obj, int kind) {
        super();
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch(kind) {
            case 0: {
                MainActivity activity = (MainActivity) target;
                List menuItems = CollectionsKt.listOf(new String[]{"删除补丁", "加入QQ群", "关于应用"});
                BasePopupView menu = new MainMenuPopup(activity, menuItems);
                // The Vibrator is looked up once and cached in WidgetUtils.vibrator for later
                // clicks. If no service is returned, the 10 ms pulse is skipped.
                if (WidgetUtils.vibrator == null) {
                    WidgetUtils.vibrator = (Vibrator) Utils.getApp().getSystemService(Context.VIBRATOR_SERVICE);
                }
                Vibrator vibrator = WidgetUtils.vibrator;
                if (vibrator != null) {
                    vibrator.vibrate(10L);
                }
                PopupInfo popupInfo = new PopupInfo();
                popupInfo.atView = view;
                popupInfo.displayMode = 1;
                popupInfo.hasShadowBg = true;
                popupInfo.position = PopupPosition.Bottom;
                popupInfo.attachMode = 3;
                // Offsets are converted from dp to pixels, so placement is the same on any screen
                // density. The popup is shifted 18 dp right and 41 dp up from the anchor. The
                // shadow color is black with alpha 0x4D, about 30% opacity.
                popupInfo.offsetX = ConvertUtilsKt.dpToPx(18.0F);
                popupInfo.offsetY = -ConvertUtilsKt.dpToPx(41.0F);
                popupInfo.shadowBgColor = Color.parseColor("#4D000000");
                // The config must be assigned before show() shows the popup.
                menu.popupInfo = popupInfo;
                menu.show();
                break;
            }
            case 1: {
                DialogPopup popup = (DialogPopup) target;
                popup.close();
                break;
            }
            default: {
                UpdatingPopup popup = (UpdatingPopup) target;
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri parse = Uri.parse(popup.downloadUrl);
                intent.setData(parse);
                // startActivity throws ActivityNotFoundException if no installed app handles the
                // URI.
                ContextProvider.getContext().startActivity(intent);
                break;
            }
        }
    }
}
