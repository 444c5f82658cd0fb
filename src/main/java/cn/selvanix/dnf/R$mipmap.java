package cn.selvanix.dnf;

/**
 * Mipmap resource IDs, kept in step with the resource table.
 */
public final class R$mipmap {
    public static final int empty_bg=0x7f0d0000;
    public static final int ic_launcher=0x7f0d0001;

    private R$mipmap() {
    }
}
