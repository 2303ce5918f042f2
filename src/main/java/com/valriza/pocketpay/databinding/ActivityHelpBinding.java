/*
 * Binds the activity_help layout: a LinearLayout root holding a toolbar, an image, five
 * LinearLayout rows and six text views. Both inflate methods inflate the layout and pass its root
 * to bind, which looks up each required child by id in a fixed order and, before any instance is
 * made, throws with the name of the first absent id. layoutContainer is not a lookup but the root
 * itself, so in a built binding it and rootView always refer to the same object.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class ActivityHelpBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as layoutContainer, since bind passes the cast root
   * for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivSwapicon;

  /**
   * Refers to the root itself rather than to a child, so code may reach it through either this
   * field or getRoot.
   */
  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout llHelpFaqs;

  @NonNull
  public final LinearLayout llHelpPrivacy;

  @NonNull
  public final LinearLayout llHelpSupport;

  @NonNull
  public final LinearLayout llHelpTerms;

  @NonNull
  public final LinearLayout llHelpswapkey;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvHelpFaqs;

  @NonNull
  public final TextView tvHelpPrivacy;

  @NonNull
  public final TextView tvHelpSupport;

  @NonNull
  public final TextView tvHelpSwapkey;

  @NonNull
  public final TextView tvHelpTerms;

  @NonNull
  public final TextView tvSecurityVersion;

  /**
   * Private, so the only way to get a binding is bind, which calls this once every lookup has
   * succeeded; the fields are final and never reassigned.
   */
  private ActivityHelpBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivSwapicon,
      @NonNull LinearLayout layoutContainer, @NonNull LinearLayout llHelpFaqs,
      @NonNull LinearLayout llHelpPrivacy, @NonNull LinearLayout llHelpSupport,
      @NonNull LinearLayout llHelpTerms, @NonNull LinearLayout llHelpswapkey,
      @NonNull Toolbar toolbar, @NonNull TextView tvHelpFaqs, @NonNull TextView tvHelpPrivacy,
      @NonNull TextView tvHelpSupport, @NonNull TextView tvHelpSwapkey,
      @NonNull TextView tvHelpTerms, @NonNull TextView tvSecurityVersion) {
    this.rootView = rootView;
    this.ivSwapicon = ivSwapicon;
    this.layoutContainer = layoutContainer;
    this.llHelpFaqs = llHelpFaqs;
    this.llHelpPrivacy = llHelpPrivacy;
    this.llHelpSupport = llHelpSupport;
    this.llHelpTerms = llHelpTerms;
    this.llHelpswapkey = llHelpswapkey;
    this.toolbar = toolbar;
    this.tvHelpFaqs = tvHelpFaqs;
    this.tvHelpPrivacy = tvHelpPrivacy;
    this.tvHelpSupport = tvHelpSupport;
    this.tvHelpSwapkey = tvHelpSwapkey;
    this.tvHelpTerms = tvHelpTerms;
    this.tvSecurityVersion = tvSecurityVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, leaving the caller to place the returned
   * root.
   */
  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root view, not the parent, is returned and handed to bind;
    // when attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups follow the order in which the fields are declared and the first absent one wins, so
    // if both ll_helpPrivacy and tvSecurityVersion are missing only ll_helpPrivacy is reported.
    missingId: {
      id = R.id.ivSwapicon;
      AppCompatImageView ivSwapicon = ViewBindings.findChildViewById(rootView, id);
      if (ivSwapicon == null) {
        break missingId;
      }

      // The root is used as layoutContainer directly, so there is no lookup and no id update here;
      // a root that is not a LinearLayout fails at this cast with ClassCastException instead of
      // the missing-view error.
      LinearLayout layoutContainer = (LinearLayout) rootView;

      id = R.id.ll_help_faqs;
      LinearLayout llHelpFaqs = ViewBindings.findChildViewById(rootView, id);
      if (llHelpFaqs == null) {
        break missingId;
      }

      id = R.id.ll_helpPrivacy;
      LinearLayout llHelpPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llHelpPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_helpSupport;
      LinearLayout llHelpSupport = ViewBindings.findChildViewById(rootView, id);
      if (llHelpSupport == null) {
        break missingId;
      }

      id = R.id.ll_helpTerms;
      LinearLayout llHelpTerms = ViewBindings.findChildViewById(rootView, id);
      if (llHelpTerms == null) {
        break missingId;
      }

      id = R.id.ll_helpswapkey;
      LinearLayout llHelpswapkey = ViewBindings.findChildViewById(rootView, id);
      if (llHelpswapkey == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_help_faqs;
      TextView tvHelpFaqs = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpFaqs == null) {
        break missingId;
      }

      id = R.id.tv_helpPrivacy;
      TextView tvHelpPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_helpSupport;
      TextView tvHelpSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpSupport == null) {
        break missingId;
      }

      id = R.id.tv_help_swapkey;
      TextView tvHelpSwapkey = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpSwapkey == null) {
        break missingId;
      }

      id = R.id.tv_helpTerms;
      TextView tvHelpTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpTerms == null) {
        break missingId;
      }

      id = R.id.tvSecurityVersion;
      TextView tvSecurityVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityVersion == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null, so every public field of the
      // result is non-null.
      return new ActivityHelpBinding((LinearLayout) rootView, ivSwapicon, layoutContainer,
          llHelpFaqs, llHelpPrivacy, llHelpSupport, llHelpTerms, llHelpswapkey, toolbar, tvHelpFaqs,
          tvHelpPrivacy, tvHelpSupport, tvHelpSwapkey, tvHelpTerms, tvSecurityVersion);
    }
    // id holds the last value assigned before the break, which is the absent view's id;
    // getResourceName expands it to the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
