/*
 * An OkHttp callback bound to one MainActivity. Both outcomes end by posting work through the
 * activity's runOnUiThread: a failed call or an unparsable body posts the shared load-error
 * runnable, and a parsed body is first stored as the activity's Config and then followed by a
 * UiTaskRunnable with code 0.
 */
package listeners;

import app.listeners.LoadErrorRunnable;
import app.listeners.UiTaskRunnable;

import cn.selvanix.dnf.MainActivity;
import cn.selvanix.dnf.entity.Config;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the update check's JSON into the activity's Config, then offers the update on the UI
 * thread; a failed request or an unreadable body shows the load error instead.
 */
public final class VersionCheckCallback implements Callback {

    public final MainActivity activity;

    public VersionCheckCallback(MainActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        activity.runOnUiThread(LoadErrorRunnable.instance);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Try-with-resources closes the response, and with it its body, on the success path and on
        // the parse-error path alike.
        try (Response r = response) {
            JSONObject json = new JSONObject(r.body().string());
            Config config = new Config();
            config.setAppVersion(json.optString("appVersion"));
            config.setDownloadUrl(json.optString("downloadUrl"));
            config.setAppUpdateContent(json.optString("appUpdateContent"));
            // The opt getters give an empty string or false for a missing key, so a body of
            // {"appUpdate":false} yields a Config with empty version, URL and text and no update
            // flag.
            config.setAppUpdate(json.optBoolean("appUpdate"));
            // The Config is stored before the UI task is posted, so that task reads the new
            // values.
            activity.config = config;
            activity.runOnUiThread(new UiTaskRunnable(activity, 0));
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            activity.runOnUiThread(LoadErrorRunnable.instance);
        }
    }
}
