/*
 * Binds the bank-selection layout, whose FrameLayout root holds a value text view and three image
 * views, into final fields. inflate builds the view tree and hands it to bind. bind looks up the
 * four children in a fixed order and stops at the first missing one with an exception that names
 * it. The root is reachable both through getRoot() and through selectBankContent, which refer to
 * the same object.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

@SuppressWarnings("all")
public final class LayoutSelectBankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView elementValue;

  @NonNull
  public final AppCompatImageView imgArrowDown;

  @NonNull
  public final AppCompatImageView imgArrowUp;

  @NonNull
  public final AppCompatImageView imgCard;

  @NonNull
  public final FrameLayout selectBankContent;

  /**
   * Private, so only bind creates instances; it passes the same FrameLayout as rootView and
   * selectBankContent.
   */
  private LayoutSelectBankBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView elementValue, @NonNull AppCompatImageView imgArrowDown,
      @NonNull AppCompatImageView imgArrowUp, @NonNull AppCompatImageView imgCard,
      @NonNull FrameLayout selectBankContent) {
    this.rootView = rootView;
    this.elementValue = elementValue;
    this.imgArrowDown = imgArrowDown;
    this.imgArrowUp = imgArrowUp;
    this.imgCard = imgCard;
    this.selectBankContent = selectBankContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectBankBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment happens in the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_select_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectBankBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written. A break leaves id set to the first absent view's id, and
    // the views after it are not checked.
    missingId: {
      id = R.id.elementValue;
      AppCompatTextView elementValue = ViewBindings.findChildViewById(rootView, id);
      if (elementValue == null) {
        break missingId;
      }

      id = R.id.img_arrow_down;
      AppCompatImageView imgArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowDown == null) {
        break missingId;
      }

      id = R.id.img_arrow_up;
      AppCompatImageView imgArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowUp == null) {
        break missingId;
      }

      id = R.id.img_card;
      AppCompatImageView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      // This field is the root view itself, so it is taken by cast rather than searched among the
      // children. Because id is not reassigned here, the error message can never name this view.
      FrameLayout selectBankContent = (FrameLayout) rootView;

      return new LayoutSelectBankBinding((FrameLayout) rootView, elementValue, imgArrowDown,
          imgArrowUp, imgCard, selectBankContent);
    }
    // Only a break reaches here; the resource name makes the exception name the missing view
    // rather than show a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
