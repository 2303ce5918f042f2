/*
 * Maps the error dialog layout onto eight typed fields after checking that each one exists.
 * Callers get a binding from inflate, which creates the root, or from bind with a root they
 * already have. bind tries the ids in a set order and throws at the first one that is absent,
 * naming it. Both tappable views are AppCompatTextView rather than Button.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class FragmentDialogErrorBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires it to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field holds a view bind located and null-checked, and none changes after
   * construction.
   */
  @NonNull
  public final ConstraintLayout alertOverlay;

  @NonNull
  public final View background;

  @NonNull
  public final AppCompatTextView body;

  /**
   * Declared as AppCompatTextView, so only TextView APIs are available through this field, as is
   * also true for buttonOk.
   */
  @NonNull
  public final AppCompatTextView buttonHelp;

  @NonNull
  public final AppCompatTextView buttonOk;

  @NonNull
  public final AppCompatTextView textEmoji;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View verticalDivider;

  /**
   * Stores the views bind passes without rechecking them; making it private keeps that check
   * mandatory.
   */
  private FragmentDialogErrorBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout alertOverlay, @NonNull View background,
      @NonNull AppCompatTextView body, @NonNull AppCompatTextView buttonHelp,
      @NonNull AppCompatTextView buttonOk, @NonNull AppCompatTextView textEmoji,
      @NonNull AppCompatTextView title, @NonNull View verticalDivider) {
    this.rootView = rootView;
    this.alertOverlay = alertOverlay;
    this.background = background;
    this.body = body;
    this.buttonHelp = buttonHelp;
    this.buttonOk = buttonOk;
    this.textEmoji = textEmoji;
    this.title = title;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, leaving placement to the caller.
   */
  @NonNull
  public static FragmentDialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so this method can return its root, then added to parent
    // only on request. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialog_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a FrameLayout root whose subtree holds all eight ids.
   */
  @NonNull
  public static FragmentDialogErrorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      // The first absent id in this sequence is the one reported: if body and vertical_divider are
      // both missing, body is named.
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

      id = R.id.body;
      AppCompatTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.button_help;
      AppCompatTextView buttonHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelp == null) {
        break missingId;
      }

      id = R.id.button_ok;
      AppCompatTextView buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.text_emoji;
      AppCompatTextView textEmoji = ViewBindings.findChildViewById(rootView, id);
      if (textEmoji == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vertical_divider;
      View verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      // Runs only when all eight lookups succeeded; the cast still fails for a root of another
      // type.
      return new FragmentDialogErrorBinding((FrameLayout) rootView, alertOverlay, background, body,
          buttonHelp, buttonOk, textEmoji, title, verticalDivider);
    }
    // Looks up the name of the id that failed so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
