/*
 * Binds the fragment_add_card_warning layout to typed references. These include two plain View
 * fields, a header container, a close icon, six text views and the binding of an included footer
 * layout. The inflate overloads inflate the layout and delegate to bind. bind resolves each ID in
 * order, wraps the footer include in its own binding as soon as it is found, and throws naming the
 * first missing ID if any lookup returns null.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class FragmentAddCardWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so the layout may use any view class for bg_circles.
   */
  @NonNull
  public final View bgCircles;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivClose;

  /**
   * Holds the nested footer binding rather than the include's root view.
   */
  @NonNull
  public final LayoutFooterButtonBinding layoutFooter;

  @NonNull
  public final TextView tvEmoji;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessage1;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvSubTitle1;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, like bgCircles.
   */
  @NonNull
  public final View vMarker;

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance.
   */
  private FragmentAddCardWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgCircles, @NonNull ConstraintLayout clHeader, @NonNull ImageView ivClose,
      @NonNull LayoutFooterButtonBinding layoutFooter, @NonNull TextView tvEmoji,
      @NonNull TextView tvMessage, @NonNull TextView tvMessage1, @NonNull TextView tvSubTitle,
      @NonNull TextView tvSubTitle1, @NonNull TextView tvTitle, @NonNull View vMarker) {
    this.rootView = rootView;
    this.bgCircles = bgCircles;
    this.clHeader = clHeader;
    this.ivClose = ivClose;
    this.layoutFooter = layoutFooter;
    this.tvEmoji = tvEmoji;
    this.tvMessage = tvMessage;
    this.tvMessage1 = tvMessage1;
    this.tvSubTitle = tvSubTitle;
    this.tvSubTitle1 = tvSubTitle1;
    this.tvTitle = tvTitle;
    this.vMarker = vMarker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCardWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static FragmentAddCardWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the root handed to bind is this layout's own root.
    View root = inflater.inflate(R.layout.fragment_add_card_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCardWarningBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check below skips the constructor call and falls through to the throw.
    missingId: {
      id = R.id.bg_circles;
      View bgCircles = ViewBindings.findChildViewById(rootView, id);
      if (bgCircles == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      // Looked up as a plain View; the footer's children are handled by the nested bind call that
      // follows.
      View layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }
      // Runs before tv_emoji and the remaining IDs are checked.
      LayoutFooterButtonBinding binding__footer = LayoutFooterButtonBinding.bind(layoutFooter);

      id = R.id.tv_emoji;
      TextView tvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoji == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_1;
      TextView tvMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage1 == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title_1;
      TextView tvSubTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_marker;
      View vMarker = ViewBindings.findChildViewById(rootView, id);
      if (vMarker == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails this cast with ClassCastException.
      return new FragmentAddCardWarningBinding((ConstraintLayout) rootView, bgCircles, clHeader,
          ivClose, binding__footer, tvEmoji, tvMessage, tvMessage1, tvSubTitle, tvSubTitle1,
          tvTitle, vMarker);
    }
    // id holds the last ID assigned before the break, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
