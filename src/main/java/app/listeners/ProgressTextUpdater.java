package app.listeners;

import android.widget.TextView;

import app.widget.WidgetUtils;

import cn.selvanix.dnf.MainActivity;

import java.util.ArrayList;

/**
 * Shows copy progress as a 1-based count, for example index 0 of 3 URLs gives "[1/3]".
 */
public final class ProgressTextUpdater implements Runnable {

    public final MainActivity activity;
    public final int index;
    public final ArrayList fileUrls; // $fileUrlList

    public ProgressTextUpdater(MainActivity mainActivity, int i, ArrayList arrayList) {
        super();
        this.activity = mainActivity;
        this.index = i;
        this.fileUrls = arrayList;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        int index = this.index;
        ArrayList textNew = this.fileUrls;
        WidgetUtils.checkParameterNotNull(activity, "this$0");
        WidgetUtils.checkParameterNotNull(textNew, "$fileUrlList");
        TextView countField = activity.getDownloadFileText();
        StringBuilder countText = new StringBuilder();
        countText.append("正在复制补丁...[");
        // The index is zero-based, so it is shifted by one for display.
        countText.append(index + 1);
        countText.append('/');
        countText.append(textNew.size());
        countText.append(']');
        countField.setText(countText.toString());
    }
}
