/*
 * Wraps the promo-code entry dialog layout in an object with nine typed view fields, one of them
 * an AppCompatEditText for the code text. The inflate overloads produce the root view and delegate
 * to bind. bind searches that root for each id in turn and constructs the binding only when all
 * nine are present. Otherwise it throws with the name of the first id it could not find.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class FragmentDialogEnterPromoCodeBinding implements ViewBinding {
  /**
   * The tree bind received, exposed through getRoot, which any inflate caller needs in order to
   * display the dialog.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Public fields are final and filled only from bind's successful lookups, so a binding's views
   * cannot be swapped or left null.
   */
  @NonNull
  public final ConstraintLayout alertOverlay;

  @NonNull
  public final View background;

  /**
   * Typed as AppCompatButton here, so code that assigns this field from a plain Button would not
   * compile.
   */
  @NonNull
  public final AppCompatButton buttonOk;

  @NonNull
  public final LinearLayout containerAlert;

  @NonNull
  public final View divider;

  /**
   * The text input of this layout; the binding only holds the reference and does not read or store
   * its contents.
   */
  @NonNull
  public final AppCompatEditText etPromoCode;

  @NonNull
  public final FrameLayout imageEmoji;

  @NonNull
  public final AppCompatTextView textEmoji;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Not reachable from outside; bind calls it only after every lookup has returned a view.
   */
  private FragmentDialogEnterPromoCodeBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout alertOverlay, @NonNull View background,
      @NonNull AppCompatButton buttonOk, @NonNull LinearLayout containerAlert,
      @NonNull View divider, @NonNull AppCompatEditText etPromoCode,
      @NonNull FrameLayout imageEmoji, @NonNull AppCompatTextView textEmoji,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.alertOverlay = alertOverlay;
    this.background = background;
    this.buttonOk = buttonOk;
    this.containerAlert = containerAlert;
    this.divider = divider;
    this.etPromoCode = etPromoCode;
    this.imageEmoji = imageEmoji;
    this.textEmoji = textEmoji;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed and nothing is attached; the caller places getRoot() where it belongs.
   */
  @NonNull
  public static FragmentDialogEnterPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogEnterPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, which keeps the returned root this layout's own
    // FrameLayout; the explicit addView below does the attaching and needs a non-null parent when
    // the flag is true.
    View root = inflater.inflate(R.layout.fragment_dialog_enter_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException for a missing id and with ClassCastException when the root is
   * not a FrameLayout.
   */
  @NonNull
  public static FragmentDialogEnterPromoCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      // The order of these steps sets the error message: with divider and title both missing,
      // divider is reported because it comes earlier.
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
      AppCompatButton buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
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

      id = R.id.et_promo_code;
      AppCompatEditText etPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (etPromoCode == null) {
        break missingId;
      }

      id = R.id.image_emoji;
      FrameLayout imageEmoji = ViewBindings.findChildViewById(rootView, id);
      if (imageEmoji == null) {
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

      // All nine views were found by this point, so every argument is non-null.
      return new FragmentDialogEnterPromoCodeBinding((FrameLayout) rootView, alertOverlay,
          background, buttonOk, containerAlert, divider, etPromoCode, imageEmoji, textEmoji, title);
    }
    // Resolves the leftover id to its name so the exception shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
