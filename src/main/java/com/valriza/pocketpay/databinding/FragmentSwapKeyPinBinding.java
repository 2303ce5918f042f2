/*
 * Binds the fragment_swap_key_pin layout: toolbar, title and message text views, two dividers, an
 * alert container, a SwapPin and an included footer. bind looks each child up by ID in a fixed
 * order and throws at the first absent one, naming it, so a built instance has every field set.
 * The footer is wrapped in its own LayoutFooterButtonBinding, so callers reach its views through
 * lyFooter's fields. Both inflate overloads create the tree and then defer to bind.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;
import com.valriza.pocketpay.view.SwapPin;

public final class FragmentSwapKeyPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayout llAlert;

  /**
   * Holds a nested binding for the included footer rather than its raw View; the footer's root
   * View is not kept as a field of this class.
   */
  @NonNull
  public final LayoutFooterButtonBinding lyFooter;

  @NonNull
  public final TextView msg;

  @NonNull
  public final SwapPin swapPin;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleMsgContainer;

  @NonNull
  public final Toolbar toolbar;

  private FragmentSwapKeyPinBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull LinearLayout llAlert,
      @NonNull LayoutFooterButtonBinding lyFooter, @NonNull TextView msg,
      @NonNull SwapPin swapPin, @NonNull TextView title,
      @NonNull LinearLayout titleMsgContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.llAlert = llAlert;
    this.lyFooter = lyFooter;
    this.msg = msg;
    this.swapPin = swapPin;
    this.title = title;
    this.titleMsgContainer = titleMsgContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwapKeyPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwapKeyPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_swap_key_pin, parent, false);
    // attachToParent true requires a non-null parent, since the view is added here rather than by
    // the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwapKeyPinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // divider_1 and divider_2 are typed as plain View, so these lookups succeed for any view
      // class carrying those IDs.
      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.ll_alert;
      LinearLayout llAlert = ViewBindings.findChildViewById(rootView, id);
      if (llAlert == null) {
        break missingId;
      }

      id = R.id.lyFooter;
      View lyFooter = ViewBindings.findChildViewById(rootView, id);
      if (lyFooter == null) {
        break missingId;
      }
      // The footer is bound as soon as its view is found, before msg and the later IDs are
      // checked. Any failure inside LayoutFooterButtonBinding.bind therefore surfaces ahead of a
      // missing msg.
      LayoutFooterButtonBinding binding_lyFooter = LayoutFooterButtonBinding.bind(lyFooter);

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.swap_pin;
      SwapPin swapPin = ViewBindings.findChildViewById(rootView, id);
      if (swapPin == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_msg_container;
      LinearLayout titleMsgContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleMsgContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentSwapKeyPinBinding((ConstraintLayout) rootView, divider1, divider2, llAlert,
          binding_lyFooter, msg, swapPin, title, titleMsgContainer, toolbar);
    }
    // The resource name rather than the raw integer goes into the message, so a failure reads as a
    // named ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
