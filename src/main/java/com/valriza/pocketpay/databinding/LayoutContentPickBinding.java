/*
 * Turns the layout_content_pick view tree into an object with typed references to its
 * ConstraintLayout root and three TextViews. The inflate overloads create the tree and pass it to
 * bind. bind looks up the three IDs in order and throws NullPointerException naming the first one
 * missing. The private constructor is called only when all three are found.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

/**
 * Instances come only from bind, so each public TextView is non-null.
 */
public final class LayoutContentPickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtBank;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtType;

  /**
   * Stores views that bind has already checked; it does no checking itself.
   */
  private LayoutContentPickBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtBank,
      @NonNull TextView txtNumber, @NonNull TextView txtType) {
    this.rootView = rootView;
    this.txtBank = txtBank;
    this.txtNumber = txtNumber;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContentPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContentPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so root is always the inflated layout. A null parent
    // with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_content_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if txt_bank is found but txt_number is not, the block exits at the second check and
   * the exception names txt_number.
   */
  @NonNull
  public static LayoutContentPickBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.txt_bank;
      TextView txtBank = ViewBindings.findChildViewById(rootView, id);
      if (txtBank == null) {
        break missingId;
      }

      id = R.id.txt_number;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new LayoutContentPickBinding((ConstraintLayout) rootView, txtBank, txtNumber, txtType);
    }
    // id holds the ID of the failed check because each check assigns it just before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
