/*
 * Writes the current copy position into the activity's download file text view as a bracketed
 * counter. The text is built from fields fixed at construction.
 */
package app.listeners;

import android.widget.TextView;

import cn.selvanix.dnf.MainActivity;

import java.util.ArrayList;

/**
 * Shows copy progress as a 1-based count, for example index 0 of 3 files gives "[1/3]".
 */
public final class ProgressTextUpdater implements Runnable {

    public final MainActivity activity;
    public final int index;
    public final ArrayList fileList;

    public ProgressTextUpdater(MainActivity mainActivity, int index, ArrayList fileList) {
        super();
        this.activity = mainActivity;
        this.index = index;
        this.fileList = fileList;
    }

    @Override
    public final void run() {
        TextView countField = activity.getDownloadFileText();
        StringBuilder countText = new StringBuilder();
        countText.append("正在复制补丁...[");
        countText.append(index + 1);
        countText.append('/');
        // The total is read when run() executes, not when the object is built. The TextView may
        // only be set on the UI thread.
        countText.append(fileList.size());
        countText.append(']');
        countField.setText(countText.toString());
    }
}
