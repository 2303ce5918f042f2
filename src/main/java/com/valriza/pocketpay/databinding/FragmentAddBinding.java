/*
 * Binds the fragment_add layout, whose root is a CardView, to three typed child references: a
 * ConstraintLayout, an ImageView and a TextView. Inflation goes through the inflate overloads into
 * bind. bind checks the children in order and throws with the name of the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class FragmentAddBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clAdd;

  @NonNull
  public final ImageView ivSwap;

  @NonNull
  public final TextView tvGetSwapCard;

  private FragmentAddBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clAdd,
      @NonNull ImageView ivSwap, @NonNull TextView tvGetSwapCard) {
    this.rootView = rootView;
    this.clAdd = clAdd;
    this.ivSwap = ivSwap;
    this.tvGetSwapCard = tvGetSwapCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens afterwards through addView, so
    // bind always receives the CardView root.
    View root = inflater.inflate(R.layout.fragment_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checks run clAdd, then ivSwap, then tvGetSwapCard, and the first absent one is the one
      // reported.
      id = R.id.clAdd;
      ConstraintLayout clAdd = ViewBindings.findChildViewById(rootView, id);
      if (clAdd == null) {
        break missingId;
      }

      id = R.id.ivSwap;
      ImageView ivSwap = ViewBindings.findChildViewById(rootView, id);
      if (ivSwap == null) {
        break missingId;
      }

      id = R.id.tvGetSwapCard;
      TextView tvGetSwapCard = ViewBindings.findChildViewById(rootView, id);
      if (tvGetSwapCard == null) {
        break missingId;
      }

      // A layout whose root is not a CardView fails this cast with ClassCastException.
      return new FragmentAddBinding((CardView) rootView, clAdd, ivSwap, tvGetSwapCard);
    }
    // id still holds the ID that caused the break, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
