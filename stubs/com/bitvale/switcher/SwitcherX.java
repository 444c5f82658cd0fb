/* Stand-in for the Switcher library (com.bitvale:switcher), which is not served here: only the members this app calls. */
package com.bitvale.switcher;

import android.content.Context;
import android.util.AttributeSet;

public class SwitcherX extends Switcher {
    public SwitcherX(Context context) {
        super(context);
    }

    public SwitcherX(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitcherX(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
