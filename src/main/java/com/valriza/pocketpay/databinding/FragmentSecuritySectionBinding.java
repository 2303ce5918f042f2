/*
 * Binds the security-section layout by inflating R.layout.fragment_security_section and handing
 * the root to bind. bind looks up the swap icon, the toolbar, four text rows and the version text,
 * in that order. The first null result stops the search and becomes a NullPointerException naming
 * that resource id. The root LinearLayout also serves as layoutContainer. All fields are final and
 * set once by the private constructor, so they always point at views from a single inflation.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class FragmentSecuritySectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivSwapicon;

  /**
   * Refers to the same object as rootView. bind takes it from the root instead of searching the
   * children.
   */
  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvBeneficiaries;

  @NonNull
  public final AppCompatTextView tvChangeEmail;

  @NonNull
  public final AppCompatTextView tvLogout;

  @NonNull
  public final AppCompatTextView tvPassword;

  @NonNull
  public final TextView tvSecurityVersion;

  private FragmentSecuritySectionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivSwapicon, @NonNull LinearLayout layoutContainer,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvBeneficiaries,
      @NonNull AppCompatTextView tvChangeEmail, @NonNull AppCompatTextView tvLogout,
      @NonNull AppCompatTextView tvPassword, @NonNull TextView tvSecurityVersion) {
    this.rootView = rootView;
    this.ivSwapicon = ivSwapicon;
    this.layoutContainer = layoutContainer;
    this.toolbar = toolbar;
    this.tvBeneficiaries = tvBeneficiaries;
    this.tvChangeEmail = tvChangeEmail;
    this.tvLogout = tvLogout;
    this.tvPassword = tvPassword;
    this.tvSecurityVersion = tvSecurityVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecuritySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecuritySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. addView does the attaching, which
    // fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_security_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecuritySectionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivSwapicon;
      AppCompatImageView ivSwapicon = ViewBindings.findChildViewById(rootView, id);
      if (ivSwapicon == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no lookup or null check. The cast throws
      // ClassCastException if the root is not a LinearLayout, before the toolbar is searched.
      LinearLayout layoutContainer = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_beneficiaries;
      AppCompatTextView tvBeneficiaries = ViewBindings.findChildViewById(rootView, id);
      if (tvBeneficiaries == null) {
        break missingId;
      }

      id = R.id.tv_change_email;
      AppCompatTextView tvChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeEmail == null) {
        break missingId;
      }

      // Example: if tv_logout and tv_password are both absent, the break here leaves id as
      // R.id.tv_logout. Only that id is named, and tv_password is never searched.
      id = R.id.tv_logout;
      AppCompatTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_password;
      AppCompatTextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tvSecurityVersion;
      TextView tvSecurityVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityVersion == null) {
        break missingId;
      }

      // rootView is cast again here. Both casts yield the same object, so getRoot and
      // layoutContainer return one view.
      return new FragmentSecuritySectionBinding((LinearLayout) rootView, ivSwapicon, layoutContainer,
          toolbar, tvBeneficiaries, tvChangeEmail, tvLogout, tvPassword, tvSecurityVersion);
    }
    // Reached only by a break, with id still set to the failing lookup. getResourceName converts
    // it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
