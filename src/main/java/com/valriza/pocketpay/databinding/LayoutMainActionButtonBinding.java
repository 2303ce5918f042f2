/*
 * Binds the main action button layout: a Button, an ImageView and a TextView found by id, plus
 * llButton, which is the root view itself. inflate builds the tree and hands it to bind, which
 * checks the three lookups in order and then builds the binding through the private constructor.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class LayoutMainActionButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnMain;

  @NonNull
  public final ImageView ivMain;

  /**
   * Refers to the same object as rootView and getRoot, so changes made through either reference
   * act on one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout llButton;

  @NonNull
  public final TextView tvMain;

  private LayoutMainActionButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnMain, @NonNull ImageView ivMain, @NonNull ConstraintLayout llButton,
      @NonNull TextView tvMain) {
    this.rootView = rootView;
    this.btnMain = btnMain;
    this.ivMain = ivMain;
    this.llButton = llButton;
    this.tvMain = tvMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, so attachToParent true needs a non-null parent or that
    // call throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_main_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainActionButtonBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnMain;
      Button btnMain = ViewBindings.findChildViewById(rootView, id);
      if (btnMain == null) {
        break missingId;
      }

      id = R.id.ivMain;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      // The root's own id is not searched for, so llButton can never be reported missing. This
      // cast throws ClassCastException before tvMain is looked up if the root is not a
      // ConstraintLayout.
      ConstraintLayout llButton = (ConstraintLayout) rootView;

      id = R.id.tvMain;
      TextView tvMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMain == null) {
        break missingId;
      }

      // rootView and llButton are the same object, passed twice so that both the private root and
      // the public field are set.
      return new LayoutMainActionButtonBinding((ConstraintLayout) rootView, btnMain, ivMain,
          llButton, tvMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
