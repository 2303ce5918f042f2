/*
 * Wraps one inflated my_accounts_item layout in an object whose final fields point at its eleven
 * named child views, so callers reach them without repeated lookups. Both inflate overloads end in
 * bind, which looks up each child by id. It then either builds the binding through the private
 * constructor or throws if any child is absent. The root is kept as a ConstraintLayout and
 * returned by getRoot, and every field is set once in the constructor.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class MyAccountsItemBinding implements ViewBinding {
    /**
     * The inflated root itself. bind casts it to ConstraintLayout only after every child lookup
     * succeeds, so a missing child is reported before a wrong root type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardItem;

    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final Guideline gl;

    @NonNull
    public final ImageView ivCardStatus;

    @NonNull
    public final ImageView ivCardType;

    @NonNull
    public final ImageView ivDeleteCard;

    @NonNull
    public final TextView tvBank;

    @NonNull
    public final TextView tvCardDescription;

    @NonNull
    public final TextView tvCardType;

    @NonNull
    public final TextView tvCardTypeClabe;

    @NonNull
    public final TextView tvNeedAction;

    private MyAccountsItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardItem,
            @NonNull ConstraintLayout clContainer, @NonNull Guideline gl,
            @NonNull ImageView ivCardStatus, @NonNull ImageView ivCardType,
            @NonNull ImageView ivDeleteCard, @NonNull TextView tvBank,
            @NonNull TextView tvCardDescription, @NonNull TextView tvCardType,
            @NonNull TextView tvCardTypeClabe, @NonNull TextView tvNeedAction) {
        this.rootView = rootView;
        this.cardItem = cardItem;
        this.clContainer = clContainer;
        this.gl = gl;
        this.ivCardStatus = ivCardStatus;
        this.ivCardType = ivCardType;
        this.ivDeleteCard = ivDeleteCard;
        this.tvBank = tvBank;
        this.tvCardDescription = tvCardDescription;
        this.tvCardType = tvCardType;
        this.tvCardTypeClabe = tvCardTypeClabe;
        this.tvNeedAction = tvNeedAction;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyAccountsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached and the root's layout_ attributes get no params from
        // a container. Use the three-argument overload when the view goes into a known ViewGroup.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyAccountsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params from it, and the hard-coded false
        // keeps it from attaching. Attaching is done by hand below, and the result still goes
        // through bind.
        View root = inflater.inflate(R.layout.my_accounts_item, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyAccountsItemBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing child can be reported by name.
        int id;
        // A failed lookup breaks out of this labeled block with id still holding the missing view
        // and falls through to the throw. Lookups run in the listed order, so only the first
        // missing id is reported. For example, if card_item exists but cl_container does not, the
        // message names cl_container.
        missingId: {
            id = R.id.card_item;
            CardView cardItem = ViewBindings.findChildViewById(rootView, id);
            if (cardItem == null) {
                break missingId;
            }

            id = R.id.cl_container;
            ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
            if (clContainer == null) {
                break missingId;
            }

            id = R.id.gl;
            Guideline gl = ViewBindings.findChildViewById(rootView, id);
            if (gl == null) {
                break missingId;
            }

            id = R.id.iv_card_status;
            ImageView ivCardStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivCardStatus == null) {
                break missingId;
            }

            id = R.id.iv_card_type;
            ImageView ivCardType = ViewBindings.findChildViewById(rootView, id);
            if (ivCardType == null) {
                break missingId;
            }

            id = R.id.iv_delete_card;
            ImageView ivDeleteCard = ViewBindings.findChildViewById(rootView, id);
            if (ivDeleteCard == null) {
                break missingId;
            }

            id = R.id.tv_bank;
            TextView tvBank = ViewBindings.findChildViewById(rootView, id);
            if (tvBank == null) {
                break missingId;
            }

            id = R.id.tv_card_description;
            TextView tvCardDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvCardDescription == null) {
                break missingId;
            }

            id = R.id.tv_card_type;
            TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
            if (tvCardType == null) {
                break missingId;
            }

            id = R.id.tv_card_type_clabe;
            TextView tvCardTypeClabe = ViewBindings.findChildViewById(rootView, id);
            if (tvCardTypeClabe == null) {
                break missingId;
            }

            id = R.id.tv_need_action;
            TextView tvNeedAction = ViewBindings.findChildViewById(rootView, id);
            if (tvNeedAction == null) {
                break missingId;
            }

            return new MyAccountsItemBinding((ConstraintLayout) rootView, cardItem, clContainer, gl,
                    ivCardStatus, ivCardType, ivDeleteCard, tvBank, tvCardDescription, tvCardType,
                    tvCardTypeClabe, tvNeedAction);
        }
        // getResourceName turns the int id into a readable package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means a layout that lacks any child fails at bind time, not later on a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
