/*
 * Binds a single-icon layout: inflate builds the tree, and bind finds the one AppCompatImageView
 * and wraps it with the ConstraintLayout root.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class LayoutNewChatButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBtnNewChat;

  private LayoutNewChatButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgBtnNewChat) {
    this.rootView = rootView;
    this.imgBtnNewChat = imgBtnNewChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewChatButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root has no layout params from a parent until a caller adds it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewChatButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and addView below does the attaching, so true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_new_chat_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single required view, no labelled block is needed and the check throws directly. The
   * message names the full resource, e.g. "com.valriza.pocketpay:id/imgBtnNewChat".
   */
  @NonNull
  public static LayoutNewChatButtonBinding bind(@NonNull View rootView) {
    int id = R.id.imgBtnNewChat;
    AppCompatImageView imgBtnNewChat = ViewBindings.findChildViewById(rootView, id);
    if (imgBtnNewChat == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Only reached after the icon is found; the cast throws ClassCastException if the root is not
    // a ConstraintLayout.
    return new LayoutNewChatButtonBinding((ConstraintLayout) rootView, imgBtnNewChat);
  }
}
