/*
 * A LinearLayout drawn as a card with a rounded, colored background, whose size is fixed by a
 * cardSize attribute. The constructors call setupViews, which reads cardSize (default BIG), loads
 * the big or small background drawable and tints it white. On the first measure pass, onMeasure
 * overwrites the layout params with the card's dimensions from CardDimensions and measures at
 * exactly that size.
 */
package com.valriza.pocketpay.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;

import com.valriza.pocketpay.R;
import com.valriza.pocketpay.view.card_list.CardDimensions;

public class CardLinearLayout extends LinearLayout {

    /**
     * The default of 2 equals CardSize.BIG and is also the fallback in initAttrs when the
     * attribute is absent.
     */
    private int mCardSize = 2;
    /**
     * Makes onMeasure apply the card size only once; later passes use the updated layout params
     * through the parent's specs.
     */
    private boolean mSizeInitialized = false;
    private GradientDrawable mBackgroundDrawable;
    private int mColor;

    public CardLinearLayout(Context context) {
        super(context);
        setupViews(context, null);
    }

    public CardLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(context, attrs);
    }

    public CardLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupViews(context, attrs);
    }

    public abstract static class CardSize {
        public static final int SMALL = 1;
        public static final int BIG = 2;
        public static final int MEDIUM = 3;
        public static final int SMALL_MEDIUM = 4;
    }

    public void setupViews(Context context, AttributeSet attributeSet) {

        if (attributeSet != null) {
            initAttrs(attributeSet);
        }

        // Outside edit mode only; setBackgroundRoundColor dereferences mBackgroundDrawable, so it
        // must not be called before this has loaded it.
        if (!isInEditMode()) {
            // Only BIG gets the big background; SMALL, MEDIUM, SMALL_MEDIUM and any other value
            // use the small one.
            int viewId = mCardSize == CardSize.BIG ? R.drawable.background_big_card : R.drawable.background_small_card;
            mBackgroundDrawable = (GradientDrawable) ResourcesCompat.getDrawable(context.getResources(), viewId, null);
            setBackgroundRoundColor(Color.WHITE);
        }
    }

    protected void initAttrs(AttributeSet attrs) {
        final TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.CardLinearLayout);
        try {
            // The finally block recycles the TypedArray even if reading the attribute throws.
            mCardSize = arr.getInt(R.styleable.CardLinearLayout_cardSize, 2);
        } finally {
            arr.recycle();
        }
    }

    /**
     * Tints the shared drawable, reapplies it as background and keeps the color for getColor.
     */
    public void setBackgroundRoundColor(int color) {
        mColor = color;
        mBackgroundDrawable.setColor(color);
        setBackground(mBackgroundDrawable);
    }

    public int getColor() {
        return mColor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (!mSizeInitialized) {
            mSizeInitialized = true;
            int cardHeight = getHeightCard();
            int cardWidth = getWidthCard();

            // Needs the view to already have layout params from its parent; requestLayout then
            // schedules a pass that uses these values.
            getLayoutParams().height = cardHeight;
            getLayoutParams().width = cardWidth;
            requestLayout();
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(cardWidth, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(cardHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int getWidthCard() {
        // For example, mCardSize 3 gives MEDIUM_CARD_WIDTH, while an unknown value such as 7 falls
        // through to SMALL_CARD_WIDTH.
        return mCardSize == CardSize.BIG ? CardDimensions.CARD_WIDTH :
                mCardSize == CardSize.MEDIUM ? CardDimensions.MEDIUM_CARD_WIDTH :
                        mCardSize == CardSize.SMALL_MEDIUM ? CardDimensions.SMALL_MEDIUM_CARD_WIDTH : CardDimensions.SMALL_CARD_WIDTH;
    }

    private int getHeightCard() {
        return mCardSize == CardSize.BIG ? CardDimensions.CARD_HEIGHT :
                mCardSize == CardSize.MEDIUM ? CardDimensions.MEDIUM_CARD_HEIGHT :
                        mCardSize == CardSize.SMALL_MEDIUM ? CardDimensions.SMALL_MEDIUM_CARD_HEIGHT : CardDimensions.SMALL_CARD_HEIGHT;
    }

}
