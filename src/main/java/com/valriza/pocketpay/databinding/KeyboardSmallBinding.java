/*
 * Binds the keyboard_small layout, a numeric keypad screen with ten digit images, action buttons,
 * amount and error texts, and a guideline, to typed final fields. The two inflate methods both
 * inflate the layout and then delegate to bind, which is also the entry point for a view that was
 * inflated elsewhere. bind resolves twenty-three children in a fixed alphabetical-by-id order and
 * stops at the first absent one, reporting it by resource name in a NullPointerException. An
 * instance therefore exists only when the whole layout is present, and its fields are fixed for
 * its lifetime.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

/**
 * Widgets: back, btn_back, btn_change_keyboard, btn_continue, btn_request,
 * error_message, fake_view, half, num_* (0-9), swap_title, text_amount,
 * text_amount_sign, textView, view_bottom.
 */
public final class KeyboardSmallBinding implements ViewBinding {
    /**
     * Root returned by getRoot. bind casts the root view it receives to ConstraintLayout, so the
     * layout's top element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Held separately from btnBack. Both ids must exist even if they sit one inside the other,
     * because each is looked up on its own.
     */
    @NonNull
    public final AppCompatImageView back;

    /**
     * Typed as a FrameLayout container rather than an image, so it can hold child views. A view
     * with id btn_back of any class that is not a FrameLayout makes bind throw ClassCastException.
     */
    @NonNull
    public final FrameLayout btnBack;

    @NonNull
    public final ImageView btnChangeKeyboard;

    @NonNull
    public final Button btnContinue;

    @NonNull
    public final Button btnRequest;

    /**
     * Required like every other field. The layout must always contain this view, even when no
     * error is shown, or bind fails.
     */
    @NonNull
    public final TextView errorMessage;

    @NonNull
    public final View fakeView;

    /**
     * A ConstraintLayout Guideline positions other views and draws nothing itself. It is still a
     * required child, and removing it from the layout makes bind throw.
     */
    @NonNull
    public final Guideline half;

    /**
     * The ten digit keys are separate fields rather than an array. Code that treats them uniformly
     * has to name all ten, from numZero to numNine.
     */
    @NonNull
    public final ImageView numEight;

    @NonNull
    public final ImageView numFive;

    @NonNull
    public final ImageView numFour;

    @NonNull
    public final ImageView numNine;

    /**
     * Declared as AppCompatImageView while the other nine digits are plain ImageView.
     * AppCompatImageView extends ImageView, so all ten can still be handled through ImageView
     * references.
     */
    @NonNull
    public final AppCompatImageView numOne;

    @NonNull
    public final ImageView numSeven;

    @NonNull
    public final ImageView numSix;

    @NonNull
    public final ImageView numThree;

    @NonNull
    public final ImageView numTwo;

    @NonNull
    public final ImageView numZero;

    @NonNull
    public final ImageView swapTitle;

    /**
     * The amount text and its sign are two separate TextViews. Updating one does not touch the
     * other.
     */
    @NonNull
    public final TextView textAmount;

    @NonNull
    public final TextView textAmountSign;

    @NonNull
    public final TextView textView;

    @NonNull
    public final View viewBottom;

