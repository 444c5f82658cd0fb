package task;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.selvanix.dnf.popup.SelectAppAdapter;
import cn.selvanix.dnf.popup.SelectAppPopup;

import common.AppInfo;

import java.util.List;

/**
 * Runs on the UI thread once the package scan is done: binds the found apps to the list, then
 * swaps the loading view for it.
 */
public final class AppListUpdateTask implements Runnable {

    public final RecyclerView recyclerView;
    public final SelectAppPopup popup;
    public final View loadingView;
    public final List<AppInfo> apps;

    public AppListUpdateTask(RecyclerView recyclerView, SelectAppPopup popup, View loadingView, List<AppInfo> apps) {
        super();
        this.recyclerView = recyclerView;
        this.popup = popup;
        this.loadingView = loadingView;
        this.apps = apps;
    }

    /**
     * Touches views, so it must be posted to the UI thread and never run on the scan thread.
     */
    @Override
    public final void run() {
        // The list cannot lay out any rows until it has a layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(new SelectAppAdapter(apps, popup));
        // The spinner is hidden only once the adapter is bound.
        loadingView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }
}
