/*
 * Maps the bottom_sheet_token_authorization layout onto typed, final fields so callers can reach
 * its ten child views without doing their own lookups. Either inflate overload builds the view
 * tree and passes it to bind. bind finds each child by id in a fixed order and builds the holder;
 * the first id it cannot find ends the lookups and is reported by resource name in an exception.
 * Because the fields are final, each binding stays tied to the one tree it was built from.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class BottomSheetTokenAuthorizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivCloseMenu;

  @NonNull
  public final AppCompatImageView ivLock;

  @NonNull
  public final LinearLayout llToken;

  @NonNull
  public final ConstraintLayout menuTitle;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final TextView tvMenuTitle;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final View vLoader;

  /**
   * Private, so bind is the only way to build an instance, and every field it receives has already
   * passed a null check.
   */
  private BottomSheetTokenAuthorizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull View divider,
      @NonNull AppCompatImageView ivCloseMenu, @NonNull AppCompatImageView ivLock,
      @NonNull LinearLayout llToken, @NonNull ConstraintLayout menuTitle,
      @NonNull AppCompatTextView tvError, @NonNull TextView tvMenuTitle,
      @NonNull AppCompatTextView tvMessage, @NonNull View vLoader) {
    this.rootView = rootView;
    this.content = content;
    this.divider = divider;
    this.ivCloseMenu = ivCloseMenu;
    this.ivLock = ivLock;
    this.llToken = llToken;
    this.menuTitle = menuTitle;
    this.tvError = tvError;
    this.tvMenuTitle = tvMenuTitle;
    this.tvMessage = tvMessage;
    this.vLoader = vLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTokenAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and it is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTokenAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here matters: with true, LayoutInflater returns the parent instead of the inflated
    // root, and bind would then search the wrong tree. The parent is still passed so the root gets
    // layout params that match it.
    View root = inflater.inflate(R.layout.bottom_sheet_token_authorization, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent; a null one fails here before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTokenAuthorizationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Labeled block: every failed lookup jumps past the return with id still set to the view that
    // was not found.
    missingId: {
      // Lookups run top to bottom, so if content and v_loader are both missing, the message names
      // content.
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

      id = R.id.ll_token;
      LinearLayout llToken = ViewBindings.findChildViewById(rootView, id);
      if (llToken == null) {
        break missingId;
      }

      id = R.id.menu_title;
      ConstraintLayout menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      id = R.id.tv_error;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvMenuTitle;
      TextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.v_loader;
      View vLoader = ViewBindings.findChildViewById(rootView, id);
      if (vLoader == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here,
      // after all ten children have been found.
      return new BottomSheetTokenAuthorizationBinding((ConstraintLayout) rootView, content, divider,
          ivCloseMenu, ivLock, llToken, menuTitle, tvError, tvMenuTitle, tvMessage, vLoader);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers are not made to catch it; a layout that lacks a required view crashes
    // at bind time, not at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
