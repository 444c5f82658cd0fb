/*
 * Holds one app's package name, label, icon, code path, version name and number and system flag;
 * every field is final and is set once by the constructor, so a built record never swaps any of
 * its references.
 */
package common;

import android.graphics.drawable.Drawable;

/**
 * One installed app as the package scan found it.
 */
public final class AppInfo {
    public final String packageName;
    public final String appName;
    public final Drawable icon;
    public final String codePath;
    public final String versionName;
    public final int versionCode;
    public final boolean isSystem;

    public AppInfo(String packageName, String appName, Drawable icon, String codePath,
                   String versionName, int versionCode, boolean isSystem) {
        this.packageName = packageName;
        this.appName = appName;
        this.icon = icon;
        this.codePath = codePath;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.isSystem = isSystem;
    }
}
