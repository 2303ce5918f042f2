/*
 * Binds the layout_four_dots_pin layout to typed fields: a button, an inner ConstraintLayout, four
 * image views and four plain View children, under a ConstraintLayout root. inflate produces the
 * root and hands it to bind. bind resolves all ten child IDs in a fixed order and constructs the
 * binding only when every lookup succeeds. The first failure ends the lookups and throws, naming
 * that ID. Each field is final and set once in the private constructor, so callers can read any of
 * them without null checks.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class LayoutFourDotsPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  /**
   * A nested ConstraintLayout, found as a child of the root rather than being the root itself.
   */
  @NonNull
  public final ConstraintLayout clNip;

  /**
   * ed1 through ed4 are image views, not text fields, despite sharing one naming pattern.
   */
  @NonNull
  public final AppCompatImageView ed1;

  @NonNull
  public final AppCompatImageView ed2;

  @NonNull
  public final AppCompatImageView ed3;

  @NonNull
  public final AppCompatImageView ed4;

  /**
   * The space fields are typed as plain View, so callers get only base View methods.
   */
  @NonNull
  public final View spaceFour;

  @NonNull
  public final View spaceOne;

  @NonNull
  public final View spaceThree;

  @NonNull
  public final View spaceTwo;

  /**
   * Parameter order follows the alphabetical field order, which puts spaceFour before spaceOne.
   * Callers pass by position, so that order must match bind's call below.
   */
  private LayoutFourDotsPinBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOk,
      @NonNull ConstraintLayout clNip, @NonNull AppCompatImageView ed1,
      @NonNull AppCompatImageView ed2, @NonNull AppCompatImageView ed3,
      @NonNull AppCompatImageView ed4, @NonNull View spaceFour, @NonNull View spaceOne,
      @NonNull View spaceThree, @NonNull View spaceTwo) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.clNip = clNip;
    this.ed1 = ed1;
    this.ed2 = ed2;
    this.ed3 = ed3;
    this.ed4 = ed4;
    this.spaceFour = spaceFour;
    this.spaceOne = spaceOne;
    this.spaceThree = spaceThree;
    this.spaceTwo = spaceTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFourDotsPinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFourDotsPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never attached by the inflater, so the value here is always the layout root
    // that bind expects. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_four_dots_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFourDotsPinBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing view ID.
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // clNip is looked up under the root the same way as the other children, and is not treated
      // as the root.
      id = R.id.cl_nip;
      ConstraintLayout clNip = ViewBindings.findChildViewById(rootView, id);
      if (clNip == null) {
        break missingId;
      }

      id = R.id.ed1;
      AppCompatImageView ed1 = ViewBindings.findChildViewById(rootView, id);
      if (ed1 == null) {
        break missingId;
      }

      id = R.id.ed2;
      AppCompatImageView ed2 = ViewBindings.findChildViewById(rootView, id);
      if (ed2 == null) {
        break missingId;
      }

      id = R.id.ed3;
      AppCompatImageView ed3 = ViewBindings.findChildViewById(rootView, id);
      if (ed3 == null) {
        break missingId;
      }

      id = R.id.ed4;
      AppCompatImageView ed4 = ViewBindings.findChildViewById(rootView, id);
      if (ed4 == null) {
        break missingId;
      }

      // Space lookups run four, one, three, two, so if space_one and space_three were both absent,
      // the error would name space_one.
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

      // Needs the layout root to be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutFourDotsPinBinding((ConstraintLayout) rootView, btnOk, clNip, ed1, ed2, ed3,
          ed4, spaceFour, spaceOne, spaceThree, spaceTwo);
    }
    // Reached with id at the failing lookup. For example, if ed3 is missing, btn_ok, cl_nip, ed1
    // and ed2 resolve first, then id stays R.id.ed3 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
