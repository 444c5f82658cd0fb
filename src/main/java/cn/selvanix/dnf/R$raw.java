package cn.selvanix.dnf;

/**
 * Raw resource IDs, kept in step with the resource table.
 */
public final class R$raw {
    public static final int loading=0x7f0f0000;

    private R$raw() {
    }
}
