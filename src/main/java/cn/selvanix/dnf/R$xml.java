package cn.selvanix.dnf;

/**
 * XML resource IDs, kept in step with the resource table.
 */
public final class R$xml {
    public static final int file_paths=0x7f130000;
    public static final int network_security_config=0x7f130001;

    private R$xml() {
    }
}
