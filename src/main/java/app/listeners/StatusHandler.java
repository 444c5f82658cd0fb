/*
 * Handler on a given looper that shows each message's obj, via toString, in the activity's
 * download file name view. A message with a null obj throws NullPointerException.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.selvanix.dnf.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class StatusHandler extends Handler {

    public final MainActivity activity;

    public StatusHandler(MainActivity mainActivity, Looper looper) {
        super(looper);
        this.activity = mainActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        activity.getDownloadFileNameText().setText(msg.obj.toString());
    }
}
