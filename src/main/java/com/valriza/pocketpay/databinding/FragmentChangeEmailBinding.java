/*
 * Gives typed access to the views of the fragment_change_email layout, including the btn_action
 * button and the TextInputEditText and TextInputLayout used for the email. The inflate overloads
 * create the view tree and pass its root to bind. bind resolves eight required ids in order and
 * either returns a fully populated instance or throws, naming the first id it did not find. All
 * fields are final and are set once in the private constructor.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valriza.pocketpay.R;

public final class FragmentChangeEmailBinding implements ViewBinding {
  /**
   * The ConstraintLayout root that getRoot returns; the other fields are views that bind found
   * under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAction;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextInputEditText tietEmail;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvExplanation;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentChangeEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAction, @NonNull View divider, @NonNull LinearLayout llHeader,
      @NonNull TextInputEditText tietEmail, @NonNull TextInputLayout tilEmail,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvExplanation,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.divider = divider;
    this.llHeader = llHeader;
    this.tietEmail = tietEmail;
    this.tilEmail = tilEmail;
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
  public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated standalone, without container layout params, and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root. When attachToParent is
    // true, the explicit addView attaches it afterwards, and bind still receives that same root.
    View root = inflater.inflate(R.layout.fragment_change_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeEmailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Each id is checked in this order. If both tiet_email and tv_title were absent, the break
      // happens at tiet_email and only that name reaches the error.
      id = R.id.btn_action;
      AppCompatButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tiet_email;
      TextInputEditText tietEmail = ViewBindings.findChildViewById(rootView, id);
      if (tietEmail == null) {
        break missingId;
      }

      id = R.id.til_email;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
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

      // Every lookup has passed at this point, so no argument is null; the cast requires the
      // inflated root to be a ConstraintLayout.
      return new FragmentChangeEmailBinding((ConstraintLayout) rootView, btnAction, divider,
          llHeader, tietEmail, tilEmail, toolbar, tvExplanation, tvTitle);
    }
    // Only reached by a break, with id left at the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
