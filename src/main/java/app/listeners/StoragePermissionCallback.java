package app.listeners;

import android.widget.Toast;

import com.blankj.utilcode.util.PermissionUtils;

import utils.ContextProvider;

/**
 * Stateless, so the shared instance serves every storage-permission request; a denial shows the
 * same toast as the data-permission check.
 */
public final class StoragePermissionCallback implements PermissionUtils.SimpleCallback {

    public static final StoragePermissionCallback instance = new StoragePermissionCallback();

    public StoragePermissionCallback() {
        super();
    }

    /**
     * A grant needs no action here; only a denial is reported to the user.
     */
    @Override
    public final void onGranted() {
    }

    @Override
    public final void onDenied() {
        Toast.makeText(ContextProvider.getContext(), "请允许读写权限", Toast.LENGTH_SHORT).show();
    }
}
