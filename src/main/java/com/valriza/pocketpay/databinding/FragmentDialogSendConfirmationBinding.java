/*
 * Binds the fragment_dialog_send_confirmation layout, a FrameLayout root whose only exposed child
 * is a background view. With one required child, bind checks it directly rather than through a
 * labeled block. It throws with the ID's name when the child is absent.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class FragmentDialogSendConfirmationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View background;

  private FragmentDialogSendConfirmationBinding(@NonNull FrameLayout rootView,
      @NonNull View background) {
    this.rootView = rootView;
    this.background = background;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogSendConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogSendConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_send_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogSendConfirmationBinding bind(@NonNull View rootView) {
    // findChildViewById returns null when no view with this ID is in the tree, which leads to the
    // exception below.
    View background = ViewBindings.findChildViewById(rootView, R.id.background);
    if (background == null) {
      String missingId = rootView.getResources().getResourceName(R.id.background);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new FragmentDialogSendConfirmationBinding((FrameLayout) rootView, background);
  }
}
