/*
 * Binds the views of the fragment_activate_swap_card layout to typed final fields. Both inflate
 * overloads inflate the layout and hand its root to bind, which can also be called on a root
 * inflated elsewhere. bind looks up nine child ids in a fixed order. It constructs the binding
 * only when all are present, and otherwise throws, naming the first id that was missing. getRoot
 * returns the root given to bind, cast to ConstraintLayout.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valriza.pocketpay.R;

public final class FragmentActivateSwapCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public view fields are assigned once in the constructor; bind passes them only after each was
   * found, so none is null.
   */
  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextInputEditText etCardNumber;

  @NonNull
  public final View fakeButton;

  @NonNull
  public final TextInputLayout tilCardNumber;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private: bind is the only caller and supplies views it has already checked.
   */
  private FragmentActivateSwapCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull ConstraintLayout clHeader,
      @NonNull View divider, @NonNull TextView errorMessage,
      @NonNull TextInputEditText etCardNumber, @NonNull View fakeButton,
      @NonNull TextInputLayout tilCardNumber, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.clHeader = clHeader;
    this.divider = divider;
    this.errorMessage = errorMessage;
    this.etCardNumber = etCardNumber;
    this.fakeButton = fakeButton;
    this.tilCardNumber = tilCardNumber;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivateSwapCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivateSwapCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachToRoot stays false, so the inflated root
    // is what bind receives.
    View root = inflater.inflate(R.layout.fragment_activate_swap_card, parent, false);
    // Callers passing true must also pass a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivateSwapCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Each null result breaks out here to the error path; the return inside the block is the only
    // normal exit, so code after the block runs only for a missing view.
    missingId: {
      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.et_card_number;
      TextInputEditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.fake_button;
      View fakeButton = ViewBindings.findChildViewById(rootView, id);
      if (fakeButton == null) {
        break missingId;
      }

      // Looked up after et_card_number; if both were absent, the error would name et_card_number,
      // because checks stop at the first miss.
      id = R.id.til_card_number;
      TextInputLayout tilCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilCardNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentActivateSwapCardBinding((ConstraintLayout) rootView, btnContinue, clHeader,
          divider, errorMessage, etCardNumber, fakeButton, tilCardNumber, toolbar, tvTitle);
    }
    // Resolves the failed id to its full resource name for the exception message, e.g.
    // package:id/tv_title when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
