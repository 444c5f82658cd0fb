package cn.selvanix.dnf;

/**
 * View IDs used to find views in inflated layouts. Each constant must match the ID in the resource
 * table, or lookups by ID resolve to the wrong view or none. Renaming a view ID in a layout
 * changes the name here too.
 */
public final class R$id {
    public static final int appIcon=0x7f08004f;
    public static final int appIconView=0x7f080050;
    public static final int appName=0x7f080051;
    public static final int appPackage=0x7f080052;
    public static final int appUpdateContentText=0x7f080053;
    public static final int appVersionText=0x7f080054;
    public static final int bottomCard=0x7f080063;
    public static final int content=0x7f080081;
    public static final int contentTextView=0x7f080083;
    public static final int downLoadImg=0x7f08009f;
    public static final int downloadBtn=0x7f0800a0;
    public static final int downloadBtnText=0x7f0800a1;
    public static final int downloadFileNameText=0x7f0800a2;
    public static final int downloadFileText=0x7f0800a3;
    public static final int downloadTextView=0x7f0800a4;
    public static final int downloadView=0x7f0800a5;
    public static final int fileSize=0x7f0800bd;
    public static final int install=0x7f0800e2;
    public static final int lBtn=0x7f0800ee;
    public static final int lBtnText=0x7f0800ef;
    public static final int listItem=0x7f0800f7;
    public static final int loadImg=0x7f0800fa;
    public static final int loadText=0x7f0800fb;
    public static final int loadingView=0x7f080100;
    public static final int openMenu=0x7f08014a;
    public static final int rBtn=0x7f080162;
    public static final int rBtnText=0x7f080163;
    public static final int recyclerView=0x7f080167;
    public static final int smLine=0x7f08018e;
    public static final int switchIcon=0x7f0801a8;
    public static final int textView=0x7f0801c2;
    public static final int title=0x7f0801ce;
    public static final int titleTextView=0x7f0801d0;
    public static final int updateTime=0x7f0801ea;
    public static final int useOurPlay=0x7f0801ec;

    private R$id() {
    }
}
