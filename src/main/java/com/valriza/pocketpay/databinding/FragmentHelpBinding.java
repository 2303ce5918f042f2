/*
 * Binds the fragment_help layout, a LinearLayout root holding twelve required text views, one per
 * field. bind walks the ids from tv_admin to tv_une in a fixed order, each guarded by its own null
 * check. Only after all twelve succeed does it call the constructor, passing them in that same
 * order. Because every field is final and set once from bind, a binding from either inflate
 * overload has all twelve views present.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

/**
 * Binding for fragment_help.xml.
 */
public final class FragmentHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAdmin;

  @NonNull
  public final TextView tvBef;

  @NonNull
  public final TextView tvCosts;

  @NonNull
  public final TextView tvFaqs;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRegulation;

  @NonNull
  public final TextView tvRisks;

  @NonNull
  public final TextView tvSecurity;

  @NonNull
  public final TextView tvSecurityVersion;

  @NonNull
  public final TextView tvSupport;

  @NonNull
  public final TextView tvTermsAndConditions;

  @NonNull
  public final TextView tvUne;

  /**
   * Argument order must match the field list. All twelve are TextView, so swapping two arguments
   * would still compile and would bind the wrong views.
   */
  private FragmentHelpBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAdmin,
      @NonNull TextView tvBef, @NonNull TextView tvCosts, @NonNull TextView tvFaqs,
      @NonNull TextView tvPrivacy, @NonNull TextView tvRegulation, @NonNull TextView tvRisks,
      @NonNull TextView tvSecurity, @NonNull TextView tvSecurityVersion, @NonNull TextView tvSupport,
      @NonNull TextView tvTermsAndConditions, @NonNull TextView tvUne) {
    this.rootView = rootView;
    this.tvAdmin = tvAdmin;
    this.tvBef = tvBef;
    this.tvCosts = tvCosts;
    this.tvFaqs = tvFaqs;
    this.tvPrivacy = tvPrivacy;
    this.tvRegulation = tvRegulation;
    this.tvRisks = tvRisks;
    this.tvSecurity = tvSecurity;
    this.tvSecurityVersion = tvSecurityVersion;
    this.tvSupport = tvSupport;
    this.tvTermsAndConditions = tvTermsAndConditions;
    this.tvUne = tvUne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach. The root is returned detached, and its layout
   * parameters are not resolved against any parent.
   */
  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false resolves the root's layout parameters against parent without
    // adding it. The optional addView below does the attach.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in this order, so if several views are missing, only the first appears in
      // the exception. For example, tv_costs is reported ahead of tv_faqs.
      id = R.id.tv_admin;
      TextView tvAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmin == null) {
        break missingId;
      }

      id = R.id.tv_bef;
      TextView tvBef = ViewBindings.findChildViewById(rootView, id);
      if (tvBef == null) {
        break missingId;
      }

      id = R.id.tv_costs;
      TextView tvCosts = ViewBindings.findChildViewById(rootView, id);
      if (tvCosts == null) {
        break missingId;
      }

      id = R.id.tv_faqs;
      TextView tvFaqs = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqs == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_regulation;
      TextView tvRegulation = ViewBindings.findChildViewById(rootView, id);
      if (tvRegulation == null) {
        break missingId;
      }

      id = R.id.tv_risks;
      TextView tvRisks = ViewBindings.findChildViewById(rootView, id);
      if (tvRisks == null) {
        break missingId;
      }

      id = R.id.tv_security;
      TextView tvSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurity == null) {
        break missingId;
      }

      id = R.id.tv_security_version;
      TextView tvSecurityVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityVersion == null) {
        break missingId;
      }

      id = R.id.tv_support;
      TextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      id = R.id.tv_terms_and_conditions;
      TextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.tv_une;
      TextView tvUne = ViewBindings.findChildViewById(rootView, id);
      if (tvUne == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. A root of another type passed to bind
      // throws ClassCastException here, after all lookups have succeeded.
      return new FragmentHelpBinding((LinearLayout) rootView, tvAdmin, tvBef, tvCosts, tvFaqs,
          tvPrivacy, tvRegulation, tvRisks, tvSecurity, tvSecurityVersion, tvSupport,
          tvTermsAndConditions, tvUne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name. For example, a missing tv_support
    // yields the prefix followed by that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
