/*
 * Holds direct references to the views of the fragment_create_edit_receiver layout, so callers
 * reach each widget through a typed final field instead of looking it up by id. Control runs from
 * either inflate overload into bind, which resolves every required view under the root and passes
 * them all to the private constructor; the resulting object only stores them. A layout missing any
 * required id makes bind throw rather than return a partly filled binding, so every public field
 * is non-null once an instance exists. The footer section is held as its own nested binding rather
 * than as a plain view.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valriza.pocketpay.R;
import com.valriza.pocketpay.view.MonitorEditText;

public final class FragmentCreateEditReceiverBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and handed out through getRoot; bind requires it to
   * be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbSave;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clPhoto;

  @NonNull
  public final ConstraintLayout containerCardInfo;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCamera;

  @NonNull
  public final AppCompatImageView ivReceiver;

  /**
   * Unlike the other fields this is a binding, not a view: bind finds the layout_footer view and
   * wraps it with LayoutFooterButtonBinding.bind, so the footer's widgets are reached through that
   * object's own fields.
   */
  @NonNull
  public final LayoutFooterButtonBinding layoutFooter;

  @NonNull
  public final LinearLayout llOptional;

  @NonNull
  public final MonitorEditText metCardNumber;

  @NonNull
  public final ScrollView svBody;

  @NonNull
  public final TextInputEditText tietAlias;

  @NonNull
  public final TextInputEditText tietName;

  @NonNull
  public final TextInputLayout tilAlias;

  @NonNull
  public final TextInputLayout tilCardNumber;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvReceiverData;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor just stores each reference.
   */
  private FragmentCreateEditReceiverBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbSave, @NonNull ConstraintLayout clHeader,
      @NonNull ConstraintLayout clPhoto, @NonNull ConstraintLayout containerCardInfo,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivCamera,
      @NonNull AppCompatImageView ivReceiver, @NonNull LayoutFooterButtonBinding layoutFooter,
      @NonNull LinearLayout llOptional, @NonNull MonitorEditText metCardNumber,
      @NonNull ScrollView svBody, @NonNull TextInputEditText tietAlias,
      @NonNull TextInputEditText tietName, @NonNull TextInputLayout tilAlias,
      @NonNull TextInputLayout tilCardNumber, @NonNull TextInputLayout tilName,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvDelete,
      @NonNull AppCompatTextView tvReceiverData, @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cbSave = cbSave;
    this.clHeader = clHeader;
    this.clPhoto = clPhoto;
    this.containerCardInfo = containerCardInfo;
    this.ivBack = ivBack;
    this.ivCamera = ivCamera;
    this.ivReceiver = ivReceiver;
    this.layoutFooter = layoutFooter;
    this.llOptional = llOptional;
    this.metCardNumber = metCardNumber;
    this.svBody = svBody;
    this.tietAlias = tietAlias;
    this.tietName = tietName;
    this.tilAlias = tilAlias;
    this.tilCardNumber = tilCardNumber;
    this.tilName = tilName;
    this.toolbar = toolbar;
    this.tvDelete = tvDelete;
    this.tvReceiverData = tvReceiverData;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentCreateEditReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateEditReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. The parent is passed only
    // so the root receives layout parameters, and the explicit addView below does the attaching,
    // which keeps root equal to the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.fragment_create_edit_receiver, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id in a fixed order, cb_save first and tv_title last. Because
   * id is overwritten before each lookup, only the earliest missing view is reported; for example,
   * if both toolbar and tv_delete are absent, the message names toolbar since it is checked first.
   */
  @NonNull
  public static FragmentCreateEditReceiverBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // The labeled block gives every failed lookup a single exit, so the error handling after it is
    // written once instead of after each view.
    missingId: {
      id = R.id.cb_save;
      AppCompatCheckBox cbSave = ViewBindings.findChildViewById(rootView, id);
      if (cbSave == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_photo;
      ConstraintLayout clPhoto = ViewBindings.findChildViewById(rootView, id);
      if (clPhoto == null) {
        break missingId;
      }

      id = R.id.container_card_info;
      ConstraintLayout containerCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerCardInfo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      AppCompatImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_receiver;
      AppCompatImageView ivReceiver = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiver == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      // Typed as a plain View because only the footer's root is needed here; its children are
      // resolved by the nested binding.
      View layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so the nested bind is never handed a missing
      // view.
      LayoutFooterButtonBinding binding_layoutFooter = LayoutFooterButtonBinding.bind(layoutFooter);

      id = R.id.ll_optional;
      LinearLayout llOptional = ViewBindings.findChildViewById(rootView, id);
      if (llOptional == null) {
        break missingId;
      }

      id = R.id.met_card_number;
      MonitorEditText metCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (metCardNumber == null) {
        break missingId;
      }

      id = R.id.sv_body;
      ScrollView svBody = ViewBindings.findChildViewById(rootView, id);
      if (svBody == null) {
        break missingId;
      }

      id = R.id.tiet_alias;
      TextInputEditText tietAlias = ViewBindings.findChildViewById(rootView, id);
      if (tietAlias == null) {
        break missingId;
      }

      id = R.id.tiet_name;
      TextInputEditText tietName = ViewBindings.findChildViewById(rootView, id);
      if (tietName == null) {
        break missingId;
      }

      id = R.id.til_alias;
      TextInputLayout tilAlias = ViewBindings.findChildViewById(rootView, id);
      if (tilAlias == null) {
        break missingId;
      }

      id = R.id.til_card_number;
      TextInputLayout tilCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilCardNumber == null) {
        break missingId;
      }

      id = R.id.til_name;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_receiver_data;
      AppCompatTextView tvReceiverData = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverData == null) {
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

      // The cast assumes the inflated layout's root is a ConstraintLayout; any other root type
      // fails here with a ClassCastException even after every child was found.
      return new FragmentCreateEditReceiverBinding((ConstraintLayout) rootView, cbSave, clHeader,
          clPhoto, containerCardInfo, ivBack, ivCamera, ivReceiver, binding_layoutFooter, llOptional,
          metCardNumber, svBody, tietAlias, tietName, tilAlias, tilCardNumber, tilName, toolbar,
          tvDelete, tvReceiverData, tvSubtitle, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name so the exception identifies the absent view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
