package cn.selvanix.dnf;

/**
 * Drawable resource IDs, kept in step with the resource table rather than edited by hand.
 */
public final class R$drawable {
    public static final int ic_checkbox_blank_circle_line=0x7f070067;
    public static final int ic_checkbox_circle_line=0x7f070068;
    public static final int ic_fi_br_menu_dots_vertical=0x7f07006a;
    public static final int ic_sm_line=0x7f070070;
    public static final int ic_title_line=0x7f070071;

    private R$drawable() {
    }
}
