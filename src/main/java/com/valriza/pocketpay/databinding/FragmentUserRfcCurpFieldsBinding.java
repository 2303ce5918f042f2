/*
 * Holds typed references to the views of the fragment_user_rfc_curp_fields layout, whose root is a
 * NestedScrollView. Callers either inflate the layout through an inflate overload or pass an
 * inflated tree straight to bind. Every path ends in bind, which searches the root's descendants
 * for eleven ids in turn. The first lookup that returns null stops the search and raises a
 * NullPointerException carrying that id's resource name. The private constructor runs only when
 * all eleven are found, and the root's type is checked only by the cast in that call.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valriza.pocketpay.R;

public final class FragmentUserRfcCurpFieldsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View bgCircles;

  @NonNull
  public final ConstraintLayout contentPanel;

  @NonNull
  public final TextInputLayout layoutCurp;

  @NonNull
  public final TextInputEditText tietCurp;

  @NonNull
  public final AppCompatTextView tvCurpIne;

  @NonNull
  public final AppCompatTextView tvCurpKnow;

  @NonNull
  public final AppCompatTextView tvEmoji;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWithoutCurp;

  private FragmentUserRfcCurpFieldsBinding(@NonNull NestedScrollView rootView,
      @NonNull View bgCircles, @NonNull ConstraintLayout contentPanel,
      @NonNull TextInputLayout layoutCurp, @NonNull TextInputEditText tietCurp,
      @NonNull AppCompatTextView tvCurpIne, @NonNull AppCompatTextView tvCurpKnow,
      @NonNull AppCompatTextView tvEmoji, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvWithoutCurp) {
    this.rootView = rootView;
    this.bgCircles = bgCircles;
    this.contentPanel = contentPanel;
    this.layoutCurp = layoutCurp;
    this.tietCurp = tietCurp;
    this.tvCurpIne = tvCurpIne;
    this.tvCurpKnow = tvCurpKnow;
    this.tvEmoji = tvEmoji;
    this.tvMessage = tvMessage;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvWithoutCurp = tvWithoutCurp;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserRfcCurpFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserRfcCurpFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater returns the layout's root and the parent only
    // lends its layout params. Attaching happens below, by hand.
    View root = inflater.inflate(R.layout.fragment_user_rfc_curp_fields, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserRfcCurpFieldsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      // Checks run in this fixed order, so when several views are missing only the first is
      // reported. If tv_emoji and tv_title are both absent, the message names tv_emoji.
      id = R.id.bg_circles;
      View bgCircles = ViewBindings.findChildViewById(rootView, id);
      if (bgCircles == null) {
        break missingId;
      }

      id = R.id.contentPanel;
      ConstraintLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.layout_curp;
      TextInputLayout layoutCurp = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurp == null) {
        break missingId;
      }

      id = R.id.tiet_curp;
      TextInputEditText tietCurp = ViewBindings.findChildViewById(rootView, id);
      if (tietCurp == null) {
        break missingId;
      }

      id = R.id.tv_curp_ine;
      AppCompatTextView tvCurpIne = ViewBindings.findChildViewById(rootView, id);
      if (tvCurpIne == null) {
        break missingId;
      }

      id = R.id.tv_curp_know;
      AppCompatTextView tvCurpKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvCurpKnow == null) {
        break missingId;
      }

      id = R.id.tv_emoji;
      AppCompatTextView tvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoji == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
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

      id = R.id.tv_without_curp;
      AppCompatTextView tvWithoutCurp = ViewBindings.findChildViewById(rootView, id);
      if (tvWithoutCurp == null) {
        break missingId;
      }

      // The cast comes only after all eleven lookups succeed. A root of another type therefore
      // fails here with ClassCastException, not earlier.
      return new FragmentUserRfcCurpFieldsBinding((NestedScrollView) rootView, bgCircles,
          contentPanel, layoutCurp, tietCurp, tvCurpIne, tvCurpKnow, tvEmoji, tvMessage, tvSubtitle,
          tvTitle, tvWithoutCurp);
    }
    // The message carries the full name, e.g. "com.valriza.pocketpay:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
