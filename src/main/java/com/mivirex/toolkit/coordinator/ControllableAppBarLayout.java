/*
 * Collapses or expands the app bar from code. The change animates only once the view has been laid
 * out; before that it is applied at once.
 */
package com.mivirex.toolkit.coordinator;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout that can be collapsed or expanded from code.
 */
public class ControllableAppBarLayout extends AppBarLayout {

    public ControllableAppBarLayout(Context context) {
        super(context);
    }

    public ControllableAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void collapseToolbar() {
        setExpanded(false, isLaidOut());
    }

    public void expandToolbar() {
        setExpanded(true, isLaidOut());
    }
}
