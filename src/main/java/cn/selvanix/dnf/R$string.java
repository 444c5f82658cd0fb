package cn.selvanix.dnf;

/**
 * String resource IDs, kept in step with the resource table.
 */
public final class R$string {
    public static final int app_name=0x7f10001b;

    private R$string() {
    }
}
