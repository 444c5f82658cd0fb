package utils;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

/**
 * The context for toasts, popups and started activities: the activity in front when there is
 * one, so that an activity can be started without a new-task flag, else the application.
 */
public final class ContextProvider {

    private ContextProvider() {
    }

    public static Context getContext() {
        Activity topActivity = ActivityUtils.getTopActivity();
        // Utils.getApp() is the fallback when no activity is in front, as happens while the app is
        // in the background.
        return topActivity != null ? topActivity : Utils.getApp();
    }
}
