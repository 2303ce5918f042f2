/*
 * Wraps the fragment_swap_key layout so callers reach its four buttons, header and body
 * containers, toolbar and text views through typed final fields instead of repeated ID lookups.
 * Both inflate overloads create the view tree and pass it to bind. bind resolves every child by ID
 * in a fixed order and builds the object only once all eleven are found. A missing child stops the
 * lookup there and throws, so a returned instance never holds a null field.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class FragmentSwapKeyBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddPinSwapkey;

  @NonNull
  public final AppCompatButton btnChangePinSwapkey;

  @NonNull
  public final AppCompatButton btnInstallSwapkey;

  @NonNull
  public final AppCompatButton btnShowPinSwapkey;

  @NonNull
  public final LinearLayout clBody;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvCashIn;

  @NonNull
  public final AppCompatTextView tvCashOut;

  /**
   * The constructor is private, so bind is the only way to create an instance, and it calls the
   * constructor only after every view has been checked non-null.
   */
  private FragmentSwapKeyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddPinSwapkey, @NonNull AppCompatButton btnChangePinSwapkey,
      @NonNull AppCompatButton btnInstallSwapkey, @NonNull AppCompatButton btnShowPinSwapkey,
      @NonNull LinearLayout clBody, @NonNull ConstraintLayout clHeader,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvCashIn,
      @NonNull AppCompatTextView tvCashOut) {
    this.rootView = rootView;
    this.btnAddPinSwapkey = btnAddPinSwapkey;
    this.btnChangePinSwapkey = btnChangePinSwapkey;
    this.btnInstallSwapkey = btnInstallSwapkey;
    this.btnShowPinSwapkey = btnShowPinSwapkey;
    this.clBody = clBody;
    this.clHeader = clHeader;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
    this.tvCashIn = tvCashIn;
    this.tvCashOut = tvCashOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwapKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwapKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot stays false lets LayoutInflater build layout params
    // for the root from that parent. Attaching is left to the branch below, so root is always the
    // layout's own root view rather than the parent.
    View root = inflater.inflate(R.layout.fragment_swap_key, parent, false);
    // Attaching needs a non-null parent; attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwapKeyBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after any break it still holds the resource
    // ID whose lookup failed, which the message below reads.
    int id;
    missingId: {
      // Each step sets id before its lookup, so if btn_add_pin_swapkey and title were both absent,
      // the exception would name btn_add_pin_swapkey, the first one checked.
      id = R.id.btn_add_pin_swapkey;
      AppCompatButton btnAddPinSwapkey = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPinSwapkey == null) {
        break missingId;
      }

      id = R.id.btn_change_pin_swapkey;
      AppCompatButton btnChangePinSwapkey = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePinSwapkey == null) {
        break missingId;
      }

      id = R.id.btn_install_swapkey;
      AppCompatButton btnInstallSwapkey = ViewBindings.findChildViewById(rootView, id);
      if (btnInstallSwapkey == null) {
        break missingId;
      }

      id = R.id.btn_show_pin_swapkey;
      AppCompatButton btnShowPinSwapkey = ViewBindings.findChildViewById(rootView, id);
      if (btnShowPinSwapkey == null) {
        break missingId;
      }

      id = R.id.cl_body;
      LinearLayout clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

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

      id = R.id.tv_cash_in;
      AppCompatTextView tvCashIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCashIn == null) {
        break missingId;
      }

      id = R.id.tv_cash_out;
      AppCompatTextView tvCashOut = ViewBindings.findChildViewById(rootView, id);
      if (tvCashOut == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-ID error.
      return new FragmentSwapKeyBinding((ConstraintLayout) rootView, btnAddPinSwapkey,
          btnChangePinSwapkey, btnInstallSwapkey, btnShowPinSwapkey, clBody, clHeader, subtitle,
          title, toolbar, tvCashIn, tvCashOut);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
