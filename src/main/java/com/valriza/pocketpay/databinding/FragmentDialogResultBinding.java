/*
 * Binds the fragment_dialog_result layout, whose root is a ConstraintLayout. It exposes a help
 * button, two image views and two text views, plus the root itself under a second name. inflate
 * creates the tree and delegates to bind. bind finds the five children by ID and throws, naming
 * the ID, as soon as one is absent.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class FragmentDialogResultBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as layoutContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnHelp;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView imageWarning;

  /**
   * Refers to the root view, so getRoot() and layoutContainer are interchangeable and a change
   * through either affects the same view.
   */
  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView titleText;

  private FragmentDialogResultBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnHelp,
      @NonNull ImageView closeButton, @NonNull ImageView imageWarning,
      @NonNull ConstraintLayout layoutContainer, @NonNull TextView textMessage,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.btnHelp = btnHelp;
    this.closeButton = closeButton;
    this.imageWarning = imageWarning;
    this.layoutContainer = layoutContainer;
    this.textMessage = textMessage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container LayoutParams are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams. The explicit addView below attaches on
    // request and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialog_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the ID of the lookup in progress, so jumping out of the block reports the
    // first missing view.
    missingId: {
      id = R.id.btn_help;
      Button btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.image_warning;
      ImageView imageWarning = ViewBindings.findChildViewById(rootView, id);
      if (imageWarning == null) {
        break missingId;
      }

      // No lookup happens here, because the container is the root itself. id is left unchanged,
      // and a non-ConstraintLayout root throws ClassCastException on this line before the later
      // lookups run.
      ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentDialogResultBinding((ConstraintLayout) rootView, btnHelp, closeButton,
          imageWarning, layoutContainer, textMessage, titleText);
    }
    // The numeric ID becomes a readable package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
