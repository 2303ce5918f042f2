/*
 * Gives typed access to the eleven child views of the fragment_blocker_expired_password layout. An
 * inflate overload inflates the layout and passes the root to bind, and bind can also wrap a tree
 * the caller already has. bind looks up each id in a fixed sequence and either builds an instance
 * with every field non-null or throws a NullPointerException naming the first missing id. Nothing
 * here sets text, starts timers or attaches listeners; the binding is a holder of references.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

/**
 * Declared final with a private constructor, so bind is the only way to create an instance.
 */
public final class FragmentBlockerExpiredPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the lookup for the bar id accepts an element of any view class.
   */
  @NonNull
  public final View bar;

  @NonNull
  public final ConstraintLayout blockerContentHeader;

  @NonNull
  public final ConstraintLayout blockerHeader;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final TextView contentBody;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTopBg;

  /**
   * Exposed as a TextView only; nothing in this class changes its text.
   */
  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvEmoji;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views that bind has already found and performs no null checks of its own.
   */
  private FragmentBlockerExpiredPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bar, @NonNull ConstraintLayout blockerContentHeader,
      @NonNull ConstraintLayout blockerHeader, @NonNull Button btnAction,
      @NonNull TextView contentBody, @NonNull ImageView ivClose, @NonNull ImageView ivTopBg,
      @NonNull TextView tvCountdown, @NonNull TextView tvEmoji, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bar = bar;
    this.blockerContentHeader = blockerContentHeader;
    this.blockerHeader = blockerHeader;
    this.btnAction = btnAction;
    this.contentBody = contentBody;
    this.ivClose = ivClose;
    this.ivTopBg = ivTopBg;
    this.tvCountdown = tvCountdown;
    this.tvEmoji = tvEmoji;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root given to bind, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlockerExpiredPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling this with attachToParent true and a null parent throws from parent.addView before bind
   * runs.
   */
  @NonNull
  public static FragmentBlockerExpiredPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false; the parent only supplies LayoutParams, and attaching is
    // done in the next step.
    View root = inflater.inflate(R.layout.fragment_blocker_expired_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlockerExpiredPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Every failed lookup leaves this block with id holding the id just tried. Only a complete set
    // returns from inside it.
    missingId: {
      // The first lookup; its position means a missing bar is reported ahead of any other absent
      // view.
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.blocker_content_header;
      ConstraintLayout blockerContentHeader = ViewBindings.findChildViewById(rootView, id);
      if (blockerContentHeader == null) {
        break missingId;
      }

      id = R.id.blocker_header;
      ConstraintLayout blockerHeader = ViewBindings.findChildViewById(rootView, id);
      if (blockerHeader == null) {
        break missingId;
      }

      id = R.id.btn_action;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.content_body;
      TextView contentBody = ViewBindings.findChildViewById(rootView, id);
      if (contentBody == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_emoji;
      TextView tvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoji == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only when all eleven views were found. The root must be a ConstraintLayout, or the
      // cast throws.
      return new FragmentBlockerExpiredPasswordBinding((ConstraintLayout) rootView, bar,
          blockerContentHeader, blockerHeader, btnAction, contentBody, ivClose, ivTopBg,
          tvCountdown, tvEmoji, tvSubtitle, tvTitle);
    }
    // Looks up the resource name of the failing id so the exception message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
