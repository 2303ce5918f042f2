/*
 * Wraps the inflated fragment_validate_identity_sing layout with typed, non-null references to
 * nineteen of its views. These include the etCurp and etElectorKey inputs, their til and tv
 * companions, a Toolbar, and an included footer held as a LayoutFooterButtonBinding. Both inflate
 * overloads pass their inflated root to bind. bind performs every lookup in a fixed order and
 * either returns a fully populated instance or throws on the first missing ID. The private
 * constructor sets the public final fields once, so an instance never changes after bind returns
 * it.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valriza.pocketpay.R;

public final class FragmentValidateIdentitySingBinding implements ViewBinding {
  /**
   * Holds the root that getRoot returns, typed as ConstraintLayout, which is why bind casts the
   * incoming view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundSign;

  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final View divider;

  @NonNull
  public final TextInputEditText etCurp;

  @NonNull
  public final TextInputEditText etElectorKey;

  @NonNull
  public final AppCompatImageView ivSign;

  /**
   * Holds a nested binding for the included footer layout rather than the raw view, so the
   * footer's own views are reached through this object.
   */
  @NonNull
  public final LayoutFooterButtonBinding layoutFooter;

  @NonNull
  public final TextInputLayout tilCurp;

  @NonNull
  public final TextInputLayout tilElectorKey;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvCurp;

  @NonNull
  public final AppCompatTextView tvElectorKey;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSign;

  @NonNull
  public final AppCompatTextView tvSignCorrectly;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWhereIsMyElectorKey;

  /**
   * Private, so the only route to an instance is bind, where each of the nineteen arguments has
   * already been checked against null.
   */
  private FragmentValidateIdentitySingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundSign, @NonNull ConstraintLayout clBody,
      @NonNull ConstraintLayout clHeader, @NonNull View divider, @NonNull TextInputEditText etCurp,
      @NonNull TextInputEditText etElectorKey, @NonNull AppCompatImageView ivSign,
      @NonNull LayoutFooterButtonBinding layoutFooter, @NonNull TextInputLayout tilCurp,
      @NonNull TextInputLayout tilElectorKey, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvCurp, @NonNull AppCompatTextView tvElectorKey,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvSign,
      @NonNull AppCompatTextView tvSignCorrectly, @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvWhereIsMyElectorKey) {
    this.rootView = rootView;
    this.backgroundSign = backgroundSign;
    this.clBody = clBody;
    this.clHeader = clHeader;
    this.divider = divider;
    this.etCurp = etCurp;
    this.etElectorKey = etElectorKey;
    this.ivSign = ivSign;
    this.layoutFooter = layoutFooter;
    this.tilCurp = tilCurp;
    this.tilElectorKey = tilElectorKey;
    this.toolbar = toolbar;
    this.tvCurp = tvCurp;
    this.tvElectorKey = tvElectorKey;
    this.tvName = tvName;
    this.tvSign = tvSign;
    this.tvSignCorrectly = tvSignCorrectly;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvWhereIsMyElectorKey = tvWhereIsMyElectorKey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValidateIdentitySingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's XML layout params are dropped and the root
    // comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValidateIdentitySingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here only shapes the root's layout params, because the false flag defers
    // attaching. The root is added once by addView below, and only when attachToParent is true, in
    // which case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_validate_identity_sing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValidateIdentitySingBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, so the error below names its ID.
    int id;
    missingId: {
      // With nineteen lookups in sequence, the reported ID depends on order: if et_curp and
      // tv_name are both absent, the break at et_curp fires first and tv_name is never checked.
      id = R.id.background_sign;
      View backgroundSign = ViewBindings.findChildViewById(rootView, id);
      if (backgroundSign == null) {
        break missingId;
      }

      id = R.id.cl_body;
      ConstraintLayout clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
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

      id = R.id.et_curp;
      TextInputEditText etCurp = ViewBindings.findChildViewById(rootView, id);
      if (etCurp == null) {
        break missingId;
      }

      id = R.id.et_elector_key;
      TextInputEditText etElectorKey = ViewBindings.findChildViewById(rootView, id);
      if (etElectorKey == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      AppCompatImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      // The footer is looked up as a plain View because it is only handed to
      // LayoutFooterButtonBinding.bind. If layout_footer is missing, the code breaks here with
      // this ID before that call runs.
      View layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, and the constructor receives
      // this result, not layoutFooter.
      LayoutFooterButtonBinding binding_layoutFooter = LayoutFooterButtonBinding.bind(layoutFooter);

      id = R.id.til_curp;
      TextInputLayout tilCurp = ViewBindings.findChildViewById(rootView, id);
      if (tilCurp == null) {
        break missingId;
      }

      id = R.id.til_elector_key;
      TextInputLayout tilElectorKey = ViewBindings.findChildViewById(rootView, id);
      if (tilElectorKey == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The assignment casts to the appcompat Toolbar class, so a platform android.widget.Toolbar
      // carrying this ID would throw ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_curp;
      AppCompatTextView tvCurp = ViewBindings.findChildViewById(rootView, id);
      if (tvCurp == null) {
        break missingId;
      }

      id = R.id.tv_elector_key;
      AppCompatTextView tvElectorKey = ViewBindings.findChildViewById(rootView, id);
      if (tvElectorKey == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      AppCompatTextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_sign_correctly;
      AppCompatTextView tvSignCorrectly = ViewBindings.findChildViewById(rootView, id);
      if (tvSignCorrectly == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_where_is_my_elector_key;
      AppCompatTextView tvWhereIsMyElectorKey = ViewBindings.findChildViewById(rootView, id);
      if (tvWhereIsMyElectorKey == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups and the footer bind have succeeded; rootView must
      // be a ConstraintLayout or the cast throws.
      return new FragmentValidateIdentitySingBinding((ConstraintLayout) rootView, backgroundSign,
          clBody, clHeader, divider, etCurp, etElectorKey, ivSign, binding_layoutFooter, tilCurp,
          tilElectorKey, toolbar, tvCurp, tvElectorKey, tvName, tvSign, tvSignCorrectly, tvSubtitle,
          tvTitle, tvWhereIsMyElectorKey);
    }
    // id holds the first ID not found. Example message: "Missing required view with ID:
    // com.valriza.pocketpay:id/tv_where_is_my_elector_key".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying the resolved resource name, so callers that
    // catch missing-view errors must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
