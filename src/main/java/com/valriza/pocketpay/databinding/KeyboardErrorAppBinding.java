/*
 * Holds typed references to the root ConstraintLayout of the keyboard_error_app layout and to its
 * six required child views: two ImageViews, a Button and three AppCompatTextViews. An instance
 * comes either from an inflate overload, which builds the view tree and passes it to bind, or from
 * calling bind directly on a tree that already exists. bind resolves every child before the
 * constructor runs, so a constructed binding never holds a null field. A missing child ends in a
 * NullPointerException that names its id instead.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class KeyboardErrorAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnChangeKeyboard;

  @NonNull
  public final Button btnOpenSwap;

  @NonNull
  public final AppCompatTextView errorMessage;

  @NonNull
  public final AppCompatTextView imageEmoji;

  @NonNull
  public final AppCompatTextView titleError;

  private KeyboardErrorAppBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnChangeKeyboard, @NonNull Button btnOpenSwap,
      @NonNull AppCompatTextView errorMessage, @NonNull AppCompatTextView imageEmoji,
      @NonNull AppCompatTextView titleError) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnChangeKeyboard = btnChangeKeyboard;
    this.btnOpenSwap = btnOpenSwap;
    this.errorMessage = errorMessage;
    this.imageEmoji = imageEmoji;
    this.titleError = titleError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardErrorAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardErrorAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given, so the parent only supplies
    // layout params; attaching is done by hand below so that it happens at most once.
    View root = inflater.inflate(R.layout.keyboard_error_app, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardErrorAppBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_change_keyboard;
      ImageView btnChangeKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeKeyboard == null) {
        break missingId;
      }

      id = R.id.btn_open_swap;
      Button btnOpenSwap = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenSwap == null) {
        break missingId;
      }

      id = R.id.error_message;
      AppCompatTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.image_emoji;
      AppCompatTextView imageEmoji = ViewBindings.findChildViewById(rootView, id);
      if (imageEmoji == null) {
        break missingId;
      }

      id = R.id.title_error;
      AppCompatTextView titleError = ViewBindings.findChildViewById(rootView, id);
      if (titleError == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new KeyboardErrorAppBinding((ConstraintLayout) rootView, btnBack, btnChangeKeyboard,
          btnOpenSwap, errorMessage, imageEmoji, titleError);
    }
    // id still holds the last id tried, so if btn_back is missing the message ends with a name of
    // the form package:id/btn_back; when several children are missing, only the first in lookup
    // order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
