/*
 * Wraps the views of the fragment_my_cards_section_swap_card layout so that callers reach each one
 * through a typed field. inflate builds the view tree from the layout and hands it to bind, and
 * callers that already hold a tree can call bind themselves. bind looks up all twenty-eight
 * children by id in a fixed order and stops at the first one it cannot find, throwing with that
 * id's resource name. Only when every lookup succeeds does it cast the root and call the private
 * constructor, so no field of a returned instance is ever null. Unlike the section binding, this
 * class has no public field for the root; callers reach it only through getRoot.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;
import com.valriza.pocketpay.view.SwitchSwap;

public final class FragmentMyCardsSectionSwapCardBinding implements ViewBinding {
    /**
     * The view given to bind, kept only for getRoot. No public field exposes it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Typed as the app's own SwitchSwap class, so the view under active_card must be that class or
     * a subclass, or bind fails on the cast.
     */
    @NonNull
    public final SwitchSwap activeCard;

    /**
     * Typed as plain View, so bind accepts any view class under background_clabe_note. Callers get
     * only View methods unless they cast.
     */
    @NonNull
    public final android.view.View backgroundClabeNote;

    @NonNull
    public final android.widget.LinearLayout backgroundIntroduction;

    @NonNull
    public final android.view.View bgForSeeMore;

    @NonNull
    public final android.widget.LinearLayout btnDefaultCard;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clInfo;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clMainContainer;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clOptionPin;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clOptions;

    /**
     * cv_active and cv_inactive are separate required lookups. Removing either one from the layout
     * makes bind throw, even if no code ever uses that field.
     */
    @NonNull
    public final androidx.cardview.widget.CardView cvActive;

    @NonNull
    public final androidx.cardview.widget.CardView cvInactive;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBtnDefaultCard;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCard;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCardInactive;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCopyClabeSuccessful;

    @NonNull
    public final android.widget.LinearLayout llCopyClabe;

    @NonNull
    public final android.widget.LinearLayout llCopyClabeSuccessful;

    @NonNull
    public final android.widget.LinearLayout llHep;

    @NonNull
    public final android.widget.TextView loseMyCard;

    @NonNull
    public final android.widget.LinearLayout sample;

    @NonNull
    public final android.widget.TextView tvBtnDefaultCard;

    @NonNull
    public final android.widget.TextView tvCardNumber;

    @NonNull
    public final android.widget.TextView tvCardNumberTitle;

    @NonNull
    public final android.widget.TextView tvClabe;

    @NonNull
    public final android.widget.TextView tvClabeTitle;

    /**
     * Declared as View, unlike the other fields starting with tv, which are TextView. bind
     * therefore accepts any view class under tv_close_introduction, and callers must cast before
     * using text methods.
     */
    @NonNull
    public final android.view.View tvCloseIntroduction;

    @NonNull
    public final android.widget.TextView tvPinOption;

    @NonNull
    public final android.widget.TextView tvSource;

    /**
     * Takes the root followed by the twenty-eight children in the same order as the fields. Many
     * parameters share a type, such as the eight TextView and four ConstraintLayout arguments, so
     * swapping two of them in the call from bind still compiles but wires fields to the wrong
     * views.
     */
    private FragmentMyCardsSectionSwapCardBinding(
        @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
        @NonNull SwitchSwap activeCard, @NonNull android.view.View backgroundClabeNote,
        @NonNull android.widget.LinearLayout backgroundIntroduction,
        @NonNull android.view.View bgForSeeMore, @NonNull android.widget.LinearLayout btnDefaultCard,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout clInfo,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout clMainContainer,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout clOptionPin,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout clOptions,
        @NonNull androidx.cardview.widget.CardView cvActive,
        @NonNull androidx.cardview.widget.CardView cvInactive,
        @NonNull androidx.appcompat.widget.AppCompatImageView ivBtnDefaultCard,
        @NonNull androidx.appcompat.widget.AppCompatImageView ivCard,
        @NonNull androidx.appcompat.widget.AppCompatImageView ivCardInactive,
        @NonNull androidx.appcompat.widget.AppCompatImageView ivCopyClabeSuccessful,
        @NonNull android.widget.LinearLayout llCopyClabe,
        @NonNull android.widget.LinearLayout llCopyClabeSuccessful,
        @NonNull android.widget.LinearLayout llHep, @NonNull android.widget.TextView loseMyCard,
        @NonNull android.widget.LinearLayout sample,
        @NonNull android.widget.TextView tvBtnDefaultCard,
        @NonNull android.widget.TextView tvCardNumber,
        @NonNull android.widget.TextView tvCardNumberTitle,
        @NonNull android.widget.TextView tvClabe, @NonNull android.widget.TextView tvClabeTitle,
        @NonNull android.view.View tvCloseIntroduction,
        @NonNull android.widget.TextView tvPinOption, @NonNull android.widget.TextView tvSource) {
        this.rootView = rootView;
        this.activeCard = activeCard;
        this.backgroundClabeNote = backgroundClabeNote;
        this.backgroundIntroduction = backgroundIntroduction;
        this.bgForSeeMore = bgForSeeMore;
        this.btnDefaultCard = btnDefaultCard;
        this.clInfo = clInfo;
        this.clMainContainer = clMainContainer;
        this.clOptionPin = clOptionPin;
        this.clOptions = clOptions;
        this.cvActive = cvActive;
        this.cvInactive = cvInactive;
        this.ivBtnDefaultCard = ivBtnDefaultCard;
        this.ivCard = ivCard;
        this.ivCardInactive = ivCardInactive;
        this.ivCopyClabeSuccessful = ivCopyClabeSuccessful;
        this.llCopyClabe = llCopyClabe;
        this.llCopyClabeSuccessful = llCopyClabeSuccessful;
        this.llHep = llHep;
        this.loseMyCard = loseMyCard;
        this.sample = sample;
        this.tvBtnDefaultCard = tvBtnDefaultCard;
        this.tvCardNumber = tvCardNumber;
        this.tvCardNumberTitle = tvCardNumberTitle;
        this.tvClabe = tvClabe;
        this.tvClabeTitle = tvClabeTitle;
        this.tvCloseIntroduction = tvCloseIntroduction;
        this.tvPinOption = tvPinOption;
        this.tvSource = tvSource;
    }

    /**
     * Narrows the return type from View to ConstraintLayout, so callers get layout-specific
     * methods without casting. It returns the same object on every call.
     */
    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyCardsSectionSwapCardBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root element's layout parameters are not applied
        // and the caller must place the view in a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyCardsSectionSwapCardBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; passing parent only shapes the layout
        // parameters. Attaching happens below and needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_my_cards_section_swap_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any attach, so a missing child throws with the view already added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentMyCardsSectionSwapCardBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. It is set before each search, so when a break
        // leaves the labelled block, id names the first required view that was absent.
        int id;
        missingId: {
            id = R.id.active_card;
            // The result is cast to SwitchSwap when it is assigned. A view of another class with
            // this id throws ClassCastException rather than breaking out with a missing-view
            // message.
            SwitchSwap activeCard = ViewBindings.findChildViewById(rootView, id);
            if (activeCard == null) {
                break missingId;
            }

            id = R.id.background_clabe_note;
            View backgroundClabeNote = ViewBindings.findChildViewById(rootView, id);
            if (backgroundClabeNote == null) {
                break missingId;
            }

            id = R.id.background_introduction;
            LinearLayout backgroundIntroduction = ViewBindings.findChildViewById(rootView, id);
            if (backgroundIntroduction == null) {
                break missingId;
            }

            id = R.id.bg_for_see_more;
            View bgForSeeMore = ViewBindings.findChildViewById(rootView, id);
            if (bgForSeeMore == null) {
                break missingId;
            }

            id = R.id.btn_default_card;
            LinearLayout btnDefaultCard = ViewBindings.findChildViewById(rootView, id);
            if (btnDefaultCard == null) {
                break missingId;
            }

            id = R.id.cl_info;
            ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
            if (clInfo == null) {
                break missingId;
            }

            id = R.id.cl_main_container;
            ConstraintLayout clMainContainer = ViewBindings.findChildViewById(rootView, id);
            if (clMainContainer == null) {
                break missingId;
            }

            id = R.id.cl_option_pin;
            ConstraintLayout clOptionPin = ViewBindings.findChildViewById(rootView, id);
            if (clOptionPin == null) {
                break missingId;
            }

            id = R.id.cl_options;
            ConstraintLayout clOptions = ViewBindings.findChildViewById(rootView, id);
            if (clOptions == null) {
                break missingId;
            }

            // Same pattern as every step: set id, search below rootView, then break on null.
            // Changing this order changes which id gets reported when several views are absent.
            id = R.id.cv_active;
            CardView cvActive = ViewBindings.findChildViewById(rootView, id);
            if (cvActive == null) {
                break missingId;
            }

            id = R.id.cv_inactive;
            CardView cvInactive = ViewBindings.findChildViewById(rootView, id);
            if (cvInactive == null) {
                break missingId;
            }

            id = R.id.iv_btn_default_card;
            AppCompatImageView ivBtnDefaultCard = ViewBindings.findChildViewById(rootView, id);
            if (ivBtnDefaultCard == null) {
                break missingId;
            }

            id = R.id.iv_card;
            AppCompatImageView ivCard = ViewBindings.findChildViewById(rootView, id);
            if (ivCard == null) {
                break missingId;
            }

            id = R.id.iv_card_inactive;
            AppCompatImageView ivCardInactive = ViewBindings.findChildViewById(rootView, id);
            if (ivCardInactive == null) {
                break missingId;
            }

            id = R.id.iv_copy_clabe_successful;
            AppCompatImageView ivCopyClabeSuccessful = ViewBindings.findChildViewById(rootView, id);
            if (ivCopyClabeSuccessful == null) {
                break missingId;
            }

            id = R.id.ll_copy_clabe;
            LinearLayout llCopyClabe = ViewBindings.findChildViewById(rootView, id);
            if (llCopyClabe == null) {
                break missingId;
            }

            id = R.id.ll_copy_clabe_successful;
            LinearLayout llCopyClabeSuccessful = ViewBindings.findChildViewById(rootView, id);
            if (llCopyClabeSuccessful == null) {
                break missingId;
            }

            id = R.id.ll_hep;
            LinearLayout llHep = ViewBindings.findChildViewById(rootView, id);
            if (llHep == null) {
                break missingId;
            }

            id = R.id.lose_my_card;
            TextView loseMyCard = ViewBindings.findChildViewById(rootView, id);
            if (loseMyCard == null) {
                break missingId;
            }

            id = R.id.sample;
            LinearLayout sample = ViewBindings.findChildViewById(rootView, id);
            if (sample == null) {
                break missingId;
            }

            id = R.id.tv_btn_default_card;
            TextView tvBtnDefaultCard = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnDefaultCard == null) {
                break missingId;
            }

            id = R.id.tv_card_number;
            TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCardNumber == null) {
                break missingId;
            }

            id = R.id.tv_card_number_title;
            TextView tvCardNumberTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCardNumberTitle == null) {
                break missingId;
            }

            id = R.id.tv_clabe;
            TextView tvClabe = ViewBindings.findChildViewById(rootView, id);
            if (tvClabe == null) {
                break missingId;
            }

            id = R.id.tv_clabe_title;
            TextView tvClabeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvClabeTitle == null) {
                break missingId;
            }

            // Searched as View, so the null check is the only requirement for this id; its class
            // is never tested.
            id = R.id.tv_close_introduction;
            View tvCloseIntroduction = ViewBindings.findChildViewById(rootView, id);
            if (tvCloseIntroduction == null) {
                break missingId;
            }

            id = R.id.tv_pin_option;
            TextView tvPinOption = ViewBindings.findChildViewById(rootView, id);
            if (tvPinOption == null) {
                break missingId;
            }

            id = R.id.tv_source;
            TextView tvSource = ViewBindings.findChildViewById(rootView, id);
            if (tvSource == null) {
                break missingId;
            }

            // rootView is cast only after all twenty-eight lookups succeed, so a root that is not
            // a ConstraintLayout throws ClassCastException only when every child was found.
            return new FragmentMyCardsSectionSwapCardBinding((ConstraintLayout) rootView, activeCard,
                    backgroundClabeNote, backgroundIntroduction, bgForSeeMore, btnDefaultCard,
                    clInfo, clMainContainer, clOptionPin, clOptions, cvActive, cvInactive,
                    ivBtnDefaultCard, ivCard, ivCardInactive, ivCopyClabeSuccessful, llCopyClabe,
                    llCopyClabeSuccessful, llHep, loseMyCard, sample, tvBtnDefaultCard,
                    tvCardNumber, tvCardNumberTitle, tvClabe, tvClabeTitle, tvCloseIntroduction,
                    tvPinOption, tvSource);
        }
        // Reached only by a break. For example, if tv_pin_option is absent, every earlier lookup
        // has passed, id holds R.id.tv_pin_option, and the message ends with that entry's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
