/*
 * Holds typed references to the views of the fragment_create_user_password layout, including three
 * EditTextCreatePassword fields, so callers reach widgets through final fields instead of id
 * lookups. Either inflate overload inflates the layout and hands the root to bind, which resolves
 * every required child and passes them to the private constructor. Any missing id makes bind
 * throw, so a returned binding never contains a null field.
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
import com.valriza.pocketpay.view.EditTextCreatePassword;

public final class FragmentCreateUserPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSavePassword;

  /**
   * Typed as a plain View, so bind accepts any view class carrying the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditTextCreatePassword etcpConfirm;

  @NonNull
  public final EditTextCreatePassword etcpNewPassword;

  @NonNull
  public final EditTextCreatePassword etcpOld;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvExplanation;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Reached only from bind, after every reference has been checked for null.
   */
  private FragmentCreateUserPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSavePassword, @NonNull View divider,
      @NonNull EditTextCreatePassword etcpConfirm,
      @NonNull EditTextCreatePassword etcpNewPassword, @NonNull EditTextCreatePassword etcpOld,
      @NonNull LinearLayout llFooter, @NonNull LinearLayout llHeader, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvExplanation, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnSavePassword = btnSavePassword;
    this.divider = divider;
    this.etcpConfirm = etcpConfirm;
    this.etcpNewPassword = etcpNewPassword;
    this.etcpOld = etcpOld;
    this.llFooter = llFooter;
    this.llHeader = llHeader;
    this.toolbar = toolbar;
    this.tvExplanation = tvExplanation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateUserPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout parameters during inflation; attaching is done
   * afterwards by addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentCreateUserPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_user_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order btn_save_password, divider, etcp_confirm, etcp_new_password, etcp_old,
   * ll_footer, ll_header, toolbar, tv_explanation, tv_title. For instance, if etcp_old is the only
   * missing view, the block exits after btn_save_password through etcp_new_password were found,
   * and the message names etcp_old.
   */
  @NonNull
  public static FragmentCreateUserPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_save_password;
      AppCompatButton btnSavePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePassword == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etcp_confirm;
      EditTextCreatePassword etcpConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etcpConfirm == null) {
        break missingId;
      }

      id = R.id.etcp_new_password;
      EditTextCreatePassword etcpNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etcpNewPassword == null) {
        break missingId;
      }

      id = R.id.etcp_old;
      EditTextCreatePassword etcpOld = ViewBindings.findChildViewById(rootView, id);
      if (etcpOld == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_explanation;
      AppCompatTextView tvExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvExplanation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout's root is not a ConstraintLayout, even when
      // all children were found.
      return new FragmentCreateUserPasswordBinding((ConstraintLayout) rootView, btnSavePassword,
          divider, etcpConfirm, etcpNewPassword, etcpOld, llFooter, llHeader, toolbar, tvExplanation,
          tvTitle);
    }
    // Reached only via a break; the id is converted to its resource name so the exception message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
