/*
 * Binds the views of the beneficiaries explanation layout, including a close icon, header, texts
 * and the included footer, to typed final fields. inflate builds the tree and calls bind. bind
 * looks up nine required ids in order and passes the views to the private constructor. The first
 * id not found ends the lookups, and bind throws a NullPointerException carrying that id's
 * resource name.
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

public final class FragmentBeneficiariesExplanationBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts its argument to ConstraintLayout, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgCircles;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LayoutFooterButtonBinding layoutFooter;

  /**
   * Typed as a plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View tvEmoji;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vMarker;

  /**
   * Reached only from bind, which has confirmed every argument is non-null.
   */
  private FragmentBeneficiariesExplanationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgCircles, @NonNull ConstraintLayout clHeader, @NonNull ImageView ivClose,
      @NonNull LayoutFooterButtonBinding layoutFooter, @NonNull View tvEmoji,
      @NonNull TextView tvMessage, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull View vMarker) {
    this.rootView = rootView;
    this.bgCircles = bgCircles;
    this.clHeader = clHeader;
    this.ivClose = ivClose;
    this.layoutFooter = layoutFooter;
    this.tvEmoji = tvEmoji;
    this.tvMessage = tvMessage;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vMarker = vMarker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBeneficiariesExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeneficiariesExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters but never attached here, so the layout's own root
    // reaches bind. Attaching is done by hand below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_beneficiaries_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBeneficiariesExplanationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup first stores its id, so the break carries the id of whichever view was not
    // found.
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
      // The included footer is fetched as a plain View and passed to
      // LayoutFooterButtonBinding.bind to build the nested binding.
      View layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }
      LayoutFooterButtonBinding binding_layoutFooter = LayoutFooterButtonBinding.bind(layoutFooter);

      id = R.id.tv_emoji;
      View tvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoji == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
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

      id = R.id.v_marker;
      View vMarker = ViewBindings.findChildViewById(rootView, id);
      if (vMarker == null) {
        break missingId;
      }

      // Runs only when all nine lookups succeeded; the argument order must match the constructor's
      // parameters.
      return new FragmentBeneficiariesExplanationBinding((ConstraintLayout) rootView, bgCircles,
          clHeader, ivClose, binding_layoutFooter, tvEmoji, tvMessage, tvSubtitle, tvTitle,
          vMarker);
    }
    // Reached only by a break; the failed id becomes its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
