/*
 * Shows AppInfo rows for a SelectAppPopup; when a package is opened, it passes the package name to
 * the popup and then closes it.
 */
package cn.selvanix.dnf.popup;

import common.AppInfo;
import ui.adapter.MultiTypeListAdapter;

import java.util.List;

public final class SelectAppAdapter extends MultiTypeListAdapter {
    public final SelectAppPopup popup;

    public SelectAppAdapter(List<AppInfo> datas, SelectAppPopup selectAppPopup) {
        // View type 0 binds the AppInfo rows.
        super(datas, 0);
        popup = selectAppPopup;
    }

    @Override
    public void openPackage(String name) {
        // The popup gets the name before it is dismissed, so a single pick both reports and
        // closes.
        popup.onAppSelected(name);
        popup.dismiss();
    }
}
