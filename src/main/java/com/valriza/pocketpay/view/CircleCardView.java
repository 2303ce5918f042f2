/*
 * A checkable circle whose background is a StateListDrawable built from two layered drawables,
 * both tinted from the circle_color attribute. The normal state shows a solid circle with a
 * gradient overlay, both 30dp; the checked state adds a 50dp outer circle filled with a
 * translucent copy of the color and a 1px stroke in the full color. setChecked stores the flag and
 * calls refreshDrawableState, so onCreateDrawableState adds state_checked and the selector swaps
 * layers, then notifies the listener.
 */
package com.valriza.pocketpay.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.core.content.ContextCompat;

import com.valriza.pocketpay.R;
import com.valriza.pocketpay.utils.ColorUtils;
import com.valriza.pocketpay.utils.ScreenUtils;

/**
 * Checkable circle filled with a card color
 */

public class CircleCardView extends View implements Checkable {

    /**
     * Merged into the drawable state while checked, matching the selector's checked entry.
     */
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    private StateListDrawable stateListDrawable;

    private int mColor;
    private OnCheckedChangeListener mOnCheckedChangeListener;
    private Context mContext;

    boolean isChecked = false;

    /**
     * This constructor calls init itself instead of chaining, as the three-argument one does.
     */
    public CircleCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }

    public CircleCardView(Context context) {
        this(context, null);
    }

    public CircleCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved because mergeDrawableStates writes state_checked into free
        // space of the array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the same value does nothing, so the listener fires only on a real change.
        if (checked != isChecked) {
            isChecked = checked;
            refreshDrawableState();
            if (mOnCheckedChangeListener != null) {
                mOnCheckedChangeListener.onCheckedChanged(this, isChecked);
            }
        }
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void toggle() {
        setChecked(!isChecked);
    }

    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        this.mContext = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleCardView, defStyleAttr, 0);
        // If the attribute is absent, the literal default is used as the color int.
        mColor = typedArray.getColor(R.styleable.CircleCardView_circle_color, 30930);
        typedArray.recycle();
        // mColor is read only during init, so both state drawables are fixed at construction time.
        LayerDrawable layerDrawableNormalState = createDrawableNormalState();
        setBackground(stateListDrawable = makeSelector(createDrawableCheckState(), layerDrawableNormalState));
    }

    private LayerDrawable createDrawableCheckState() {
        LayerDrawable layerDrawableCheckedState = (LayerDrawable) ContextCompat.getDrawable(mContext, R.drawable.circle_background_card_checked);
        int alphaColor = addOpacityToColor();
        // The outer circle uses the bigger 50dp size, so it shows around the 30dp solid circle as
        // a translucent ring.
        changeOpacityCardColor(R.id.circle_alpha_card_outer, layerDrawableCheckedState, alphaColor, mColor, getBiggerCircleSize());
        changeSolidColor(R.id.circle_solid_card, layerDrawableCheckedState, getNormalCircleSize());
        changeGradientColors(R.id.transparency_card, layerDrawableCheckedState, getNormalCircleSize());
        return layerDrawableCheckedState;
    }

    private int addOpacityToColor() {
        String formatedColor = ColorUtils.getColor(mColor);
        // Keeps the string from ColorUtils.getColor minus its first two characters and prefixes
        // "#33"; when six hex digits remain, Color.parseColor reads 33 as the alpha byte, 51 of
        // 255, about 20% opacity.
        return Color.parseColor("#33" + formatedColor.substring(2, formatedColor.length()));
    }

    private LayerDrawable createDrawableNormalState() {
        LayerDrawable layerDrawable = (LayerDrawable) ContextCompat.getDrawable(mContext, R.drawable.circle_background_card);
        changeSolidColor(R.id.circle_solid_card, layerDrawable, getNormalCircleSize());
        changeGradientColors(R.id.transparency_card, layerDrawable, getNormalCircleSize());
        return layerDrawable;
    }

    private void changeSolidColor(int id, LayerDrawable layerDrawableCheckState, int normalCircleSize) {
        changeSolidColor(id, layerDrawableCheckState, normalCircleSize, mColor);
    }

    private void changeSolidColor(int id, LayerDrawable layerDrawableNormalState, int normalCircleSize, int color) {
        GradientDrawable gd = (GradientDrawable) layerDrawableNormalState.findDrawableByLayerId(id);
        gd.setColor(color);
        gd.setSize(normalCircleSize, normalCircleSize);
    }

    private void changeOpacityCardColor(int id, LayerDrawable layerDrawableCheckState, int color, int borderColor, int normalCircleSize) {
        GradientDrawable drawable = (GradientDrawable) layerDrawableCheckState.findDrawableByLayerId(id);
        drawable.setColor(color);
        drawable.setSize(normalCircleSize, normalCircleSize);
        // The stroke is 1 pixel wide, not scaled by density.
        drawable.setStroke(1, borderColor);
    }

    private void changeGradientColors(int id, LayerDrawable layerDrawableNormalState, int normalCircleSize) {
        GradientDrawable gd = (GradientDrawable) layerDrawableNormalState.findDrawableByLayerId(id);
        String formatedColor = ColorUtils.getColor(mColor);
        // Same scheme as addOpacityToColor with alpha 4D, 77 of 255, about 30%, used as the middle
        // stop between the white_10 and black_05 colors.
        int opaqueColor = Color.parseColor("#4D" + formatedColor.substring(2, formatedColor.length()));
        gd.setColors(new int[]{ContextCompat.getColor(mContext, R.color.white_10), opaqueColor, ContextCompat.getColor(mContext, R.color.black_05)});
        gd.setSize(normalCircleSize, normalCircleSize);
    }

    private StateListDrawable makeSelector(Drawable layerDrawableCheckState, Drawable layerDrawableNormalState) {
        StateListDrawable res = new StateListDrawable();
        res.addState(new int[]{android.R.attr.state_checked}, layerDrawableCheckState);
        // StateListDrawable picks the first entry that matches, and the empty set matches any
        // state, so it must be added after the checked entry.
        res.addState(new int[]{}, layerDrawableNormalState);
        return res;
    }

    public int getColor() {
        return mColor;
    }

    private int getNormalCircleSize() {
        // 30 and 50 are dp values that getCircleSize turns into pixels through
        // ScreenUtils.convertDpToPixel.
        return getCircleSize(30);
    }

    private int getBiggerCircleSize() {
        return getCircleSize(50);
    }

    private int getCircleSize(int size) {
        return (int) ScreenUtils.convertDpToPixel(size, mContext);
    }

    public interface OnCheckedChangeListener {

        void onCheckedChanged(View view, boolean checked);
    }

}
