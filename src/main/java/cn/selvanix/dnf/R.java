package cn.selvanix.dnf;

/**
 * The app's resource IDs, one nested class per resource type. The values match the resource table
 * (res/values/public.xml pins each one), so edit the resources, not these numbers.
 */
public final class R {
    /**
     * Resource IDs for colors; values must match the generated resource table, so edit the resources,
     * not these numbers.
     */
    public static final class color {
        public static final int background_color=0x7f050024;
        public static final int black=0x7f050029;
        public static final int blue=0x7f05002a;
        public static final int gray=0x7f050069;
        public static final int line_background=0x7f05006c;
        public static final int shadow_background_color=0x7f0500d3;
        public static final int shadow_background_color_true=0x7f0500d4;
        public static final int shadow_color=0x7f0500d5;

        private color() {
        }
    }

    /**
     * Drawable resource IDs, kept in step with the resource table rather than edited by hand.
     */
    public static final class drawable {
        public static final int ic_checkbox_blank_circle_line=0x7f070067;
        public static final int ic_checkbox_circle_line=0x7f070068;
        public static final int ic_fi_br_menu_dots_vertical=0x7f07006a;
        public static final int ic_sm_line=0x7f070070;
        public static final int ic_title_line=0x7f070071;

        private drawable() {
        }
    }

    /**
     * View IDs used to find views in inflated layouts. Each constant must match the ID in the resource
     * table, or lookups by ID resolve to the wrong view or none. Renaming a view ID in a layout
     * changes the name here too.
     */
    public static final class id {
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

        private id() {
        }
    }

    /**
     * Layout resource IDs for screens, list rows and popups, numbered to match the resource table.
     */
    public static final class layout {
        public static final int activity_main=0x7f0b002d;
        public static final int list_app=0x7f0b003f;
        public static final int list_empty=0x7f0b0040;
        public static final int list_menu=0x7f0b0041;
        public static final int list_nkp_file=0x7f0b0042;
        public static final int popup_dialog=0x7f0b0074;
        public static final int popup_loading=0x7f0b0075;
        public static final int popup_menu=0x7f0b0076;
        public static final int popup_select_app=0x7f0b0077;
        public static final int popup_updating=0x7f0b0078;

        private layout() {
        }
    }

    /**
     * Mipmap resource IDs, kept in step with the resource table.
     */
    public static final class mipmap {
        public static final int empty_bg=0x7f0d0000;
        public static final int ic_launcher=0x7f0d0001;

        private mipmap() {
        }
    }

    /**
     * Raw resource IDs, kept in step with the resource table.
     */
    public static final class raw {
        public static final int loading=0x7f0f0000;

        private raw() {
        }
    }

    /**
     * String resource IDs, kept in step with the resource table.
     */
    public static final class string {
        public static final int app_name=0x7f10001b;

        private string() {
        }
    }

    /**
     * Style resource IDs, kept in step with the resource table.
     */
    public static final class style {
        public static final int Theme_DnfAide=0x7f1101a4;

        private style() {
        }
    }

    /**
     * XML resource IDs, kept in step with the resource table.
     */
    public static final class xml {
        public static final int file_paths=0x7f130000;
        public static final int network_security_config=0x7f130001;

        private xml() {
        }
    }

    private R() {
    }
}
