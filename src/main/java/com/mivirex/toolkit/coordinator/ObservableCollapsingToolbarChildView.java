/*
 * Reports how far a parallax child of a CollapsingToolbarLayout has collapsed, as a number from 0
 * to 1, instead of letting the parent move it. The parent's offsets arrive through setTranslationY
 * or offsetTopAndBottom. Both cancel the movement and turn the offset into an effective height.
 * reactToChange maps that height with the interpolator built by setObservableHeightBounds, clamps
 * it and passes it to the listener. Nothing is reported until both the bounds and the listener are
 * set.
 */
package com.mivirex.toolkit.coordinator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.mivirex.toolkit.utils.ValueInterpolator;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Helper view that is intended to be put inside of {@link CollapsingToolbarLayout}
 * with {@link CollapsingToolbarLayout.LayoutParams#COLLAPSE_MODE_PARALLAX} set.
 *
 * The {@link com.mivirex.toolkit.coordinator.ObservableCollapsingToolbarChildView.OnCollapsingChangedListener} listener
 * will give event notification with mapped height between <0, 1> as given in
 * {@link #setObservableHeightBounds(int, int)}.
 */
public class ObservableCollapsingToolbarChildView extends FrameLayout {
    private OnCollapsingChangedListener mListener;
    private ValueInterpolator mValueInterpolator;

    public ObservableCollapsingToolbarChildView(Context context) {
        super(context);
        setupViews();
    }

    public ObservableCollapsingToolbarChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews();
    }

    public ObservableCollapsingToolbarChildView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews();
    }

    private void setupViews() {
    }

    public void setOnCollapsingChangedListener(OnCollapsingChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Checked on attach so a misplaced view fails at once; the cast of the layout params below
        // relies on this parent check.
        if (!(getParent() instanceof CollapsingToolbarLayout)) {
            throw new IllegalStateException(getClass().getSimpleName() +
                    " must be a direct child of " +
                    "CollapsingToolbarLayout.");
        }

        final CollapsingToolbarLayout.LayoutParams lp =
                ((CollapsingToolbarLayout.LayoutParams) getLayoutParams());

        if (lp.getCollapseMode() != CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PARALLAX) {
            throw new IllegalStateException(getClass().getSimpleName() +
                    " must have its " +
                    "layout_collapseMode set to parallax.");
        }
    }

    public void setObservableHeightBounds(int minHeight, int maxHeight) {
        mValueInterpolator = new ValueInterpolator(minHeight, maxHeight, 0f, 1f);
    }

    @Override
    public void setTranslationY(float translationY) {
        // The view stays in place and the requested shift only becomes a height, e.g. height 200
        // and translationY 30 give 200 - 60 = 140.
        super.setTranslationY(0f);
        reactToChange((int) (getHeight() - 2 * translationY));
    }

    @Override
    public void offsetTopAndBottom(int offset) {
        // Works like setTranslationY for offset-based movement, e.g. height 200 and offset 40
        // report 120.
        super.offsetTopAndBottom(0);
        reactToChange((int) (getHeight() - 2f * offset));
    }

    private void reactToChange(int newHeight) {
        if (mValueInterpolator == null || mListener == null) {
            return;
        }

        float mappedValue = mValueInterpolator.map(newHeight);

        // Heights outside the given bounds can map past the ends, so the value is clamped, e.g.
        // 1.3 becomes 1 and -0.2 becomes 0.
        if (mappedValue > 1f) {
            mappedValue = 1f;
        } else if (mappedValue < 0f) {
            mappedValue = 0f;
        }

        mListener.onCollapsingChanged(mappedValue);
    }

    public interface OnCollapsingChangedListener {
        void onCollapsingChanged(float correctedPercentage);
    }
}
