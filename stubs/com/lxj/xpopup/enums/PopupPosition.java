/* Stand-in for the XPopup library (com.lxj:xpopup), which is not served here: only the members this app calls. */
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Top,
    Bottom
}
