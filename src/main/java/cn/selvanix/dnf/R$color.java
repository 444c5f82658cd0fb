package cn.selvanix.dnf;

/**
 * Resource IDs for colors; values must match the generated resource table, so edit the resources,
 * not these numbers.
 */
public final class R$color {
    public static final int background_color=0x7f050024;
    public static final int black=0x7f050029;
    public static final int blue=0x7f05002a;
    public static final int gray=0x7f050069;
    public static final int line_background=0x7f05006c;
    public static final int shadow_background_color=0x7f0500d3;
    public static final int shadow_background_color_true=0x7f0500d4;
    public static final int shadow_color=0x7f0500d5;

    private R$color() {
    }
}
