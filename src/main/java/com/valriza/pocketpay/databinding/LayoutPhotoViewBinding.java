/*
 * Inflates layout_photo_view or binds an existing one, giving typed access to its ConstraintLayout
 * root and seven descendants. These include a PhotoView from the chrisbanes photoview library, two
 * LinearLayouts and two AppCompatTextViews. Every path ends in bind, which must find each child
 * before the private constructor runs; a missing child aborts with a NullPointerException naming
 * its resource.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.valriza.pocketpay.R;

public final class LayoutPhotoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View background;

  /**
   * Found by the cl_photo lookup in bind, not taken from the root, so it refers to a nested layout
   * under rootView.
   */
  @NonNull
  public final ConstraintLayout clPhoto;

  @NonNull
  public final PhotoView ivPhoto;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvSender;

  private LayoutPhotoViewBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull ConstraintLayout clPhoto, @NonNull PhotoView ivPhoto, @NonNull LinearLayout llFooter,
      @NonNull LinearLayout llHeader, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvSender) {
    this.rootView = rootView;
    this.background = background;
    this.clPhoto = clPhoto;
    this.ivPhoto = ivPhoto;
    this.llFooter = llFooter;
    this.llHeader = llHeader;
    this.tvDate = tvDate;
    this.tvSender = tvSender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhotoViewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a missing view can be reported by name.
    int id;
    // The seven lookups run in field order; the first one that returns null ends the block, and
    // the remaining ones are not attempted.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.cl_photo;
      ConstraintLayout clPhoto = ViewBindings.findChildViewById(rootView, id);
      if (clPhoto == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      // findChildViewById is generic and takes its type from this assignment, so a view with this
      // id that is not a PhotoView fails with ClassCastException rather than the missing-view
      // error.
      PhotoView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_sender;
      AppCompatTextView tvSender = ViewBindings.findChildViewById(rootView, id);
      if (tvSender == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout for this cast to succeed.
      return new LayoutPhotoViewBinding((ConstraintLayout) rootView, background, clPhoto, ivPhoto,
          llFooter, llHeader, tvDate, tvSender);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
