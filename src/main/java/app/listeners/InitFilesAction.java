package app.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.selvanix.dnf.MainActivity;
import cn.selvanix.dnf.R;
import cn.selvanix.dnf.entity.NpkFile;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ui.adapter.MultiTypeListAdapter;

/**
 * Populates the fixed patch list and binds it to the recycler view on the UI thread, then ends the
 * loading state.
 */
public final class InitFilesAction extends Lambda<Unit> implements Function0<Unit> {

    public final MainActivity activity;

    public InitFilesAction(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }

    @Override
    public Unit invoke() {
        // Each call appends again, so invoking this twice duplicates the entries.
        this.activity.npkFiles.add(new NpkFile("界面图标汉化", "主页菜单、地图、副本、其它的一些图标和文字进行汉化", "2022/3/31 更新", "48.40 MB", "1"));
        this.activity.npkFiles.add(new NpkFile("界面文字汉化", "各个界面文字的汉化，当前为测试版，覆盖约38%的文字", "2022/3/31 更新", "5.88 MB", "2"));
        MainActivity mainActivity = this.activity;
        // The views are touched on the UI thread only: once the window is shown, any other
        // thread that touches them throws.
        mainActivity.runOnUiThread(() -> {
            BaseQuickAdapter npkAdapter = new MultiTypeListAdapter(mainActivity.npkFiles, 1);
            mainActivity.getRecyclerView().setAdapter(npkAdapter);
            mainActivity.getRecyclerView().setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.VERTICAL, false));
            // The empty layout is set after the adapter is attached, and loading is cleared last so
            // the list shows fully built.
            npkAdapter.setEmptyView(R.layout.list_empty);
            mainActivity.setLoadingState(false);
        });
        return Unit.INSTANCE;
    }
}
