/*
 * Click listener whose action is picked by kind: kind 0 starts a patch install from the main
 * activity, and any other kind dismisses a dialog popup. For an install it walks the activity's
 * patch list, turns every asset in each selected patch's folder into a (folder, asset name) pair,
 * and hands the pairs plus a main-looper StatusHandler either to an install popup or straight to
 * the activity's installPatch. Any Throwable, checked ones included, leaves onClick unwrapped.
 */
package app.listeners;

import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import cn.selvanix.dnf.MainActivity;
import cn.selvanix.dnf.InstallNpkPopup;
import cn.selvanix.dnf.entity.NpkFile;
import cn.selvanix.dnf.popup.DialogPopup;

import com.bitvale.switcher.Switcher;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.lxj.xpopup.core.PopupInfo;

import utils.ContextProvider;

public final class InstallClickListener implements android.view.View.OnClickListener {

    /**
     * 0 requires target to be the MainActivity; any other value requires a DialogPopup, or the
     * cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public InstallClickListener(Object obj, int kind) {
        super();
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        try {
            switch(kind) {
                case 0: {
                    MainActivity activity = (MainActivity) target;
                    // Nothing happens, not even a toast, if the permission check fails or an
                    // install is already running.
                    if (activity.checkDataPermission()) {
                        if (!activity.installing) {
                            ArrayList<List<String>> patchInfos = new ArrayList<List<String>>();
                            Iterator<NpkFile> npks = activity.npkFiles.iterator();
                            while (true) {
                                // The exit branch runs only after the iterator is drained, so
                                // every selected patch is collected before any install starts.
                                if (!npks.hasNext()) {
                                    // A selected patch whose folder lists no assets adds no pairs,
                                    // so it can also lead to this toast.
                                    if (patchInfos.size() <= 0) {
                                        Toast.makeText(ContextProvider.getContext(), "至少选择一个补丁", Toast.LENGTH_SHORT).show();
                                        break;
                                    }
                                    Looper mainLooper = Looper.getMainLooper();
                                    StatusHandler statusHandler = new StatusHandler(activity, mainLooper);
                                    Switcher patchSwitcher = activity.useOurPlayView;
                                    if (patchSwitcher != null) {
                                        // When checked, the install runs in a popup that back
                                        // presses and outside touches cannot close. Otherwise the
                                        // activity installs directly for a fixed package name.
                                        if (patchSwitcher.isChecked()) {
                                            BasePopupView popup = new InstallNpkPopup(activity, statusHandler, patchInfos);
                                            PopupInfo popupInfo = new PopupInfo();
                                            Boolean dismissible = popupInfo.dismissOnBackPressed = Boolean.FALSE;
                                            popupInfo.displayMode = 1;
                                            popupInfo.dismissOnTouchOutside = dismissible;
                                            popup.popupInfo = popupInfo;
                                            popup.show();
                                            break;
                                        }
                                        activity.installPatch("com.nexon.mdnf", statusHandler, patchInfos);
                                        break;
                                    }
                                    // This Kotlin helper always throws, so the throw null after it
                                    // is never reached.
                                    Intrinsics.throwUninitializedPropertyAccessException("useOurPlayView");
                                    throw null;
                                }
                                NpkFile file = npks.next();
                                if (!file.isSelect()) {
                                    continue;
                                }
                                String fileDir = file.getFileDir();
                                // AssetManager.list can throw IOException, which reaches the catch
                                // below. A null result is skipped. Example: folder "1" holding two
                                // assets adds two pairs, each starting with "1".
                                String[] assetFiles = activity.getAssets().list(fileDir);
                                if (assetFiles != null) {
                                    for (String asset : assetFiles) {
                                        List<String> patchInfo = CollectionsKt.listOf(new String[]{file.getFileDir(), asset});
                                        patchInfos.add(patchInfo);
                                    }
                                }
                            }
                        }
                    }
                    break;
                }
                default: {
                    DialogPopup popup = (DialogPopup) target;
                    popup.dismiss();
                    break;
                }
            }
        } catch(Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // 不经包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so this rethrows the original Throwable with no wrapping. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
