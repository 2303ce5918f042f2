/*
 * Binds the keyboard_finger_auth_view layout, keeping its root ConstraintLayout and seven required
 * children: four ImageViews, two TextViews and one plain View. The two inflate overloads build the
 * tree from the layout and then delegate to bind, which looks up each child by id in a fixed
 * order. The object is built only after every lookup has succeeded, so all public fields are
 * non-null. If any child is absent, no binding is returned and the first absent id is reported.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class KeyboardFingerAuthViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnChangeKeyboard;

  @NonNull
  public final TextView editValue;

  @NonNull
  public final ImageView imageFinger;

  @NonNull
  public final ImageView swapTitle;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final View viewBottom;

  private KeyboardFingerAuthViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnChangeKeyboard,
      @NonNull TextView editValue, @NonNull ImageView imageFinger, @NonNull ImageView swapTitle,
      @NonNull TextView textView2, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnChangeKeyboard = btnChangeKeyboard;
    this.editValue = editValue;
    this.imageFinger = imageFinger;
    this.swapTitle = swapTitle;
    this.textView2 = textView2;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardFingerAuthViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardFingerAuthViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred here, so the parent, when given, only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.keyboard_finger_auth_view, parent, false);
    if (attachToParent) {
      // This branch requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardFingerAuthViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_change_keyboard;
      ImageView btnChangeKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeKeyboard == null) {
        break missingId;
      }

      id = R.id.edit_value;
      TextView editValue = ViewBindings.findChildViewById(rootView, id);
      if (editValue == null) {
        break missingId;
      }

      id = R.id.image_finger;
      ImageView imageFinger = ViewBindings.findChildViewById(rootView, id);
      if (imageFinger == null) {
        break missingId;
      }

      id = R.id.swap_title;
      ImageView swapTitle = ViewBindings.findChildViewById(rootView, id);
      if (swapTitle == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // Typed as a plain View, so any view class carrying the view_bottom id satisfies this
      // lookup.
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise this throws
      // ClassCastException.
      return new KeyboardFingerAuthViewBinding((ConstraintLayout) rootView, btnBack,
          btnChangeKeyboard, editValue, imageFinger, swapTitle, textView2, viewBottom);
    }
    // Example: if both edit_value and textView2 are absent, edit_value is looked up first, so the
    // message ends with a name of the form package:id/edit_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
