/*
 * Gives typed access to the card-colour dialog layout: a save button, two containers and a set of
 * CircleCardView swatches. The inflate overloads create the layout and delegate to bind, which
 * looks up each child id in turn and either constructs the binding or throws naming the first
 * missing id. The layout root serves as both the private rootView and the public layoutColors
 * field. Fields are final and set once, so one binding stays tied to one inflated tree.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;
import com.valriza.pocketpay.view.CircleCardView;

public final class DialogSelectCardColorBinding implements ViewBinding {
    /**
     * Returned by getRoot; holds the same object as layoutColors.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonSaveColor;

    @NonNull
    public final CircleCardView ceruleanCard;

    @NonNull
    public final LinearLayout contentColors;

    @NonNull
    public final CircleCardView coralCard;

    @NonNull
    public final CircleCardView darkSkyBlueTwoCard;

    @NonNull
    public final CircleCardView denimBlueCard;

    @NonNull
    public final CircleCardView greyishBrownCard;

    /**
     * Filled by casting the root in bind, not by an id lookup, so it is always the same object
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout layoutColors;

    @NonNull
    public final CircleCardView lightGoldCard;

    @NonNull
    public final CircleCardView macaroniAndCheeseCard;

    @NonNull
    public final CircleCardView orangeishCard;

    @NonNull
    public final CircleCardView softGreenCard;

    @NonNull
    public final CircleCardView vermillionCard;

    @NonNull
    public final CircleCardView whiteThreeCard;

    @NonNull
    public final CircleCardView whiteTwoCard;

    /**
     * Reached only from bind after all fifteen lookups succeed; the parameter order must match
     * bind's argument list or fields of the same type would be swapped silently.
     */
    private DialogSelectCardColorBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button buttonSaveColor, @NonNull CircleCardView ceruleanCard,
            @NonNull LinearLayout contentColors, @NonNull CircleCardView coralCard,
            @NonNull CircleCardView darkSkyBlueTwoCard, @NonNull CircleCardView denimBlueCard,
            @NonNull CircleCardView greyishBrownCard, @NonNull ConstraintLayout layoutColors,
            @NonNull CircleCardView lightGoldCard, @NonNull CircleCardView macaroniAndCheeseCard,
            @NonNull CircleCardView orangeishCard, @NonNull CircleCardView softGreenCard,
            @NonNull CircleCardView vermillionCard, @NonNull CircleCardView whiteThreeCard,
            @NonNull CircleCardView whiteTwoCard) {
        this.rootView = rootView;
        this.buttonSaveColor = buttonSaveColor;
        this.ceruleanCard = ceruleanCard;
        this.contentColors = contentColors;
        this.coralCard = coralCard;
        this.darkSkyBlueTwoCard = darkSkyBlueTwoCard;
        this.denimBlueCard = denimBlueCard;
        this.greyishBrownCard = greyishBrownCard;
        this.layoutColors = layoutColors;
        this.lightGoldCard = lightGoldCard;
        this.macaroniAndCheeseCard = macaroniAndCheeseCard;
        this.orangeishCard = orangeishCard;
        this.softGreenCard = softGreenCard;
        this.vermillionCard = vermillionCard;
        this.whiteThreeCard = whiteThreeCard;
        this.whiteTwoCard = whiteTwoCard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Produces a detached root with no parent-derived layout params.
     */
    @NonNull
    public static DialogSelectCardColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, since parent.addView is called without a
     * check.
     */
    @NonNull
    public static DialogSelectCardColorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is hard-wired to false so the call returns the layout root; parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.dialog_select_card_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws with the root already added to
        // parent.
        return bind(root);
    }

    /**
     * Lookups run in a fixed order; the first null ends the walk, so that id is the one reported.
     */
    @NonNull
    public static DialogSelectCardColorBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, reported if that view is missing.
        int id;
        // A break jumps past the return to the error path while id still names the failed lookup.
        missingId: {
            id = R.id.button_save_color;
            // Searches the root's descendants only; a null result means no child carries this id.
            Button buttonSaveColor = ViewBindings.findChildViewById(rootView, id);
            if (buttonSaveColor == null) {
                break missingId;
            }

            id = R.id.cerulean_card;
            // Assigning to CircleCardView checks the class; a view with this id of another type
            // throws ClassCastException instead of reaching the missing-id report.
            CircleCardView ceruleanCard = ViewBindings.findChildViewById(rootView, id);
            if (ceruleanCard == null) {
                break missingId;
            }

            id = R.id.content_colors;
            LinearLayout contentColors = ViewBindings.findChildViewById(rootView, id);
            if (contentColors == null) {
                break missingId;
            }

            id = R.id.coral_card;
            CircleCardView coralCard = ViewBindings.findChildViewById(rootView, id);
            if (coralCard == null) {
                break missingId;
            }

            id = R.id.dark_sky_blue_two_card;
            CircleCardView darkSkyBlueTwoCard = ViewBindings.findChildViewById(rootView, id);
            if (darkSkyBlueTwoCard == null) {
                break missingId;
            }

            id = R.id.denim_blue_card;
            CircleCardView denimBlueCard = ViewBindings.findChildViewById(rootView, id);
            if (denimBlueCard == null) {
                break missingId;
            }

            id = R.id.greyish_brown_card;
            CircleCardView greyishBrownCard = ViewBindings.findChildViewById(rootView, id);
            if (greyishBrownCard == null) {
                break missingId;
            }

            // Placed between lookups, so a root of the wrong type throws ClassCastException only
            // after the first six swatch and container lookups have passed.
            ConstraintLayout layoutColors = (ConstraintLayout) rootView;

            id = R.id.light_gold_card;
            CircleCardView lightGoldCard = ViewBindings.findChildViewById(rootView, id);
            if (lightGoldCard == null) {
                break missingId;
            }

            id = R.id.macaroni_and_cheese_card;
            CircleCardView macaroniAndCheeseCard = ViewBindings.findChildViewById(rootView, id);
            if (macaroniAndCheeseCard == null) {
                break missingId;
            }

            id = R.id.orangeish_card;
            CircleCardView orangeishCard = ViewBindings.findChildViewById(rootView, id);
            if (orangeishCard == null) {
                break missingId;
            }

            id = R.id.soft_green_card;
            CircleCardView softGreenCard = ViewBindings.findChildViewById(rootView, id);
            if (softGreenCard == null) {
                break missingId;
            }

            id = R.id.vermillion_card;
            CircleCardView vermillionCard = ViewBindings.findChildViewById(rootView, id);
            if (vermillionCard == null) {
                break missingId;
            }

            id = R.id.white_three_card;
            CircleCardView whiteThreeCard = ViewBindings.findChildViewById(rootView, id);
            if (whiteThreeCard == null) {
                break missingId;
            }

            id = R.id.white_two_card;
            CircleCardView whiteTwoCard = ViewBindings.findChildViewById(rootView, id);
            if (whiteTwoCard == null) {
                break missingId;
            }

            // The root is cast again for rootView; the cast already done for layoutColors
            // guarantees this one succeeds.
            return new DialogSelectCardColorBinding((ConstraintLayout) rootView, buttonSaveColor,
                    ceruleanCard, contentColors, coralCard, darkSkyBlueTwoCard, denimBlueCard,
                    greyishBrownCard, layoutColors, lightGoldCard, macaroniAndCheeseCard,
                    orangeishCard, softGreenCard, vermillionCard, whiteThreeCard, whiteTwoCard);
        }
        // For example, if white_two_card alone is absent, id ends as R.id.white_two_card and its
        // full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means no binding is ever returned with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
