/*
 * Binds the layout_edit_text_create_password layout to seventeen typed view fields plus its
 * LinearLayout root. The inflate overloads inflate the layout, optionally add it to a parent, and
 * hand the root to bind. bind resolves each child ID in turn, and a single missing one aborts the
 * whole binding with an exception naming that ID. A caller therefore gets either a fully populated
 * binding or no binding, never one with null fields. All fields are final and public apart from
 * the root, so callers read the views directly and cannot swap them out.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valriza.pocketpay.R;

public final class LayoutEditTextCreatePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final AppCompatImageView ivDotCap;

  @NonNull
  public final AppCompatImageView ivDotLower;

  @NonNull
  public final AppCompatImageView ivDotMinLength;

  @NonNull
  public final AppCompatImageView ivDotNumber;

  @NonNull
  public final AppCompatImageView ivDotSpecialChar;

  @NonNull
  public final AppCompatImageView ivShowPassword;

  @NonNull
  public final TextInputLayout layoutPassword;

  @NonNull
  public final LinearLayout llCap;

  @NonNull
  public final LinearLayout llLength;

  @NonNull
  public final LinearLayout llLower;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final AppCompatTextView tvCap;

  @NonNull
  public final AppCompatTextView tvLower;

  @NonNull
  public final AppCompatTextView tvMinLength;

  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final AppCompatTextView tvSpecialChar;

  /**
   * Private, so bind is the only way to build an instance. That keeps the all-views-present check
   * ahead of any construction.
   */
  private LayoutEditTextCreatePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etPassword, @NonNull AppCompatImageView ivDotCap,
      @NonNull AppCompatImageView ivDotLower, @NonNull AppCompatImageView ivDotMinLength,
      @NonNull AppCompatImageView ivDotNumber, @NonNull AppCompatImageView ivDotSpecialChar,
      @NonNull AppCompatImageView ivShowPassword, @NonNull TextInputLayout layoutPassword,
      @NonNull LinearLayout llCap, @NonNull LinearLayout llLength, @NonNull LinearLayout llLower,
      @NonNull LinearLayout llNumber, @NonNull AppCompatTextView tvCap,
      @NonNull AppCompatTextView tvLower, @NonNull AppCompatTextView tvMinLength,
      @NonNull AppCompatTextView tvNumber, @NonNull AppCompatTextView tvSpecialChar) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.ivDotCap = ivDotCap;
    this.ivDotLower = ivDotLower;
    this.ivDotMinLength = ivDotMinLength;
    this.ivDotNumber = ivDotNumber;
    this.ivDotSpecialChar = ivDotSpecialChar;
    this.ivShowPassword = ivShowPassword;
    this.layoutPassword = layoutPassword;
    this.llCap = llCap;
    this.llLength = llLength;
    this.llLower = llLower;
    this.llNumber = llNumber;
    this.tvCap = tvCap;
    this.tvLower = tvLower;
    this.tvMinLength = tvMinLength;
    this.tvNumber = tvNumber;
    this.tvSpecialChar = tvSpecialChar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditTextCreatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditTextCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the return value is the layout root, which bind needs.
    // Attachment happens separately below. When attachToParent is true, parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.layout_edit_text_create_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing ID throws with the view already attached to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutEditTextCreatePasswordBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing view ID.
    int id;
    missingId: {
      // Lookups run in alphabetical field order, so when several views are absent the error names
      // the first one in this sequence.
      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_dot_cap;
      AppCompatImageView ivDotCap = ViewBindings.findChildViewById(rootView, id);
      if (ivDotCap == null) {
        break missingId;
      }

      id = R.id.iv_dot_lower;
      AppCompatImageView ivDotLower = ViewBindings.findChildViewById(rootView, id);
      if (ivDotLower == null) {
        break missingId;
      }

      id = R.id.iv_dot_min_length;
      AppCompatImageView ivDotMinLength = ViewBindings.findChildViewById(rootView, id);
      if (ivDotMinLength == null) {
        break missingId;
      }

      id = R.id.iv_dot_number;
      AppCompatImageView ivDotNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivDotNumber == null) {
        break missingId;
      }

      id = R.id.iv_dot_special_char;
      AppCompatImageView ivDotSpecialChar = ViewBindings.findChildViewById(rootView, id);
      if (ivDotSpecialChar == null) {
        break missingId;
      }

      id = R.id.iv_show_password;
      AppCompatImageView ivShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPassword == null) {
        break missingId;
      }

      // layoutPassword is looked up separately from etPassword; both must resolve under the root,
      // whatever their nesting.
      id = R.id.layout_password;
      TextInputLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.ll_cap;
      LinearLayout llCap = ViewBindings.findChildViewById(rootView, id);
      if (llCap == null) {
        break missingId;
      }

      id = R.id.ll_length;
      LinearLayout llLength = ViewBindings.findChildViewById(rootView, id);
      if (llLength == null) {
        break missingId;
      }

      id = R.id.ll_lower;
      LinearLayout llLower = ViewBindings.findChildViewById(rootView, id);
      if (llLower == null) {
        break missingId;
      }

      id = R.id.ll_number;
      LinearLayout llNumber = ViewBindings.findChildViewById(rootView, id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.tv_cap;
      AppCompatTextView tvCap = ViewBindings.findChildViewById(rootView, id);
      if (tvCap == null) {
        break missingId;
      }

      id = R.id.tv_lower;
      AppCompatTextView tvLower = ViewBindings.findChildViewById(rootView, id);
      if (tvLower == null) {
        break missingId;
      }

      id = R.id.tv_min_length;
      AppCompatTextView tvMinLength = ViewBindings.findChildViewById(rootView, id);
      if (tvMinLength == null) {
        break missingId;
      }

      id = R.id.tv_number;
      AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_special_char;
      AppCompatTextView tvSpecialChar = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialChar == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The cast requires the layout
      // root to be a LinearLayout, otherwise ClassCastException.
      return new LayoutEditTextCreatePasswordBinding((LinearLayout) rootView, etPassword, ivDotCap,
          ivDotLower, ivDotMinLength, ivDotNumber, ivDotSpecialChar, ivShowPassword, layoutPassword,
          llCap, llLength, llLower, llNumber, tvCap, tvLower, tvMinLength, tvNumber,
          tvSpecialChar);
    }
    // Only reached via a break, with id left at the failing lookup. For example, if
    // iv_dot_min_length and tv_number were both absent, id would be R.id.iv_dot_min_length,
    // because that lookup runs first and breaks. The message then ends with that name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName itself throws Resources.NotFoundException if id has no resource entry,
    // before this NullPointerException is built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
