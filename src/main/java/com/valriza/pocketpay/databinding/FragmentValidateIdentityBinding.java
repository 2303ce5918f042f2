/*
 * Gives typed access to twenty-eight child views of the fragment_validate_identity layout plus its
 * ConstraintLayout root. Callers use either inflate method, which hands the new root to bind, or
 * call bind on a root they inflated themselves. bind resolves ids one by one in a fixed order and
 * constructs the object only when all are present. The first id not found stops the search and is
 * reported by resource name in a NullPointerException. Beyond these final references the instance
 * keeps no state, so callers read and change the views themselves.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;
import com.valriza.pocketpay.view.StepOrderView;

public final class FragmentValidateIdentityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final ConstraintLayout cameraView;

  /**
   * Declared as CardView, not ConstraintLayout. If the layout puts another view class under
   * cl_camera, bind fails with ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final CardView clCamera;

  @NonNull
  public final ConstraintLayout clDocumentBody;

  @NonNull
  public final ConstraintLayout clOptionsHeader;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerFooter;

  /**
   * A ConstraintLayout Group, so one visibility change on it applies to all the views it
   * references in the layout.
   */
  @NonNull
  public final Group groupPermission;

  @NonNull
  public final AppCompatImageView ivPermissionExplanation;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final AppCompatImageView ivPlaceholder;

  @NonNull
  public final AppCompatImageView ivRotate;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llHeaderIne;

  @NonNull
  public final LinearLayout llHeaderSelfie;

  @NonNull
  public final LinearLayout llNewPhoto;

  @NonNull
  public final LinearLayout llOptionsContainer;

  @NonNull
  public final LinearLayout llSelectDocumentBody;

  /**
   * Declared with the app's StepOrderView type, like soSelfie. A different view class under
   * so_document makes bind throw ClassCastException at that lookup.
   */
  @NonNull
  public final StepOrderView soDocument;

  @NonNull
  public final StepOrderView soSelfie;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvDocument;

  @NonNull
  public final AppCompatTextView tvLinkPermissions;

  @NonNull
  public final AppCompatTextView tvPermissionExplanation;

  @NonNull
  public final AppCompatTextView tvPlaceholder;

  @NonNull
  public final AppCompatTextView tvSelfie;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so the only way to an instance is bind, which passes only views it found. The
   * arguments follow bind's lookup order one for one.
   */
  private FragmentValidateIdentityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull ConstraintLayout cameraView,
      @NonNull CardView clCamera, @NonNull ConstraintLayout clDocumentBody,
      @NonNull ConstraintLayout clOptionsHeader, @NonNull View divider,
      @NonNull View dividerFooter, @NonNull Group groupPermission,
      @NonNull AppCompatImageView ivPermissionExplanation, @NonNull AppCompatImageView ivPhoto,
      @NonNull AppCompatImageView ivPlaceholder, @NonNull AppCompatImageView ivRotate,
      @NonNull LinearLayout llFooter, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llHeaderIne, @NonNull LinearLayout llHeaderSelfie,
      @NonNull LinearLayout llNewPhoto, @NonNull LinearLayout llOptionsContainer,
      @NonNull LinearLayout llSelectDocumentBody, @NonNull StepOrderView soDocument,
      @NonNull StepOrderView soSelfie, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvDocument, @NonNull AppCompatTextView tvLinkPermissions,
      @NonNull AppCompatTextView tvPermissionExplanation, @NonNull AppCompatTextView tvPlaceholder,
      @NonNull AppCompatTextView tvSelfie, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cameraView = cameraView;
    this.clCamera = clCamera;
    this.clDocumentBody = clDocumentBody;
    this.clOptionsHeader = clOptionsHeader;
    this.divider = divider;
    this.dividerFooter = dividerFooter;
    this.groupPermission = groupPermission;
    this.ivPermissionExplanation = ivPermissionExplanation;
    this.ivPhoto = ivPhoto;
    this.ivPlaceholder = ivPlaceholder;
    this.ivRotate = ivRotate;
    this.llFooter = llFooter;
    this.llHeader = llHeader;
    this.llHeaderIne = llHeaderIne;
    this.llHeaderSelfie = llHeaderSelfie;
    this.llNewPhoto = llNewPhoto;
    this.llOptionsContainer = llOptionsContainer;
    this.llSelectDocumentBody = llSelectDocumentBody;
    this.soDocument = soDocument;
    this.soSelfie = soSelfie;
    this.toolbar = toolbar;
    this.tvDocument = tvDocument;
    this.tvLinkPermissions = tvLinkPermissions;
    this.tvPermissionExplanation = tvPermissionExplanation;
    this.tvPlaceholder = tvPlaceholder;
    this.tvSelfie = tvSelfie;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very object bind received, narrowed to ConstraintLayout by the cast there.
    return rootView;
  }

  @NonNull
  public static FragmentValidateIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is detached and gets no layout parameters from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValidateIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false whatever the caller asked for. The parent, when given, only
    // supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_validate_identity, parent, false);
    if (attachToParent) {
      // Attachment happens here by hand, which needs a non-null parent. Passing null with
      // attachToParent true throws a NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValidateIdentityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw after this block, and the return inside it is reached
    // only when all twenty-eight views were found.
    missingId: {
      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.camera_view;
      ConstraintLayout cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.cl_camera;
      // findChildViewById returns a generic type, so the assignment to CardView is where a wrong
      // view class in the layout throws ClassCastException.
      CardView clCamera = ViewBindings.findChildViewById(rootView, id);
      if (clCamera == null) {
        break missingId;
      }

      id = R.id.cl_document_body;
      ConstraintLayout clDocumentBody = ViewBindings.findChildViewById(rootView, id);
      if (clDocumentBody == null) {
        break missingId;
      }

      id = R.id.cl_options_header;
      ConstraintLayout clOptionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (clOptionsHeader == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_footer;
      View dividerFooter = ViewBindings.findChildViewById(rootView, id);
      if (dividerFooter == null) {
        break missingId;
      }

      // A Group is a View subclass, so it is found and null-checked like any other child.
      id = R.id.group_permission;
      Group groupPermission = ViewBindings.findChildViewById(rootView, id);
      if (groupPermission == null) {
        break missingId;
      }

      id = R.id.iv_permission_explanation;
      AppCompatImageView ivPermissionExplanation = ViewBindings.findChildViewById(rootView, id);
      if (ivPermissionExplanation == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_placeholder;
      AppCompatImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.iv_rotate;
      AppCompatImageView ivRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivRotate == null) {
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

      id = R.id.ll_header_ine;
      LinearLayout llHeaderIne = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderIne == null) {
        break missingId;
      }

      id = R.id.ll_header_selfie;
      LinearLayout llHeaderSelfie = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderSelfie == null) {
        break missingId;
      }

      id = R.id.ll_new_photo;
      LinearLayout llNewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llNewPhoto == null) {
        break missingId;
      }

      id = R.id.ll_options_container;
      LinearLayout llOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOptionsContainer == null) {
        break missingId;
      }

      id = R.id.ll_select_document_body;
      LinearLayout llSelectDocumentBody = ViewBindings.findChildViewById(rootView, id);
      if (llSelectDocumentBody == null) {
        break missingId;
      }

      id = R.id.so_document;
      StepOrderView soDocument = ViewBindings.findChildViewById(rootView, id);
      if (soDocument == null) {
        break missingId;
      }

      id = R.id.so_selfie;
      StepOrderView soSelfie = ViewBindings.findChildViewById(rootView, id);
      if (soSelfie == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_document;
      AppCompatTextView tvDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvDocument == null) {
        break missingId;
      }

      id = R.id.tv_link_permissions;
      AppCompatTextView tvLinkPermissions = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkPermissions == null) {
        break missingId;
      }

      id = R.id.tv_permission_explanation;
      AppCompatTextView tvPermissionExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionExplanation == null) {
        break missingId;
      }

      id = R.id.tv_placeholder;
      AppCompatTextView tvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_selfie;
      AppCompatTextView tvSelfie = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfie == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast adds one more condition beyond the lookups: the root itself must be a
      // ConstraintLayout, or ClassCastException is thrown here.
      return new FragmentValidateIdentityBinding((ConstraintLayout) rootView, btnContinue,
          cameraView, clCamera, clDocumentBody, clOptionsHeader, divider, dividerFooter,
          groupPermission, ivPermissionExplanation, ivPhoto, ivPlaceholder, ivRotate, llFooter,
          llHeader, llHeaderIne, llHeaderSelfie, llNewPhoto, llOptionsContainer,
          llSelectDocumentBody, soDocument, soSelfie, toolbar, tvDocument, tvLinkPermissions,
          tvPermissionExplanation, tvPlaceholder, tvSelfie, tvTitle);
    }
    // Example: if only tv_title is absent, twenty-seven lookups succeed, id holds R.id.tv_title,
    // and getResourceName gives a name like package:id/tv_title. Any other missing view later in
    // the order would not be named.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no try block, and a layout lacking any
    // bound id fails on the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
