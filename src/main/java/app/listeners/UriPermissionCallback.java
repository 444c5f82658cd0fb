package app.listeners;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.widget.WidgetUtils;

import cn.selvanix.dnf.MainActivity;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal._UtilJvmKt;

import utils.ContextProvider;

/**
 * Serves both as an activity-result callback that takes a persistent URI grant and as an OkHttp
 * event-listener factory; owner's type depends on which role is used.
 */
public final class UriPermissionCallback implements androidx.activity.result.b_2, EventListener.Factory {


    public final Object owner;

    public UriPermissionCallback(Object obj) {
        super();
        this.owner = obj;
    }

    @Override
    public void a(Object obj) {
        MainActivity activity = (MainActivity) owner;
        Intent intent = (Intent) obj;
        int i = MainActivity.DEFAULT_INDEX;
        WidgetUtils.checkParameterNotNull(activity, "this$0");
        // A result that is null, or that has no data URI, is ignored.
        if ((intent != null ? intent.getData() : null) != null) {
            try {
                ContentResolver contentResolver = activity.getContentResolver();
                Uri data = intent.getData();
                WidgetUtils.requireNonNull(data);
                // Flag 3 asks for both read and write grants; a failure only logs the error and
                // shows a toast.
                contentResolver.takePersistableUriPermission(data, 3);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(ContextProvider.getContext(), "授权data文件夹失败", 0).show();
            }
        }
    }

    @Override
    public EventListener create(Call call) {
        // Only valid when owner is an EventListener; otherwise the cast throws.
        return _UtilJvmKt.a((EventListener) owner, call);
    }
}
