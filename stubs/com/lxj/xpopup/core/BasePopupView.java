/* Stand-in for the XPopup library (com.lxj:xpopup), which is not served here: only the members this app calls. */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;


/**
 * A full-screen overlay added to the activity's content frame; the inflated
 * layout (getImplLayoutId) is its only child.
 */
public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;

    View implView;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setOnClickListener(v -> {
            if (popupInfo == null || popupInfo.dismissOnTouchOutside != Boolean.FALSE) {
                dismiss();
            }
        });
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** 0 = no cap. */
    protected int getMaxWidth() {
        return 0;
    }

    /** 0 = no cap. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Called once, after the layout has been inflated, on the first show. */
    protected void onCreate() {
    }

    /** Gravity of the content inside the overlay. */
    int contentGravity() {
        return Gravity.CENTER;
    }

    /** Adjusts the content's layout params before it is added. */
    void prepareContent(FrameLayout.LayoutParams lp) {
    }

    /** Final placement of the content after the normal layout pass. */
    void placeContent(View content) {
    }

    public BasePopupView show() {
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        if (getParent() != null) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null) {
            return this;
        }
        ViewGroup root = activity.findViewById(android.R.id.content);
        if (root == null) {
            return this;
        }
        boolean first = !created;
        if (first) {
            created = true;
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                View content = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
                ViewGroup.LayoutParams raw = content.getLayoutParams();
                FrameLayout.LayoutParams lp = raw instanceof FrameLayout.LayoutParams
                        ? (FrameLayout.LayoutParams) raw
                        : raw instanceof MarginLayoutParams
                                ? new FrameLayout.LayoutParams((MarginLayoutParams) raw)
                                : raw != null
                                        ? new FrameLayout.LayoutParams(raw)
                                        : new FrameLayout.LayoutParams(
                                                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.gravity = contentGravity();
                prepareContent(lp);
                content.setClickable(true);
                implView = content;
                addView(content, lp);
            }
        }
        setBackgroundColor(popupInfo.hasShadowBg ? popupInfo.shadowBgColor : 0);
        root.addView(this, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        requestFocus();
        if (first) {
            onCreate();
        }
        return this;
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && getParent() != null) {
            if (event.getAction() == KeyEvent.ACTION_UP
                    && (popupInfo == null || popupInfo.dismissOnBackPressed != Boolean.FALSE)) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void measureChildWithMargins(View child, int widthSpec, int widthUsed,
            int heightSpec, int heightUsed) {
        if (child == implView) {
            widthSpec = cap(widthSpec, getMaxWidth());
            heightSpec = cap(heightSpec, getMaxHeight());
        }
        super.measureChildWithMargins(child, widthSpec, widthUsed, heightSpec, heightUsed);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (implView != null) {
            placeContent(implView);
        }
    }

    private static int cap(int spec, int max) {
        if (max <= 0) {
            return spec;
        }
        int mode = MeasureSpec.getMode(spec);
        int size = MeasureSpec.getSize(spec);
        if (mode == MeasureSpec.UNSPECIFIED || size > max) {
            return MeasureSpec.makeMeasureSpec(max,
                    mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        }
        return spec;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
