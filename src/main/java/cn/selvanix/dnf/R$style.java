package cn.selvanix.dnf;

/**
 * Style resource IDs, kept in step with the resource table.
 */
public final class R$style {
    public static final int Theme_DnfAide=0x7f1101a4;

    private R$style() {
    }
}
