/*
 * Computes pixel sizes for four card sizes by scaling fixed design widths from a 768-unit
 * reference screen to the device's screen width. Each height is derived from its scaled width,
 * which keeps the card's aspect ratio. The shadow offsets come from dimension resources. Every
 * public field stays 0 until initialize runs, and initialize needs ScreenUtils to report the
 * screen width already.
 */
package com.valriza.pocketpay.view.card_list;

import android.content.Context;
import android.content.res.Resources;

import com.valriza.pocketpay.R;
import com.valriza.pocketpay.utils.ScreenUtils;

public abstract class CardDimensions {

    @SuppressWarnings("SuspiciousNameCombination")
    public static void initialize(Context context){
        Resources resources = context.getResources();
        // With a screen width of 1080, 704 * 1080 / 768 = 990. Float constants keep the division
        // from truncating before Math.round.
        CARD_WIDTH = Math.round(BASE_CARD_WIDTH * ScreenUtils.getInstance().getScreenWidth() / BASE_SCREEN_WIDTH);
        // The height is scaled from the rounded width, not from the screen. For a width of 990,
        // 990 * 420 / 704 = 590.625, which rounds to 591.
        CARD_HEIGHT = Math.round(CARD_WIDTH * BASE_CARD_HEIGHT / BASE_CARD_WIDTH);
        MEDIUM_CARD_WIDTH = Math.round(BASE_MEDIUM_CARD_WIDTH * ScreenUtils.getInstance().getScreenWidth() / BASE_SCREEN_WIDTH);
        MEDIUM_CARD_HEIGHT = Math.round(MEDIUM_CARD_WIDTH * BASE_MEDIUM_CARD_HEIGHT / BASE_MEDIUM_CARD_WIDTH);
        SMALL_CARD_WIDTH = Math.round(BASE_SMALL_CARD_WIDTH * ScreenUtils.getInstance().getScreenWidth() / BASE_SCREEN_WIDTH);
        SMALL_CARD_HEIGHT = Math.round(SMALL_CARD_WIDTH * BASE_SMALL_CARD_HEIGHT / BASE_SMALL_CARD_WIDTH);
        SMALL_MEDIUM_CARD_WIDTH = Math.round(BASE_SMALL_MEDIUM_CARD_WIDTH * ScreenUtils.getInstance().getScreenWidth() / BASE_SCREEN_WIDTH);
        SMALL_MEDIUM_CARD_HEIGHT = Math.round(SMALL_MEDIUM_CARD_WIDTH * BASE_SMALL_MEDIUM_CARD_HEIGHT / BASE_SMALL_MEDIUM_CARD_WIDTH);
        // The shadow's own size plus its downward shift gives how far a card's shadow extends
        // vertically.
        VERTICAL_SHADOW_OFFSET = resources.getDimensionPixelSize(R.dimen.card_shadow_size) + resources.getDimensionPixelSize(R.dimen.card_shadow_shift_dy);
        TOP_AND_BOTTOM_SHADOW_OFFSET = 2 * VERTICAL_SHADOW_OFFSET;
        // The total height reserves one shadow offset above the card and one below, for example
        // 591 + 2 * offset.
        CARD_TOTAL_HEIGHT = CARD_HEIGHT + TOP_AND_BOTTOM_SHADOW_OFFSET;
    }

    private static final float BASE_CARD_WIDTH = 704;

    private static final float BASE_CARD_HEIGHT = 420;

    private static final float BASE_MEDIUM_CARD_WIDTH = 426;

    private static final float BASE_MEDIUM_CARD_HEIGHT = 254;

    private static final float BASE_SMALL_CARD_WIDTH = 176;

    private static final float BASE_SMALL_CARD_HEIGHT = 112;

    private static final float BASE_SMALL_MEDIUM_CARD_WIDTH = 211;

    private static final float BASE_SMALL_MEDIUM_CARD_HEIGHT = 134;

    /**
     * This is the reference screen width against which every base card width was set. A device
     * exactly this wide keeps the base sizes unchanged.
     */
    private static final float BASE_SCREEN_WIDTH = 768;

    public static int CARD_WIDTH;

    public static int CARD_HEIGHT;

    public static int CARD_TOTAL_HEIGHT;

    public static int MEDIUM_CARD_WIDTH;

    public static int MEDIUM_CARD_HEIGHT;

    public static int SMALL_CARD_WIDTH;

    public static int SMALL_CARD_HEIGHT;

    public static int SMALL_MEDIUM_CARD_WIDTH;

    public static int SMALL_MEDIUM_CARD_HEIGHT;

    public static int VERTICAL_SHADOW_OFFSET;

    public static int TOP_AND_BOTTOM_SHADOW_OFFSET;
}