    /**
     * Private, so the only route to an instance is bind, after all twenty-three views have been
     * found.
     */
    private KeyboardSmallBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView back, @NonNull FrameLayout btnBack,
            @NonNull ImageView btnChangeKeyboard, @NonNull Button btnContinue,
            @NonNull Button btnRequest, @NonNull TextView errorMessage, @NonNull View fakeView,
            @NonNull Guideline half, @NonNull ImageView numEight, @NonNull ImageView numFive,
            @NonNull ImageView numFour, @NonNull ImageView numNine,
            @NonNull AppCompatImageView numOne, @NonNull ImageView numSeven,
            @NonNull ImageView numSix, @NonNull ImageView numThree, @NonNull ImageView numTwo,
            @NonNull ImageView numZero, @NonNull ImageView swapTitle,
            @NonNull TextView textAmount, @NonNull TextView textAmountSign,
            @NonNull TextView textView, @NonNull View viewBottom) {
        this.rootView = rootView;
        this.back = back;
        this.btnBack = btnBack;
        this.btnChangeKeyboard = btnChangeKeyboard;
        this.btnContinue = btnContinue;
        this.btnRequest = btnRequest;
        this.errorMessage = errorMessage;
        this.fakeView = fakeView;
        this.half = half;
        this.numEight = numEight;
        this.numFive = numFive;
        this.numFour = numFour;
        this.numNine = numNine;
        this.numOne = numOne;
        this.numSeven = numSeven;
        this.numSix = numSix;
        this.numThree = numThree;
        this.numTwo = numTwo;
        this.numZero = numZero;
        this.swapTitle = swapTitle;
        this.textAmount = textAmount;
        this.textAmountSign = textAmountSign;
        this.textView = textView;
        this.viewBottom = viewBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KeyboardSmallBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching. The caller is responsible for adding
        // getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeyboardSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is deliberately passed to the inflater as false. Attaching is done below
        // only after inflation, while parent still supplies layout params for the root. If
        // attachToParent is true, parent must not be null, because addView is invoked on it.
        View root = inflater.inflate(R.layout.keyboard_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeyboardSmallBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so on failure it names the view that was missing.
        // Lookups run in alphabetical order of id, and when several views are absent only the
        // earliest in that order is reported.
        int id = R.id.back;
        // findChildViewById searches beneath rootView. Its result is assigned to the declared
        // type, so a matching id on a view of an incompatible class throws ClassCastException
        // instead of yielding null.
        AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
        if (back != null) {
            id = R.id.btn_back;
            FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack != null) {
                id = R.id.btn_change_keyboard;
                ImageView btnChangeKeyboard = ViewBindings.findChildViewById(rootView, id);
                if (btnChangeKeyboard != null) {
                    id = R.id.btn_continue;
                    Button btnContinue = ViewBindings.findChildViewById(rootView, id);
                    if (btnContinue != null) {
                        id = R.id.btn_request;
                        Button btnRequest = ViewBindings.findChildViewById(rootView, id);
                        if (btnRequest != null) {
                            id = R.id.error_message;
                            TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
                            if (errorMessage != null) {
                                id = R.id.fake_view;
                                View fakeView = ViewBindings.findChildViewById(rootView, id);
                                if (fakeView != null) {
                                    id = R.id.half;
                                    // Guideline lookups work like any other view. A null here
                                    // sends control to the throw with id equal to R.id.half.
                                    Guideline half = ViewBindings.findChildViewById(rootView, id);
                                    if (half != null) {
                                        // The digit keys are looked up in alphabetical order of
                                        // their names, not numeric order: eight, five, four, nine,
                                        // one, seven, six, three, two, zero. If both num_one and
                                        // num_zero were absent, the message would name num_one,
                                        // because it is checked first.
                                        id = R.id.num_eight;
                                        ImageView numEight = ViewBindings.findChildViewById(rootView, id);
                                        if (numEight != null) {
                                            id = R.id.num_five;
                                            ImageView numFive = ViewBindings.findChildViewById(rootView, id);
                                            if (numFive != null) {
                                                id = R.id.num_four;
                                                ImageView numFour = ViewBindings.findChildViewById(rootView, id);
                                                if (numFour != null) {
                                                    id = R.id.num_nine;
                                                    ImageView numNine = ViewBindings.findChildViewById(rootView, id);
                                                    if (numNine != null) {
                                                        id = R.id.num_one;
                                                        // Typed as AppCompatImageView, matching the numOne
                                                        // field. A plain ImageView with this id would fail
                                                        // the assignment.
                                                        AppCompatImageView numOne = ViewBindings.findChildViewById(rootView, id);
                                                        if (numOne != null) {
                                                            id = R.id.num_seven;
                                                            ImageView numSeven = ViewBindings.findChildViewById(rootView, id);
                                                            if (numSeven != null) {
                                                                id = R.id.num_six;
                                                                ImageView numSix = ViewBindings.findChildViewById(rootView, id);
                                                                if (numSix != null) {
                                                                    id = R.id.num_three;
                                                                    ImageView numThree = ViewBindings.findChildViewById(rootView, id);
                                                                    if (numThree != null) {
                                                                        id = R.id.num_two;
                                                                        ImageView numTwo = ViewBindings.findChildViewById(rootView, id);
                                                                        if (numTwo != null) {
                                                                            id = R.id.num_zero;
                                                                            ImageView numZero = ViewBindings.findChildViewById(rootView, id);
                                                                            if (numZero != null) {
                                                                                id = R.id.swap_title;
                                                                                ImageView swapTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                if (swapTitle != null) {
                                                                                    id = R.id.text_amount;
                                                                                    TextView textAmount = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (textAmount != null) {
                                                                                        id = R.id.text_amount_sign;
                                                                                        TextView textAmountSign = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (textAmountSign != null) {
                                                                                            id = R.id.textView;
                                                                                            // textView sorts after text_amount_sign because the
                                                                                            // underscore comes before the letter V in the id
                                                                                            // names' ordering, so it is resolved second to last.
                                                                                            TextView textView = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (textView != null) {
                                                                                                id = R.id.view_bottom;
                                                                                                View viewBottom = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (viewBottom != null) {
                                                                                                    // Reached only when all twenty-three lookups
                                                                                                    // succeeded. The argument order matches the
                                                                                                    // constructor's parameter list exactly, and swapping
                                                                                                    // two views of the same type here would compile but
                                                                                                    // bind them to the wrong fields.
                                                                                                    return new KeyboardSmallBinding((ConstraintLayout) rootView,
                                                                                                            back, btnBack, btnChangeKeyboard, btnContinue,
                                                                                                            btnRequest, errorMessage, fakeView, half,
                                                                                                            numEight, numFive, numFour, numNine, numOne,
                                                                                                            numSeven, numSix, numThree, numTwo, numZero,
                                                                                                            swapTitle, textAmount, textAmountSign,
                                                                                                            textView, viewBottom);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Control lands here from whichever nested if failed first. getResourceName converts the
        // stored id into a readable name of the form package:id/entry. For example, a missing
        // fake_view yields a message ending in id/fake_view after the first six lookups succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
