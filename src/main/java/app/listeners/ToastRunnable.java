/*
 * Runnable with three outcomes picked by kind: 0 and 1 end the activity's download state and toast
 * a copy error or a completion, and any other kind dismisses a popup and toasts a delete success.
 */
package app.listeners;

import android.widget.Toast;

import cn.selvanix.dnf.MainActivity;

import com.lxj.xpopup.core.BasePopupView;

import utils.ContextProvider;

public final class ToastRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public ToastRunnable(Object obj, int kind) {
        super();
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                MainActivity activity = (MainActivity) target;
                // The download state is cleared in both activity cases, so the UI leaves its
                // downloading state whether copying failed or finished.
                activity.setDownloadState(false);
                Toast.makeText(ContextProvider.getContext(), "复制文件过程出错", Toast.LENGTH_SHORT).show();
                break;
            }
            case 1: {
                MainActivity activity = (MainActivity) target;
                activity.setDownloadState(false);
                Toast.makeText(ContextProvider.getContext(), "添加完成", Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                BasePopupView popup = (BasePopupView) target;
                popup.dismiss();
                Toast.makeText(ContextProvider.getContext(), "删除成功", Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}
