/*
 * Shows a fixed short toast reporting an error during deletion, using ContextProvider's context;
 * one shared instance can be reused.
 */
package app.listeners;

import android.widget.Toast;

import utils.ContextProvider;

public final class DeleteErrorRunnable implements Runnable {

    public static final DeleteErrorRunnable instance = new DeleteErrorRunnable();

    public DeleteErrorRunnable() {
        super();
    }

    @Override
    public final void run() {
        Toast.makeText(ContextProvider.getContext(), "删除过程中出错", Toast.LENGTH_SHORT).show();
    }
}
