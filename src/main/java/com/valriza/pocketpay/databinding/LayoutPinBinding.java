/*
 * Inflates layout_pin or binds an existing instance, exposing its ConstraintLayout root together
 * with four AppCompatImageViews, four plain Views and four AppCompatTextViews. bind resolves the
 * twelve child ids in a fixed order and creates the binding only when all of them are found.
 * Otherwise it throws NullPointerException with the resource name of the first one missing. Unlike
 * the other fields, clNip is not looked up: it is the root view itself, so clNip and getRoot()
 * return the same object.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class LayoutPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is assigned the cast root view in bind, not a looked-up child, so changes made
   * through it apply to the whole layout.
   */
  @NonNull
  public final ConstraintLayout clNip;

  @NonNull
  public final AppCompatImageView nipFour;

  @NonNull
  public final AppCompatImageView nipOne;

  @NonNull
  public final AppCompatImageView nipThree;

  @NonNull
  public final AppCompatImageView nipTwo;

  /**
   * The space fields are typed as View, so a widget of any type with these ids passes the lookup.
   */
  @NonNull
  public final View spaceFour;

  @NonNull
  public final View spaceOne;

  @NonNull
  public final View spaceThree;

  @NonNull
  public final View spaceTwo;

  @NonNull
  public final AppCompatTextView tvNipFour;

  @NonNull
  public final AppCompatTextView tvNipOne;

  @NonNull
  public final AppCompatTextView tvNipThree;

  @NonNull
  public final AppCompatTextView tvNipTwo;

  /**
   * All fourteen references are stored as passed; bind ensures none of them is null.
   */
  private LayoutPinBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clNip,
      @NonNull AppCompatImageView nipFour, @NonNull AppCompatImageView nipOne,
      @NonNull AppCompatImageView nipThree, @NonNull AppCompatImageView nipTwo,
      @NonNull View spaceFour, @NonNull View spaceOne, @NonNull View spaceThree,
      @NonNull View spaceTwo, @NonNull AppCompatTextView tvNipFour,
      @NonNull AppCompatTextView tvNipOne, @NonNull AppCompatTextView tvNipThree,
      @NonNull AppCompatTextView tvNipTwo) {
    this.rootView = rootView;
    this.clNip = clNip;
    this.nipFour = nipFour;
    this.nipOne = nipOne;
    this.nipThree = nipThree;
    this.nipTwo = nipTwo;
    this.spaceFour = spaceFour;
    this.spaceOne = spaceOne;
    this.spaceThree = spaceThree;
    this.spaceTwo = spaceTwo;
    this.tvNipFour = tvNipFour;
    this.tvNipOne = tvNipOne;
    this.tvNipThree = tvNipThree;
    this.tvNipTwo = tvNipTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pin, parent, false);
    if (attachToParent) {
      // addView needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPinBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself is cast rather than searched for; a root that is not a ConstraintLayout
      // throws ClassCastException here, before any child lookup runs.
      ConstraintLayout clNip = (ConstraintLayout) rootView;

      // The lookups follow field order: the image views (four, one, three, two), then the spaces,
      // then the text views; the first null stops the chain.
      id = R.id.nip_four;
      AppCompatImageView nipFour = ViewBindings.findChildViewById(rootView, id);
      if (nipFour == null) {
        break missingId;
      }

      id = R.id.nip_one;
      AppCompatImageView nipOne = ViewBindings.findChildViewById(rootView, id);
      if (nipOne == null) {
        break missingId;
      }

      id = R.id.nip_three;
      AppCompatImageView nipThree = ViewBindings.findChildViewById(rootView, id);
      if (nipThree == null) {
        break missingId;
      }

      id = R.id.nip_two;
      AppCompatImageView nipTwo = ViewBindings.findChildViewById(rootView, id);
      if (nipTwo == null) {
        break missingId;
      }

      id = R.id.space_four;
      View spaceFour = ViewBindings.findChildViewById(rootView, id);
      if (spaceFour == null) {
        break missingId;
      }

      id = R.id.space_one;
      View spaceOne = ViewBindings.findChildViewById(rootView, id);
      if (spaceOne == null) {
        break missingId;
      }

      id = R.id.space_three;
      View spaceThree = ViewBindings.findChildViewById(rootView, id);
      if (spaceThree == null) {
        break missingId;
      }

      id = R.id.space_two;
      View spaceTwo = ViewBindings.findChildViewById(rootView, id);
      if (spaceTwo == null) {
        break missingId;
      }

      // Reaching this point means all eight image and space views were found, so a missing
      // tv_nip_four would be the one reported.
      id = R.id.tv_nip_four;
      AppCompatTextView tvNipFour = ViewBindings.findChildViewById(rootView, id);
      if (tvNipFour == null) {
        break missingId;
      }

      id = R.id.tv_nip_one;
      AppCompatTextView tvNipOne = ViewBindings.findChildViewById(rootView, id);
      if (tvNipOne == null) {
        break missingId;
      }

      id = R.id.tv_nip_three;
      AppCompatTextView tvNipThree = ViewBindings.findChildViewById(rootView, id);
      if (tvNipThree == null) {
        break missingId;
      }

      id = R.id.tv_nip_two;
      AppCompatTextView tvNipTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvNipTwo == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so that field refers to the same
      // view as clNip.
      return new LayoutPinBinding((ConstraintLayout) rootView, clNip, nipFour, nipOne, nipThree,
          nipTwo, spaceFour, spaceOne, spaceThree, spaceTwo, tvNipFour, tvNipOne, tvNipThree,
          tvNipTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
