/*
 * Holds typed references to the views of the layout_edit_card_number layout so callers reach them
 * without their own ID lookups. Both inflate overloads end in bind, which looks up four child
 * views by ID in a fixed order and builds the instance only when every one is found. Otherwise
 * bind throws, naming the first ID it could not find. The fields are final and set once in the
 * private constructor, so a built instance always carries all four views.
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

import com.google.android.material.textfield.TextInputLayout;
import com.valriza.pocketpay.R;
import com.valriza.pocketpay.view.MonitorEditText;

public final class LayoutEditCardNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MonitorEditText editCardName;

  @NonNull
  public final AppCompatTextView imageCamera;

  @NonNull
  public final AppCompatImageView ivBrand;

  @NonNull
  public final TextInputLayout layoutCardName;

  private LayoutEditCardNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull MonitorEditText editCardName, @NonNull AppCompatTextView imageCamera,
      @NonNull AppCompatImageView ivBrand, @NonNull TextInputLayout layoutCardName) {
    this.rootView = rootView;
    this.editCardName = editCardName;
    this.imageCamera = imageCamera;
    this.ivBrand = ivBrand;
    this.layoutCardName = layoutCardName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditCardNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditCardNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand below, so bind always receives the
    // layout's own root rather than the parent. Passing parent still lets the inflater build
    // matching layout params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_edit_card_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditCardNumberBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing view ID.
    int id;
    missingId: {
      id = R.id.edit_card_name;
      MonitorEditText editCardName = ViewBindings.findChildViewById(rootView, id);
      if (editCardName == null) {
        break missingId;
      }

      id = R.id.image_camera;
      AppCompatTextView imageCamera = ViewBindings.findChildViewById(rootView, id);
      if (imageCamera == null) {
        break missingId;
      }

      id = R.id.iv_brand;
      AppCompatImageView ivBrand = ViewBindings.findChildViewById(rootView, id);
      if (ivBrand == null) {
        break missingId;
      }

      id = R.id.layout_card_name;
      TextInputLayout layoutCardName = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new LayoutEditCardNumberBinding((ConstraintLayout) rootView, editCardName, imageCamera,
          ivBrand, layoutCardName);
    }
    // id still holds the last ID tried. For example, if iv_brand is absent, the message ends with
    // its full resource name in package:type/entry form, such as
    // com.valriza.pocketpay:id/iv_brand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
