/*
 * Binds the bottom_button_section layout, exposing its single button_ok Button under a
 * LinearLayout root. inflate builds the tree, attaches it only when asked, and passes it to bind.
 * bind looks up button_ok and throws a NullPointerException naming it if it is absent.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class BottomButtonSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonOk;

  private BottomButtonSectionBinding(@NonNull LinearLayout rootView, @NonNull Button buttonOk) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomButtonSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomButtonSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets a non-null parent set only layout parameters; attaching
    // happens next, and only on request.
    View root = inflater.inflate(R.layout.bottom_button_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomButtonSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // button_ok is the only lookup, so a failure here is the only path to the throw below.
      id = R.id.button_ok;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      // Casts the root last; a root that is not a LinearLayout throws ClassCastException even when
      // button_ok was found.
      return new BottomButtonSectionBinding((LinearLayout) rootView, buttonOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
