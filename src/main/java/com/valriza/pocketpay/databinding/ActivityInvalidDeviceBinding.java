/*
 * Binds the activity_invalid_device layout: a ConstraintLayout root with a help button and a title
 * text view. The inflate methods inflate the layout and pass its root to bind. bind requires both
 * children and otherwise throws a NullPointerException naming the absent id.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class ActivityInvalidDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button help;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so bind is the only caller and both views are already known to be non-null.
   */
  private ActivityInvalidDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull Button help,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.help = help;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvalidDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvalidDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root is returned; attaching is done by the addView below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_invalid_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvalidDeviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // help is checked before txt_title, so a layout missing both reports help.
    missingId: {
      id = R.id.help;
      Button help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new ActivityInvalidDeviceBinding((ConstraintLayout) rootView, help, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
