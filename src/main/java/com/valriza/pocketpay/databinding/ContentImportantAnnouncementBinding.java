/*
 * Keeps typed references to the fourteen child views of the content_important_announcement layout,
 * alongside its ConstraintLayout root. Instances come from inflate, which builds the layout and
 * passes its root to bind, or from bind called on a tree inflated elsewhere. bind resolves every
 * child by id in a fixed order and throws at the first one it cannot find, so a constructed
 * binding holds only non-null views. All fields are final and set once, so no view is looked up
 * again after construction.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class ContentImportantAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bar;

  @NonNull
  public final View bar2;

  @NonNull
  public final View bar3;

  @NonNull
  public final View bgIcon;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvIcon;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvMessage2;

  @NonNull
  public final AppCompatTextView tvMessage3;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private: bind is the only caller, and it has already checked each argument for null before
   * passing it here.
   */
  private ContentImportantAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bar, @NonNull View bar2, @NonNull View bar3, @NonNull View bgIcon,
      @NonNull AppCompatButton btnContinue, @NonNull View divider, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvIcon,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvMessage2,
      @NonNull AppCompatTextView tvMessage3, @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bar = bar;
    this.bar2 = bar2;
    this.bar3 = bar3;
    this.bgIcon = bgIcon;
    this.btnContinue = btnContinue;
    this.divider = divider;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvIcon = tvIcon;
    this.tvMessage = tvMessage;
    this.tvMessage2 = tvMessage2;
    this.tvMessage3 = tvMessage3;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Overrides the ViewBinding method with the narrower ConstraintLayout return type, so callers
   * need no cast to use it as one.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static ContentImportantAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since this method calls parent.addView
   * itself.
   */
  @NonNull
  public static ContentImportantAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that suit parent without
    // attaching; an attaching inflate would return parent instead of the layout root, and bind
    // would search from the wrong view.
    View root = inflater.inflate(R.layout.content_important_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentImportantAnnouncementBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it still names the view that
    // was not found.
    int id;
    // Labeled block used as a single failure exit: each null lookup breaks out, skipping the
    // constructor and falling through to the throw below.
    missingId: {
      // Order matters for the error: if both bar and tv_title were absent, bar is checked first
      // and is the one reported.
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.bar_2;
      View bar2 = ViewBindings.findChildViewById(rootView, id);
      if (bar2 == null) {
        break missingId;
      }

      id = R.id.bar_3;
      View bar3 = ViewBindings.findChildViewById(rootView, id);
      if (bar3 == null) {
        break missingId;
      }

      id = R.id.bg_icon;
      View bgIcon = ViewBindings.findChildViewById(rootView, id);
      if (bgIcon == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      // The typed assignment casts whatever view carries this id, so a view of another class fails
      // here with ClassCastException rather than yielding null.
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      AppCompatTextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_2;
      AppCompatTextView tvMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage2 == null) {
        break missingId;
      }

      id = R.id.tv_message_3;
      AppCompatTextView tvMessage3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage3 == null) {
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

      // Casting the root means bind also rejects, with ClassCastException, a tree whose root is
      // not a ConstraintLayout.
      return new ContentImportantAnnouncementBinding((ConstraintLayout) rootView, bar, bar2, bar3,
          bgIcon, btnContinue, divider, ivClose, ivIcon, tvIcon, tvMessage, tvMessage2, tvMessage3,
          tvSubtitle, tvTitle);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full resource name
    // for the message, and every view found so far is dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
