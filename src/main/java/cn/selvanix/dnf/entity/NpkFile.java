/*
 * Describes one file entry for display: a title, content text, update time, size and directory,
 * all held as strings, plus a selection flag. An entry can be built empty and filled through
 * setters, or built at once through the five-argument constructor. Either way every string stays
 * non-null, because the constructor and the setters reject null. The selection flag is not part of
 * the constructor and is changed only through setSelect.
 */
package cn.selvanix.dnf.entity;

import annotation.Entity;
import kotlin.jvm.internal.Intrinsics;

@Entity
public final class NpkFile {
    /**
     * Every string field defaults to empty, so an entry built with the no-argument constructor
     * reads "" for each until set.
     */
    private String title = "";
    private String content = "";
    private String updateTime = "";
    /**
     * Kept as the text it was given, with no numeric form, so any size comparison or sum must
     * parse it first.
     */
    private String fileSize = "";

    private String fileDir = "";
    /**
     * Neither constructor sets this, so every new entry starts unselected.
     */
    private boolean isSelect;

    public NpkFile() {
    }

    public NpkFile(String title, String content, String updateTime, String fileSize, String fileDir) {
        // Delegating to the no-argument constructor means any setup added there also runs here
        // first.
        this();
        // All five arguments are checked before any is assigned, so a null in any position throws
        // and no entry is created.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(updateTime, "updateTime");
        Intrinsics.checkNotNullParameter(fileSize, "fileSize");
        Intrinsics.checkNotNullParameter(fileDir, "fileDir");
        this.title = title;
        this.content = content;
        this.updateTime = updateTime;
        this.fileSize = fileSize;
        this.fileDir = fileDir;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getFileDir() {
        return this.fileDir;
    }

    public final String getFileSize() {
        return this.fileSize;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUpdateTime() {
        return this.updateTime;
    }

    public final boolean isSelect() {
        return this.isSelect;
    }

    public final void setContent(String content) {
        Intrinsics.checkNotNullParameter(content, "<set-?>");
        this.content = content;
    }

    public final void setFileDir(String fileDir) {
        Intrinsics.checkNotNullParameter(fileDir, "<set-?>");
        this.fileDir = fileDir;
    }

    public final void setFileSize(String fileSize) {
        Intrinsics.checkNotNullParameter(fileSize, "<set-?>");
        this.fileSize = fileSize;
    }

    /**
     * A primitive boolean needs no null check, unlike the string setters.
     */
    public final void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setUpdateTime(String updateTime) {
        Intrinsics.checkNotNullParameter(updateTime, "<set-?>");
        this.updateTime = updateTime;
    }
}
