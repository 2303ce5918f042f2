/*
 * Gives typed access to the twelve child views of the fragment_blocker_expired_kyc layout. An
 * inflate overload creates the tree and hands its root to bind, or bind can be called on an
 * existing tree. bind resolves each id in a fixed order, stops at the first one it cannot find,
 * and otherwise builds an instance in which every field is non-null. The class only stores
 * references; all content and listeners are set by its users.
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
 * Declared final with a private constructor, so instances come only from bind, directly or through
 * inflate.
 */
public final class FragmentBlockerExpiredKycBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Two nested ConstraintLayout containers are exposed next to the root. Each must exist under the
   * root with its id, or bind throws.
   */
  @NonNull
  public final ConstraintLayout blockerContentHeader;

  @NonNull
  public final ConstraintLayout blockerHeader;

  /**
   * The only Button in this layout; this class attaches no click handling to it.
   */
  @NonNull
  public final Button btnAction;

  @NonNull
  public final TextView contentBody;

  @NonNull
  public final TextView contentBodyAnswer;

  @NonNull
  public final TextView contentBodySecondary;

  @NonNull
  public final TextView contentBodySecondaryText;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final TextView tvEmoji;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores arguments that bind has already checked to be present.
   */
  private FragmentBlockerExpiredKycBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout blockerContentHeader, @NonNull ConstraintLayout blockerHeader,
      @NonNull Button btnAction, @NonNull TextView contentBody, @NonNull TextView contentBodyAnswer,
      @NonNull TextView contentBodySecondary, @NonNull TextView contentBodySecondaryText,
      @NonNull ImageView ivClose, @NonNull ImageView ivTopBg, @NonNull TextView tvEmoji,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.blockerContentHeader = blockerContentHeader;
    this.blockerHeader = blockerHeader;
    this.btnAction = btnAction;
    this.contentBody = contentBody;
    this.contentBodyAnswer = contentBodyAnswer;
    this.contentBodySecondary = contentBodySecondary;
    this.contentBodySecondaryText = contentBodySecondaryText;
    this.ivClose = ivClose;
    this.ivTopBg = ivTopBg;
    this.tvEmoji = tvEmoji;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlockerExpiredKycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is called on it directly.
   */
  @NonNull
  public static FragmentBlockerExpiredKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false, so the parent only shapes the root's
    // LayoutParams. Any attaching happens after this step, which guarantees that bind sees the
    // layout root.
    View root = inflater.inflate(R.layout.fragment_blocker_expired_kyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a binding in which all twelve views are present or throws; it never returns
   * null or a partial object.
   */
  @NonNull
  public static FragmentBlockerExpiredKycBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A failed lookup breaks out of this block with id set to the view that was not found, and
    // falls through to the exception below.
    missingId: {
      // The lookups run in the field order, so when several views are missing, the first one in
      // this sequence is reported.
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

      id = R.id.content_body_answer;
      TextView contentBodyAnswer = ViewBindings.findChildViewById(rootView, id);
      if (contentBodyAnswer == null) {
        break missingId;
      }

      id = R.id.content_body_secondary;
      TextView contentBodySecondary = ViewBindings.findChildViewById(rootView, id);
      if (contentBodySecondary == null) {
        break missingId;
      }

      id = R.id.content_body_secondary_text;
      TextView contentBodySecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (contentBodySecondaryText == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // This id is spelled ivTopBg in R.id, unlike the underscored ids around it, so the layout
      // must use exactly that spelling.
      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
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

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new FragmentBlockerExpiredKycBinding((ConstraintLayout) rootView,
          blockerContentHeader, blockerHeader, btnAction, contentBody, contentBodyAnswer,
          contentBodySecondary, contentBodySecondaryText, ivClose, ivTopBg, tvEmoji, tvSubtitle,
          tvTitle);
    }
    // Converts the numeric id that failed into its resource name for the message. For example, a
    // missing tv_title reports that entry's name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
