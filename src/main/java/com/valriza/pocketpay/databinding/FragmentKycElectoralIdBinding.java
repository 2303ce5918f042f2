/*
 * Holds typed references to the electoral-ID KYC layout's root and ten children, building them
 * either by inflating that layout or by binding an existing root. Both inflate methods end in
 * bind, which looks ids up in a fixed order and throws naming the first absent one. Only a fully
 * resolved set of views reaches the private constructor.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valriza.pocketpay.R;

public final class FragmentKycElectoralIdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final ConstraintLayout clFooter;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clSplash;

  @NonNull
  public final TextInputEditText etElectoralId;

  @NonNull
  public final TextView headerSubtitle;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextInputLayout layoutElectoralId;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameter order matches the field order. btnAction and btnEdit share a type, as do the four
   * ConstraintLayout arguments, so swapping any of them would still compile.
   */
  private FragmentKycElectoralIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAction, @NonNull Button btnEdit, @NonNull ConstraintLayout clFooter,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clSplash,
      @NonNull TextInputEditText etElectoralId, @NonNull TextView headerSubtitle,
      @NonNull TextView headerTitle, @NonNull TextInputLayout layoutElectoralId,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnEdit = btnEdit;
    this.clFooter = clFooter;
    this.clHeader = clHeader;
    this.clSplash = clSplash;
    this.etElectoralId = etElectoralId;
    this.headerSubtitle = headerSubtitle;
    this.headerTitle = headerTitle;
    this.layoutElectoralId = layoutElectoralId;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKycElectoralIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKycElectoralIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout parameters from it. Attaching
    // happens separately on the next line, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_kyc_electoral_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKycElectoralIdBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the failing id is still available to build the message
    // after a break.
    int id;
    // Every lookup sets id, then breaks on null; falling out of the block means a view was
    // missing, and the return inside is skipped. Example: with cl_splash absent, the lookups for
    // btn_action through cl_header succeed, id becomes R.id.cl_splash, and the exception names
    // that resource.
    missingId: {
      id = R.id.btn_action;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.cl_footer;
      ConstraintLayout clFooter = ViewBindings.findChildViewById(rootView, id);
      if (clFooter == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_splash;
      ConstraintLayout clSplash = ViewBindings.findChildViewById(rootView, id);
      if (clSplash == null) {
        break missingId;
      }

      id = R.id.et_electoral_id;
      TextInputEditText etElectoralId = ViewBindings.findChildViewById(rootView, id);
      if (etElectoralId == null) {
        break missingId;
      }

      id = R.id.header_subtitle;
      TextView headerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (headerSubtitle == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.layout_electoral_id;
      TextInputLayout layoutElectoralId = ViewBindings.findChildViewById(rootView, id);
      if (layoutElectoralId == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all ten lookups, so a wrong root
      // type surfaces as ClassCastException rather than as a missing-id error.
      return new FragmentKycElectoralIdBinding((ConstraintLayout) rootView, btnAction, btnEdit,
          clFooter, clHeader, clSplash, etElectoralId, headerSubtitle, headerTitle,
          layoutElectoralId, toolbar);
    }
    // Converts the numeric id to its resource name for the message; this throws if the id is not
    // defined in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
