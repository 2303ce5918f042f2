/*
 * Inflates layout_receiver_item or binds an existing instance, exposing its ConstraintLayout root,
 * two AppCompatImageViews and four AppCompatTextViews. Either inflate overload creates the view
 * and delegates to bind. bind looks up the six children in order and builds the binding only if
 * every one is present; the first missing id is reported by resource name in a
 * NullPointerException.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class LayoutReceiverItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivReceiver;

  @NonNull
  public final AppCompatTextView tvAlias;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvEdit;

  /**
   * Required by bind like every other field; a layout without tv_without_image cannot be bound.
   */
  @NonNull
  public final AppCompatTextView tvWithoutImage;

  private LayoutReceiverItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivReceiver,
      @NonNull AppCompatTextView tvAlias, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvEdit, @NonNull AppCompatTextView tvWithoutImage) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivReceiver = ivReceiver;
    this.tvAlias = tvAlias;
    this.tvDescription = tvDescription;
    this.tvEdit = tvEdit;
    this.tvWithoutImage = tvWithoutImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReceiverItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the root without parent-derived layout params; for a view that will be
    // added to a container later, pass that container as parent with attachToParent false to keep
    // its layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReceiverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here returns the inflated root rather than the parent, and bind needs that
    // root as its starting view.
    View root = inflater.inflate(R.layout.layout_receiver_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReceiverItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a missing view can be reported by name.
    int id;
    // For example, if iv_delete and iv_receiver exist but tv_alias does not, id is R.id.tv_alias
    // when the block breaks, and the message names that resource.
    missingId: {
      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_receiver;
      AppCompatImageView ivReceiver = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiver == null) {
        break missingId;
      }

      id = R.id.tv_alias;
      AppCompatTextView tvAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvAlias == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      AppCompatTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_without_image;
      AppCompatTextView tvWithoutImage = ViewBindings.findChildViewById(rootView, id);
      if (tvWithoutImage == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutReceiverItemBinding((ConstraintLayout) rootView, ivDelete, ivReceiver,
          tvAlias, tvDescription, tvEdit, tvWithoutImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
