/*
 * Binds the content_cash_in layout's ConstraintLayout root to two inner ConstraintLayouts, an
 * ImageView and eight TextViews. inflate builds the tree and calls bind. bind resolves the eleven
 * ids in a fixed order and stops at the first absent one, throwing a NullPointerException that
 * names it. Only when every lookup succeeds does the private constructor run, so no field of an
 * instance is ever null.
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

public final class ContentCashInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInfo;

  /**
   * Unlike a field taken from the root, container is searched for below the root, so it must be a
   * descendant view and not the root itself.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvCLABE;

  @NonNull
  public final TextView tvLabelBank;

  @NonNull
  public final TextView tvLabelName;

  @NonNull
  public final TextView tvName;

  private ContentCashInBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInfo, @NonNull ConstraintLayout container,
      @NonNull ImageView ivShare, @NonNull TextView textView14, @NonNull TextView textView15,
      @NonNull TextView textView16, @NonNull TextView tvBank, @NonNull TextView tvCLABE,
      @NonNull TextView tvLabelBank, @NonNull TextView tvLabelName, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clInfo = clInfo;
    this.container = container;
    this.ivShare = ivShare;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.tvBank = tvBank;
    this.tvCLABE = tvCLABE;
    this.tvLabelBank = tvLabelBank;
    this.tvLabelName = tvLabelName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCashInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCashInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.content_cash_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCashInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so the failure path can name it. A tree lacking both
      // tvCLABE and tvName reports tvCLABE, because it is checked first.
      id = R.id.clInfo;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.tvBank;
      TextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tvCLABE;
      TextView tvCLABE = ViewBindings.findChildViewById(rootView, id);
      if (tvCLABE == null) {
        break missingId;
      }

      id = R.id.tvLabelBank;
      TextView tvLabelBank = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelBank == null) {
        break missingId;
      }

      id = R.id.tvLabelName;
      TextView tvLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only here, after all eleven child lookups, and
      // throws ClassCastException for a root of another type.
      return new ContentCashInBinding((ConstraintLayout) rootView, clInfo, container, ivShare,
          textView14, textView15, textView16, tvBank, tvCLABE, tvLabelBank, tvLabelName, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name of the first missing id, so the failing view
    // can be told apart even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
