/*
 * Gives typed access to the layout_text_underline resource: an image and a FrameLayout inside a
 * LinearLayout root. bind looks up image_keyboard and then wrapper_number, throwing on the first
 * one absent. layout_2 is not looked up: it is the root cast to LinearLayout, so layout_2 and
 * getRoot() are the same object.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class LayoutTextUnderlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageKeyboard;

  /**
   * Set from the root itself in bind, so it is never distinct from rootView.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final FrameLayout wrapperNumber;

  private LayoutTextUnderlineBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageKeyboard, @NonNull LinearLayout layout2,
      @NonNull FrameLayout wrapperNumber) {
    this.rootView = rootView;
    this.imageKeyboard = imageKeyboard;
    this.layout_2 = layout2;
    this.wrapperNumber = wrapperNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextUnderlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextUnderlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_text_underline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextUnderlineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image_keyboard;
      ImageView imageKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (imageKeyboard == null) {
        break missingId;
      }

      // This cast sits between the two lookups. A root that is not a LinearLayout throws
      // ClassCastException only after image_keyboard was found; if image_keyboard is missing, the
      // NullPointerException comes first.
      LinearLayout layout2 = (LinearLayout) rootView;

      id = R.id.wrapper_number;
      FrameLayout wrapperNumber = ViewBindings.findChildViewById(rootView, id);
      if (wrapperNumber == null) {
        break missingId;
      }

      return new LayoutTextUnderlineBinding((LinearLayout) rootView, imageKeyboard, layout2,
          wrapperNumber);
    }
    // Example: a layout lacking wrapper_number passes the first check and the cast, then breaks
    // with id set to R.id.wrapper_number, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
