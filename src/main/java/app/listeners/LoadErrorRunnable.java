/*
 * Shows a fixed short toast saying the data could not be loaded; one shared instance can be
 * reused.
 */
package app.listeners;

import android.widget.Toast;

import utils.ContextProvider;

public final class LoadErrorRunnable implements Runnable {

    public static final LoadErrorRunnable instance = new LoadErrorRunnable();

    public LoadErrorRunnable() {
        super();
    }

    @Override
    public final void run() {
        Toast.makeText(ContextProvider.getContext(), "无法加载数据", Toast.LENGTH_SHORT).show();
    }
}
