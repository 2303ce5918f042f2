/*
 * Binds the fragment_config_swap_card_nip layout, a set of ConstraintLayout sections around an
 * included layout_pin, to typed final fields. Callers get an instance from either inflate
 * overload, or from bind on an existing view. bind resolves each required id in a fixed order,
 * wraps the layout_pin view in a LayoutPinBinding, and throws naming the first id it cannot find.
 * Views inside layout_pin are reached through that nested binding, not through this class.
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

public final class FragmentConfigSwapCardNipBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to this type, so the layout must have a
   * ConstraintLayout at its top.
   */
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
   * A nested binding over the included layout rather than a single view.
   */
  @NonNull
  public final LayoutPinBinding layoutPin;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvPinExplanation;

  @NonNull
  public final AppCompatTextView tvShowPin;

  private FragmentConfigSwapCardNipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBody, @NonNull ConstraintLayout clHeader,
      @NonNull ConstraintLayout clInfo, @NonNull ConstraintLayout clTitleContainer,
      @NonNull LayoutPinBinding layoutPin, @NonNull AppCompatTextView title,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvPinExplanation,
      @NonNull AppCompatTextView tvShowPin) {
    this.rootView = rootView;
    this.clBody = clBody;
    this.clHeader = clHeader;
    this.clInfo = clInfo;
    this.clTitleContainer = clTitleContainer;
    this.layoutPin = layoutPin;
    this.title = title;
    this.toolbar = toolbar;
    this.tvPinExplanation = tvPinExplanation;
    this.tvShowPin = tvShowPin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigSwapCardNipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigSwapCardNipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately below, so the returned
    // root stays this layout's root.
    View root = inflater.inflate(R.layout.fragment_config_swap_card_nip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigSwapCardNipBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The four ConstraintLayout sections are checked first. If, say, cl_info were missing,
      // cl_body and cl_header are found, the break leaves id at R.id.cl_info, and that name goes
      // into the error.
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

      id = R.id.layout_pin;
      View layoutPin = ViewBindings.findChildViewById(rootView, id);
      if (layoutPin == null) {
        break missingId;
      }
      // The found view becomes the root passed to LayoutPinBinding.bind, so the nested binding
      // exists before title, toolbar and the text views are looked up.
      LayoutPinBinding binding_layoutPin = LayoutPinBinding.bind(layoutPin);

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

      return new FragmentConfigSwapCardNipBinding((ConstraintLayout) rootView, clBody, clHeader,
          clInfo, clTitleContainer, binding_layoutPin, title, toolbar, tvPinExplanation,
          tvShowPin);
    }
    // Runs only after a break, when id still holds the id whose lookup returned null; its resource
    // name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
