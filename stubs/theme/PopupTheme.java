/* Stand-in for the XPopup library (com.lxj:xpopup), which is not served here: only the members this app calls. */
package theme;

public class PopupTheme {
    public static int primaryColor = 0xFF2196F3;

    private PopupTheme() {
    }
}
