/*
 * Binds the password-authorization bottom sheet layout to typed view references. inflate builds
 * the tree from R.layout.bottom_sheet_password_authorization and passes its root to bind. bind
 * finds twelve required children by id and hands them, with the root, to the private constructor.
 * Callers may skip inflate and call bind on a root they already hold, and the same checks then
 * apply. The object keeps no state beyond these references, and the first missing child stops
 * construction with an exception naming its id.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;
import com.valriza.pocketpay.view.EditTextCreatePassword;

/**
 * Every field is final and set once in the constructor, so a binding always points at the same
 * views; a different tree needs a new instance from bind.
 */
public final class BottomSheetPasswordAuthorizationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the interface's View return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAuthorization;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View divider;

  /**
   * Typed as the app's own EditTextCreatePassword. Whatever view carries R.id.etcp is assigned to
   * that type, so a layout with another class under this id fails with ClassCastException, not
   * with the missing-view exception.
   */
  @NonNull
  public final EditTextCreatePassword etcp;

  @NonNull
  public final AppCompatImageView ivCloseMenu;

  @NonNull
  public final AppCompatImageView ivLock;

  @NonNull
  public final ConstraintLayout menuTitle;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvForgotPassword;

  @NonNull
  public final TextView tvMenuTitle;

  @NonNull
  public final View vLoader;

  private BottomSheetPasswordAuthorizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAuthorization, @NonNull ConstraintLayout content,
      @NonNull View divider, @NonNull EditTextCreatePassword etcp,
      @NonNull AppCompatImageView ivCloseMenu, @NonNull AppCompatImageView ivLock,
      @NonNull ConstraintLayout menuTitle, @NonNull ScrollView svContent,
      @NonNull AppCompatTextView tvError, @NonNull AppCompatTextView tvForgotPassword,
      @NonNull TextView tvMenuTitle, @NonNull View vLoader) {
    this.rootView = rootView;
    this.btnAuthorization = btnAuthorization;
    this.content = content;
    this.divider = divider;
    this.etcp = etcp;
    this.ivCloseMenu = ivCloseMenu;
    this.ivLock = ivLock;
    this.menuTitle = menuTitle;
    this.svContent = svContent;
    this.tvError = tvError;
    this.tvForgotPassword = tvForgotPassword;
    this.tvMenuTitle = tvMenuTitle;
    this.vLoader = vLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPasswordAuthorizationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPasswordAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than parent,
    // which is what bind needs; a non-null parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_password_authorization, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPasswordAuthorizationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup leaves this block with id still holding the absent view's id; only a run
    // where every lookup succeeds reaches the return.
    missingId: {
      id = R.id.btn_authorization;
      AppCompatButton btnAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (btnAuthorization == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etcp;
      EditTextCreatePassword etcp = ViewBindings.findChildViewById(rootView, id);
      if (etcp == null) {
        break missingId;
      }

      id = R.id.ivCloseMenu;
      AppCompatImageView ivCloseMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseMenu == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.menu_title;
      ConstraintLayout menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_error;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      AppCompatTextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvMenuTitle;
      TextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      id = R.id.v_loader;
      View vLoader = ViewBindings.findChildViewById(rootView, id);
      if (vLoader == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new BottomSheetPasswordAuthorizationBinding((ConstraintLayout) rootView,
          btnAuthorization, content, divider, etcp, ivCloseMenu, ivLock, menuTitle, svContent,
          tvError, tvForgotPassword, tvMenuTitle, vLoader);
    }
    // Example: btn_authorization through tv_error are found but tv_forgot_password is not. id is
    // then R.id.tv_forgot_password, and the message ends with a name of the form
    // package:id/tv_forgot_password. Later lookups are never tried, so only one missing id is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
