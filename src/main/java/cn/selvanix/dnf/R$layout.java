package cn.selvanix.dnf;

/**
 * Layout resource IDs for screens, list rows and popups, numbered to match the resource table.
 */
public final class R$layout {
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

    private R$layout() {
    }
}
