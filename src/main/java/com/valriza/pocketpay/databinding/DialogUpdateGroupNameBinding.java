/*
 * Wraps one inflated dialog_update_group_name layout tree. It holds typed references to the tree's
 * root and to twelve public view fields, one of which, clContent, is the root itself. Control runs
 * from inflate to bind to the private constructor: inflate builds the view tree, bind resolves
 * each child by id in a fixed order, and the constructor only stores the results. All fields are
 * final, so a binding stays tied to the one tree it was built from. Nothing here reads or changes
 * view state after construction.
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

import com.google.android.material.textfield.TextInputEditText;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valriza.pocketpay.R;

public final class DialogUpdateGroupNameBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as clContent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bar;

  @NonNull
  public final View bgPhoto;

  /**
   * Filled by bind with the root view cast to ConstraintLayout, not with a child found by id.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clGroupName;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final AppCompatImageView ivCamera;

  @NonNull
  public final RoundedImageView ivPhoto;

  @NonNull
  public final TextInputEditText tietGroupName;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Private, so every instance comes from bind, which has already checked each looked-up argument
   * for null.
   */
  private DialogUpdateGroupNameBinding(@NonNull ConstraintLayout rootView, @NonNull View bar,
      @NonNull View bgPhoto, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clGroupName, @NonNull ConstraintLayout clHeader,
      @NonNull AppCompatImageView ivCamera, @NonNull RoundedImageView ivPhoto,
      @NonNull TextInputEditText tietGroupName, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvSave, @NonNull AppCompatTextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.bar = bar;
    this.bgPhoto = bgPhoto;
    this.clContent = clContent;
    this.clGroupName = clGroupName;
    this.clHeader = clHeader;
    this.ivCamera = ivCamera;
    this.ivPhoto = ivPhoto;
    this.tietGroupName = tietGroupName;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateGroupNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateGroupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while still letting a non-null
    // parent supply layout params; attaching happens below instead, and attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_update_group_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateGroupNameBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried,
    // so the code after the block knows which view was absent; a successful run returns from
    // inside and never reaches that code.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.bg_photo;
      View bgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (bgPhoto == null) {
        break missingId;
      }

      // The root itself serves as clContent, so there is no lookup and no missing-id check for it;
      // a root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.cl_group_name;
      ConstraintLayout clGroupName = ViewBindings.findChildViewById(rootView, id);
      if (clGroupName == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      AppCompatImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      RoundedImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tiet_group_name;
      TextInputEditText tietGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tietGroupName == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new DialogUpdateGroupNameBinding((ConstraintLayout) rootView, bar, bgPhoto,
          clContent, clGroupName, clHeader, ivCamera, ivPhoto, tietGroupName, tvCancel, tvSave,
          tvTitle, view);
    }
    // Example: if iv_camera is absent, the four earlier lookups succeed, id is R.id.iv_camera, and
    // the message ends with the full resource name for iv_camera, including package and type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
