/*
 * Binds the fragment_swap_key_show_pin layout: nested header, body, info and title containers, a
 * toolbar, title and PIN text views, and an included PIN layout. Both inflate overloads inflate
 * the tree and pass it to bind. bind resolves each child by ID in a fixed order and throws with
 * the first missing ID's name, so every public field of a returned instance is non-null. The
 * included layout is wrapped in LayoutUiPinBinding, exposed as layoutPin, so its views are reached
 * through that nested object.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class FragmentSwapKeyShowPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clTitleContainer;

  /**
   * A nested binding for the included PIN layout, not the view itself; the included root is
   * reached only through this object.
   */
  @NonNull
  public final LayoutUiPinBinding layoutPin;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvPin;

  @NonNull
  public final AppCompatTextView tvPinExplanation;

  @NonNull
  public final AppCompatTextView tvShowPin;

  private FragmentSwapKeyShowPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBody, @NonNull ConstraintLayout clHeader,
      @NonNull ConstraintLayout clInfo, @NonNull ConstraintLayout clTitleContainer,
      @NonNull LayoutUiPinBinding layoutPin, @NonNull AppCompatTextView title,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvPin,
      @NonNull AppCompatTextView tvPinExplanation, @NonNull AppCompatTextView tvShowPin) {
    this.rootView = rootView;
    this.clBody = clBody;
    this.clHeader = clHeader;
    this.clInfo = clInfo;
    this.clTitleContainer = clTitleContainer;
    this.layoutPin = layoutPin;
    this.title = title;
    this.toolbar = toolbar;
    this.tvPin = tvPin;
    this.tvPinExplanation = tvPinExplanation;
    this.tvShowPin = tvShowPin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwapKeyShowPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params; a caller adds it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwapKeyShowPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it happens in the branch below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_swap_key_show_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwapKeyShowPinBinding bind(@NonNull View rootView) {
    // id carries the ID being looked up across the labeled block, so after a break it names the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.cl_body;
      ConstraintLayout clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.cl_title_container;
      ConstraintLayout clTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (clTitleContainer == null) {
        break missingId;
      }

      // layout_pin is found as a plain View and then handed to LayoutUiPinBinding.bind. This runs
      // before title, toolbar and the text views are checked, so a failure inside that nested bind
      // is reported ahead of them.
      id = R.id.layout_pin;
      View layoutPin = ViewBindings.findChildViewById(rootView, id);
      if (layoutPin == null) {
        break missingId;
      }
      LayoutUiPinBinding binding_layoutPin = LayoutUiPinBinding.bind(layoutPin);

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_pin;
      AppCompatTextView tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
        break missingId;
      }

      id = R.id.tv_pin_explanation;
      AppCompatTextView tvPinExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvPinExplanation == null) {
        break missingId;
      }

      id = R.id.tv_show_pin;
      AppCompatTextView tvShowPin = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPin == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentSwapKeyShowPinBinding((ConstraintLayout) rootView, clBody, clHeader,
          clInfo, clTitleContainer, binding_layoutPin, title, toolbar, tvPin, tvPinExplanation,
          tvShowPin);
    }
    // getResourceName yields the package:type/entry form of the failed ID, which becomes the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
