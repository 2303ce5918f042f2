/*
 * Binds the views of the fragment_dialog_cashout layout, with an amount EditText, an OK button and
 * a close ImageView, to typed final fields. The inflate overloads create the tree and hand its
 * root to bind. bind looks up ten children by id in a fixed order and either builds the instance
 * or throws a NullPointerException naming the first missing id. The root is cast to FrameLayout,
 * and getRoot returns it.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class FragmentDialogCashoutBinding implements ViewBinding {
  /**
   * The outer view passed to bind, cast rather than looked up.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout alertOverlay;

  @NonNull
  public final View background;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout containerAlert;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText editAmount;

  @NonNull
  public final FrameLayout imageEmoji;

  @NonNull
  public final TextView textEmoji;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private; bind is the only caller and reaches it only when every lookup found a view.
   */
  private FragmentDialogCashoutBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout alertOverlay, @NonNull View background, @NonNull Button buttonOk,
      @NonNull ImageView closeButton, @NonNull LinearLayout containerAlert, @NonNull View divider,
      @NonNull EditText editAmount, @NonNull FrameLayout imageEmoji, @NonNull TextView textEmoji,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.alertOverlay = alertOverlay;
    this.background = background;
    this.buttonOk = buttonOk;
    this.closeButton = closeButton;
    this.containerAlert = containerAlert;
    this.divider = divider;
    this.editAmount = editAmount;
    this.imageEmoji = imageEmoji;
    this.textEmoji = textEmoji;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCashoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so placing getRoot in a tree is the caller's
    // job.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCashoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching under this method's control, with parent used only for layout
    // parameters. attachToParent true requires a non-null parent, and the root is added before
    // bind, so a failed bind leaves it attached.
    View root = inflater.inflate(R.layout.fragment_dialog_cashout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCashoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup is generic, so its result is cast to the variable's declared type. A view with
      // the right id but another class throws ClassCastException instead of the missing-view
      // exception. Assigning id first keeps the reported name right: with edit_amount absent, six
      // lookups pass and the break carries R.id.edit_amount.
      id = R.id.alert_overlay;
      ConstraintLayout alertOverlay = ViewBindings.findChildViewById(rootView, id);
      if (alertOverlay == null) {
        break missingId;
      }

      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.button_ok;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.container_alert;
      LinearLayout containerAlert = ViewBindings.findChildViewById(rootView, id);
      if (containerAlert == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit_amount;
      EditText editAmount = ViewBindings.findChildViewById(rootView, id);
      if (editAmount == null) {
        break missingId;
      }

      id = R.id.image_emoji;
      FrameLayout imageEmoji = ViewBindings.findChildViewById(rootView, id);
      if (imageEmoji == null) {
        break missingId;
      }

      id = R.id.text_emoji;
      TextView textEmoji = ViewBindings.findChildViewById(rootView, id);
      if (textEmoji == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Argument order must follow the constructor. background and divider are both View, so
      // swapping them compiles silently. title is an AppCompatTextView, which is also a TextView,
      // so it would compile in textEmoji's slot but not the reverse. The root cast runs only after
      // all ten lookups succeed.
      return new FragmentDialogCashoutBinding((FrameLayout) rootView, alertOverlay, background,
          buttonOk, closeButton, containerAlert, divider, editAmount, imageEmoji, textEmoji, title);
    }
    // Reports the id by name, such as "com.valriza.pocketpay:id/edit_amount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
