/* Stand-in for the XPopup library (com.lxj:xpopup), which is not served here: only the members this app calls. */
package attach;

public enum AttachPosition {
    Top,
    Bottom
}
