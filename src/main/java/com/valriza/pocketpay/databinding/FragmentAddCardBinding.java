/*
 * Binds the fragment_add_card layout to typed references for its header, containers, toolbar,
 * title, and the alias, CVV, expiration and name input fields. It also holds two nested bindings
 * for included layouts: the card-number editor and the footer button. bind looks up each child by
 * ID in a fixed order. Each included layout's root view is handed to that layout's own bind, and
 * this class stores the nested binding rather than the view. The instance is built only when every
 * lookup succeeds; otherwise a NullPointerException names the first missing ID.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valriza.pocketpay.R;
import com.valriza.pocketpay.addcard.presentation.ui.widget.ExpDateTextInputLayout;

public final class FragmentAddCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final LinearLayout containerCardInfo;

  @NonNull
  public final TextInputEditText editAlias;

  @NonNull
  public final TextInputEditText editCvv;

  @NonNull
  public final TextInputEditText editExpiration;

  @NonNull
  public final TextInputEditText editName;

  @NonNull
  public final TextInputLayout layoutAlias;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final TextInputLayout layoutCvv;

  /**
   * Holds the binding of the included card-number layout, not its root view, so callers reach its
   * children through this object.
   */
  @NonNull
  public final LayoutEditCardNumberBinding layoutEditCardNumber;

  /**
   * Typed as the app's own ExpDateTextInputLayout, so the view found under layout_expiration must
   * be of that class.
   */
  @NonNull
  public final ExpDateTextInputLayout layoutExpiration;

  /**
   * Holds the nested binding of the included footer layout rather than its root view.
   */
  @NonNull
  public final LayoutFooterButtonBinding layoutFooter;

  @NonNull
  public final TextInputLayout layoutName;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private: only bind creates instances, after every view and nested binding has been resolved.
   */
  private FragmentAddCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull LinearLayout containerCardInfo,
      @NonNull TextInputEditText editAlias, @NonNull TextInputEditText editCvv,
      @NonNull TextInputEditText editExpiration, @NonNull TextInputEditText editName,
      @NonNull TextInputLayout layoutAlias, @NonNull LinearLayout layoutContainer,
      @NonNull TextInputLayout layoutCvv, @NonNull LayoutEditCardNumberBinding layoutEditCardNumber,
      @NonNull ExpDateTextInputLayout layoutExpiration, @NonNull LayoutFooterButtonBinding layoutFooter,
      @NonNull TextInputLayout layoutName, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.containerCardInfo = containerCardInfo;
    this.editAlias = editAlias;
    this.editCvv = editCvv;
    this.editExpiration = editExpiration;
    this.editName = editName;
    this.layoutAlias = layoutAlias;
    this.layoutContainer = layoutContainer;
    this.layoutCvv = layoutCvv;
    this.layoutEditCardNumber = layoutEditCardNumber;
    this.layoutExpiration = layoutExpiration;
    this.layoutFooter = layoutFooter;
    this.layoutName = layoutName;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is invoked on it.
   */
  @NonNull
  public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of inflation so that the value returned is the layout's own root,
    // which bind expects.
    View root = inflater.inflate(R.layout.fragment_add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCardBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failed ID survives the break and can be reported.
    int id;
    // Any null lookup jumps past the return to the throw at the end. Reaching the return means all
    // fifteen references were found.
    missingId: {
      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.container_card_info;
      LinearLayout containerCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerCardInfo == null) {
        break missingId;
      }

      id = R.id.edit_alias;
      TextInputEditText editAlias = ViewBindings.findChildViewById(rootView, id);
      if (editAlias == null) {
        break missingId;
      }

      id = R.id.edit_cvv;
      TextInputEditText editCvv = ViewBindings.findChildViewById(rootView, id);
      if (editCvv == null) {
        break missingId;
      }

      id = R.id.edit_expiration;
      TextInputEditText editExpiration = ViewBindings.findChildViewById(rootView, id);
      if (editExpiration == null) {
        break missingId;
      }

      id = R.id.edit_name;
      TextInputEditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.layout_alias;
      TextInputLayout layoutAlias = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlias == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_cvv;
      TextInputLayout layoutCvv = ViewBindings.findChildViewById(rootView, id);
      if (layoutCvv == null) {
        break missingId;
      }

      id = R.id.layout_edit_card_number;
      // Fetched as a plain View because only its ID is checked here; its contents are resolved by
      // the nested bind call below.
      View layoutEditCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditCardNumber == null) {
        break missingId;
      }
      // Runs as soon as the include is found, before the remaining lookups. Whatever that nested
      // bind does with its own children therefore happens before layout_expiration is checked.
      LayoutEditCardNumberBinding binding__editCardNumber = LayoutEditCardNumberBinding.bind(layoutEditCardNumber);

      id = R.id.layout_expiration;
      ExpDateTextInputLayout layoutExpiration = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpiration == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      View layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }
      // The footer include is wrapped in its own binding in the same way as the card-number
      // include.
      LayoutFooterButtonBinding binding__footer = LayoutFooterButtonBinding.bind(layoutFooter);

      id = R.id.layout_name;
      TextInputLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentAddCardBinding((ConstraintLayout) rootView, clHeader, containerCardInfo,
          editAlias, editCvv, editExpiration, editName, layoutAlias, layoutContainer, layoutCvv,
          binding__editCardNumber, layoutExpiration, binding__footer, layoutName, title, toolbar);
    }
    // For example, if toolbar is the only missing view, every earlier check passes and id holds
    // R.id.toolbar, so the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
