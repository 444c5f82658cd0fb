package cn.selvanix.dnf.popup;

import model.AppInfo;
import adapter.BaseSelectAdapter;

import java.util.List;

/**
 * Adapter whose click reports the chosen name to its popup and then closes it.
 */
public final class SelectAppAdapter extends BaseSelectAdapter {
    public final SelectAppPopup popup;

    public SelectAppAdapter(List<AppInfo> datas, SelectAppPopup selectAppPopup) {
        // The 0 is passed through to the base adapter unchanged.
        super(datas, 0);
        popup = selectAppPopup;
    }

    @Override
    public void onItemClick(String name) {
        // The popup is told about the selection before it is dismissed.
        popup.onAppSelected(name);
        popup.dismiss();
    }
}
