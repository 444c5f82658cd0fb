/*
 * Acts for one owner object in two roles. As an activity result callback, it takes persistent read
 * and write access to the URI returned in the result. As an OkHttp EventListener.Factory, it
 * returns the owner itself for every call.
 */
package app.listeners;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import cn.selvanix.dnf.MainActivity;

import okhttp3.Call;
import okhttp3.EventListener;

import utils.ContextProvider;

public final class UriPermissionCallback implements ActivityResultCallback<ActivityResult>, EventListener.Factory {


    public final Object owner;

    public UriPermissionCallback(Object obj) {
        super();
        this.owner = obj;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        MainActivity activity = (MainActivity) owner;
        Intent intent = result.getData();
        // A cancelled result, or one with no data URI, is ignored without any message.
        if ((intent != null ? intent.getData() : null) != null) {
            try {
                ContentResolver contentResolver = activity.getContentResolver();
                Uri data = intent.getData();
                // Read and write grants are both asked for; a failure only logs the error and
                // shows a toast.
                contentResolver.takePersistableUriPermission(data,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(ContextProvider.getContext(), "授权data文件夹失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public EventListener create(Call call) {
        // Each call gets the same owner instance, so that owner must be an EventListener, or the
        // cast throws ClassCastException.
        return (EventListener) owner;
    }
}
