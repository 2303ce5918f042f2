/*
 * Binds the activity_intro_login_swap layout: a FrameLayout root holding buttons, a TabLayout, a
 * ViewPager, a toolbar, a logo image and a second FrameLayout named frame. Both inflate methods
 * inflate the layout and pass its root to bind, which looks up seven children by id in order and
 * builds the binding only when all are present. The parent field is the root itself, while frame
 * is a separate child found by lookup.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valriza.pocketpay.R;

public final class ActivityIntroLoginSwapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnCancel;

  @NonNull
  public final AppCompatImageButton contactSupport;

  @NonNull
  public final TabLayout dots;

  /**
   * A FrameLayout child inside the root, distinct from the parent field.
   */
  @NonNull
  public final FrameLayout frame;

  /**
   * The same object as rootView and as getRoot's result; it is unrelated to the parent ViewGroup
   * argument of inflate.
   */
  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final Button skipIntro;

  @NonNull
  public final ImageView swapLogo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityIntroLoginSwapBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnCancel, @NonNull AppCompatImageButton contactSupport,
      @NonNull TabLayout dots, @NonNull FrameLayout frame, @NonNull FrameLayout parent,
      @NonNull Button skipIntro, @NonNull ImageView swapLogo, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.contactSupport = contactSupport;
    this.dots = dots;
    this.frame = frame;
    this.parent = parent;
    this.skipIntro = skipIntro;
    this.swapLogo = swapLogo;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroLoginSwapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroLoginSwapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the root rather than the given parent; the optional
    // addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_intro_login_swap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroLoginSwapBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Order matters for the error: the first absent id in the sequence btn_cancel,
    // contact_support, dots, frame, skip_intro, swapLogo, toolbar, view_pager is the one reported.
    missingId: {
      id = R.id.btn_cancel;
      ImageButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.contact_support;
      AppCompatImageButton contactSupport = ViewBindings.findChildViewById(rootView, id);
      if (contactSupport == null) {
        break missingId;
      }

      id = R.id.dots;
      TabLayout dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // No lookup here: the root is cast and reused, so id keeps frame's value, but no break
      // follows before id is reassigned, so the error still names the right view.
      FrameLayout parent = (FrameLayout) rootView;

      id = R.id.skip_intro;
      Button skipIntro = ViewBindings.findChildViewById(rootView, id);
      if (skipIntro == null) {
        break missingId;
      }

      id = R.id.swapLogo;
      ImageView swapLogo = ViewBindings.findChildViewById(rootView, id);
      if (swapLogo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView and parent both receive the same FrameLayout.
      return new ActivityIntroLoginSwapBinding((FrameLayout) rootView, btnCancel, contactSupport,
          dots, frame, parent, skipIntro, swapLogo, toolbar, viewPager);
    }
    // getResourceName gives the full resource name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
