/*
 * Binds the atm_cash_out_mount_item layout, whose ConstraintLayout root doubles as clBackground
 * and which holds one tvAmount text view. inflate builds the tree, attaches it if asked, and
 * passes it to bind. bind casts the root and looks up tvAmount, throwing a NullPointerException
 * naming tvAmount if it is absent.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class AtmCashOutMountItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBackground;

  @NonNull
  public final AppCompatTextView tvAmount;

  private AtmCashOutMountItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBackground, @NonNull AppCompatTextView tvAmount) {
    this.rootView = rootView;
    this.clBackground = clBackground;
    this.tvAmount = tvAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtmCashOutMountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtmCashOutMountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; attaching is left to the following
    // lines.
    View root = inflater.inflate(R.layout.atm_cash_out_mount_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtmCashOutMountItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clBackground and the stored root are the same object, cast once before the lookup; a
      // non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout clBackground = (ConstraintLayout) rootView;

      id = R.id.tvAmount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      return new AtmCashOutMountItemBinding((ConstraintLayout) rootView, clBackground, tvAmount);
    }
    // Only tvAmount can be missing here, so the message always names tvAmount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
