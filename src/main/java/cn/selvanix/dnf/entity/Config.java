/*
 * Holds app update details: a version string, a download link, update notes and a flag saying
 * whether an update applies. Each is read and written through plain getters and setters, and the
 * only check is that the string setters reject null.
 */
package cn.selvanix.dnf.entity;

import annotation.Entity;
import kotlin.jvm.internal.Intrinsics;

@Entity
public final class Config {
    /**
     * The string fields start empty rather than null, and their setters refuse null, so a reader
     * can use them without null checks.
     */
    private String appVersion = "";
    private String downloadUrl = "";
    private String appUpdateContent = "";
    /**
     * Stays false until setAppUpdate is called.
     */
    private boolean appUpdate;

    public final boolean getAppUpdate() {
        return appUpdate;
    }

    public final String getAppUpdateContent() {
        return appUpdateContent;
    }

    public final String getAppVersion() {
        return appVersion;
    }

    public final String getDownloadUrl() {
        return downloadUrl;
    }

    public final void setAppUpdate(boolean appUpdate) {
        this.appUpdate = appUpdate;
    }

    public final void setAppUpdateContent(String appUpdateContent) {
        // Throws on a null argument before assigning, so the field keeps its previous value when
        // the call fails.
        Intrinsics.checkNotNullParameter(appUpdateContent, "<set-?>");
        this.appUpdateContent = appUpdateContent;
    }

    public final void setAppVersion(String appVersion) {
        Intrinsics.checkNotNullParameter(appVersion, "<set-?>");
        this.appVersion = appVersion;
    }

    public final void setDownloadUrl(String downloadUrl) {
        Intrinsics.checkNotNullParameter(downloadUrl, "<set-?>");
        this.downloadUrl = downloadUrl;
    }
}
