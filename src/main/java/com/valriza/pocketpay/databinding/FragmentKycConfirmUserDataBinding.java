/*
 * Holds typed references to every view of the KYC user-data confirmation layout, and builds them
 * either by inflating that layout or by looking up ids under a root the caller already has. Both
 * inflate methods inflate the layout resource and pass the root to bind, so bind is the single
 * path to an instance. bind looks up thirty-one child ids in a fixed order, stops at the first one
 * that is absent and throws with that id's resource name. Only when every lookup succeeds does it
 * construct the object, after which no reference changes.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valriza.pocketpay.R;

/**
 * Every view field is public and final and is set once in the private constructor. Instances
 * therefore come only from bind, and each field is non-null because bind refuses to construct when
 * any lookup returns null.
 */
public final class FragmentKycConfirmUserDataBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed through getRoot. bind casts the view it receives
   * to ConstraintLayout, so a root of another type fails with ClassCastException, and only after
   * every lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final ConstraintLayout clFooter;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout contentAddress;

  @NonNull
  public final ConstraintLayout contentData;

  @NonNull
  public final ConstraintLayout contentPersonalData;

  @NonNull
  public final TextInputEditText etExtNum;

  @NonNull
  public final TextInputEditText etIntNum;

  @NonNull
  public final TextInputEditText etLocality;

  @NonNull
  public final TextInputEditText etNeighborhood;

  @NonNull
  public final TextInputEditText etState;

  @NonNull
  public final TextInputEditText etStreet;

  @NonNull
  public final TextInputEditText etZipCode;

  @NonNull
  public final TextView headerSubtitle;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextInputLayout layoutExtNum;

  @NonNull
  public final TextInputLayout layoutIntNum;

  @NonNull
  public final TextInputLayout layoutLocality;

  @NonNull
  public final TextInputLayout layoutNeighborhood;

  @NonNull
  public final TextInputLayout layoutState;

  @NonNull
  public final TextInputLayout layoutStreet;

  @NonNull
  public final TextInputLayout layoutZipCode;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final TextView personalDataTitle;

  @NonNull
  public final TextInputEditText tietIncome;

  @NonNull
  public final TextInputEditText tietOccupation;

  @NonNull
  public final TextInputLayout tilIncome;

  @NonNull
  public final TextInputLayout tilOccupation;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes the views in the same order as the fields are declared. Many parameters share a type
   * (eleven TextInputEditText, eleven TextInputLayout, six ConstraintLayout after the root), so
   * two swapped arguments would still compile and would bind the wrong views.
   */
  private FragmentKycConfirmUserDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressTitle, @NonNull Button btnAction, @NonNull Button btnEdit,
      @NonNull ConstraintLayout clFooter, @NonNull ConstraintLayout clHeader,
      @NonNull ConstraintLayout contentAddress, @NonNull ConstraintLayout contentData,
      @NonNull ConstraintLayout contentPersonalData, @NonNull TextInputEditText etExtNum,
      @NonNull TextInputEditText etIntNum, @NonNull TextInputEditText etLocality,
      @NonNull TextInputEditText etNeighborhood, @NonNull TextInputEditText etState,
      @NonNull TextInputEditText etStreet, @NonNull TextInputEditText etZipCode,
      @NonNull TextView headerSubtitle, @NonNull TextView headerTitle,
      @NonNull TextInputLayout layoutExtNum, @NonNull TextInputLayout layoutIntNum,
      @NonNull TextInputLayout layoutLocality, @NonNull TextInputLayout layoutNeighborhood,
      @NonNull TextInputLayout layoutState, @NonNull TextInputLayout layoutStreet,
      @NonNull TextInputLayout layoutZipCode, @NonNull LinearLayout llNum,
      @NonNull TextView personalDataTitle, @NonNull TextInputEditText tietIncome,
      @NonNull TextInputEditText tietOccupation, @NonNull TextInputLayout tilIncome,
      @NonNull TextInputLayout tilOccupation, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addressTitle = addressTitle;
    this.btnAction = btnAction;
    this.btnEdit = btnEdit;
    this.clFooter = clFooter;
    this.clHeader = clHeader;
    this.contentAddress = contentAddress;
    this.contentData = contentData;
    this.contentPersonalData = contentPersonalData;
    this.etExtNum = etExtNum;
    this.etIntNum = etIntNum;
    this.etLocality = etLocality;
    this.etNeighborhood = etNeighborhood;
    this.etState = etState;
    this.etStreet = etStreet;
    this.etZipCode = etZipCode;
    this.headerSubtitle = headerSubtitle;
    this.headerTitle = headerTitle;
    this.layoutExtNum = layoutExtNum;
    this.layoutIntNum = layoutIntNum;
    this.layoutLocality = layoutLocality;
    this.layoutNeighborhood = layoutNeighborhood;
    this.layoutState = layoutState;
    this.layoutStreet = layoutStreet;
    this.layoutZipCode = layoutZipCode;
    this.llNum = llNum;
    this.personalDataTitle = personalDataTitle;
    this.tietIncome = tietIncome;
    this.tietOccupation = tietOccupation;
    this.tilIncome = tilIncome;
    this.tilOccupation = tilOccupation;
    this.toolbar = toolbar;
  }

  /**
   * Returns the exact view object bind received, not a copy, so identity comparisons against the
   * inflated tree hold.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout parameters from a container and is not attached
   * anywhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentKycConfirmUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKycConfirmUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. The parent is then used
    // only to generate layout parameters for the root, and attaching is done separately with
    // addView.
    View root = inflater.inflate(R.layout.fragment_kyc_confirm_user_data, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. The view is added before bind runs, so if a required id is missing, the exception
    // leaves the view already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated root. The view passed in must be a ConstraintLayout and must contain
   * all thirty-one required ids, or this throws.
   */
  @NonNull
  public static FragmentKycConfirmUserDataBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the error message below reads.
    int id;
    // Each lookup assigns id first and breaks out of this block on a null result, so the code
    // after the block runs only when a view is missing, and the return is skipped. Example: if
    // address_title is present but btn_action is not, id equals R.id.btn_action at the break and
    // the message names that resource.
    missingId: {
      // Lookups run in alphabetical order of the id names, not in layout order, so when several
      // views are missing the one reported is the alphabetically first.
      id = R.id.address_title;
      // findChildViewById is generic, so the result is cast to TextView by this assignment; a view
      // with this id but of an unrelated type throws ClassCastException here rather than breaking.
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.btn_action;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.cl_footer;
      ConstraintLayout clFooter = ViewBindings.findChildViewById(rootView, id);
      if (clFooter == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.content_address;
      ConstraintLayout contentAddress = ViewBindings.findChildViewById(rootView, id);
      if (contentAddress == null) {
        break missingId;
      }

      id = R.id.content_data;
      ConstraintLayout contentData = ViewBindings.findChildViewById(rootView, id);
      if (contentData == null) {
        break missingId;
      }

      id = R.id.content_personal_data;
      ConstraintLayout contentPersonalData = ViewBindings.findChildViewById(rootView, id);
      if (contentPersonalData == null) {
        break missingId;
      }

      id = R.id.et_ext_num;
      TextInputEditText etExtNum = ViewBindings.findChildViewById(rootView, id);
      if (etExtNum == null) {
        break missingId;
      }

      id = R.id.et_int_num;
      TextInputEditText etIntNum = ViewBindings.findChildViewById(rootView, id);
      if (etIntNum == null) {
        break missingId;
      }

      id = R.id.et_locality;
      TextInputEditText etLocality = ViewBindings.findChildViewById(rootView, id);
      if (etLocality == null) {
        break missingId;
      }

      id = R.id.et_neighborhood;
      TextInputEditText etNeighborhood = ViewBindings.findChildViewById(rootView, id);
      if (etNeighborhood == null) {
        break missingId;
      }

      id = R.id.et_state;
      TextInputEditText etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.et_street;
      TextInputEditText etStreet = ViewBindings.findChildViewById(rootView, id);
      if (etStreet == null) {
        break missingId;
      }

      id = R.id.et_zip_code;
      TextInputEditText etZipCode = ViewBindings.findChildViewById(rootView, id);
      if (etZipCode == null) {
        break missingId;
      }

      id = R.id.header_subtitle;
      TextView headerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (headerSubtitle == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.layout_ext_num;
      TextInputLayout layoutExtNum = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtNum == null) {
        break missingId;
      }

      id = R.id.layout_int_num;
      TextInputLayout layoutIntNum = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntNum == null) {
        break missingId;
      }

      id = R.id.layout_locality;
      TextInputLayout layoutLocality = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocality == null) {
        break missingId;
      }

      id = R.id.layout_neighborhood;
      TextInputLayout layoutNeighborhood = ViewBindings.findChildViewById(rootView, id);
      if (layoutNeighborhood == null) {
        break missingId;
      }

      id = R.id.layout_state;
      TextInputLayout layoutState = ViewBindings.findChildViewById(rootView, id);
      if (layoutState == null) {
        break missingId;
      }

      id = R.id.layout_street;
      TextInputLayout layoutStreet = ViewBindings.findChildViewById(rootView, id);
      if (layoutStreet == null) {
        break missingId;
      }

      id = R.id.layout_zip_code;
      TextInputLayout layoutZipCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutZipCode == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.personal_data_title;
      TextView personalDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (personalDataTitle == null) {
        break missingId;
      }

      id = R.id.tiet_income;
      TextInputEditText tietIncome = ViewBindings.findChildViewById(rootView, id);
      if (tietIncome == null) {
        break missingId;
      }

      id = R.id.tiet_occupation;
      TextInputEditText tietOccupation = ViewBindings.findChildViewById(rootView, id);
      if (tietOccupation == null) {
        break missingId;
      }

      id = R.id.til_income;
      TextInputLayout tilIncome = ViewBindings.findChildViewById(rootView, id);
      if (tilIncome == null) {
        break missingId;
      }

      id = R.id.til_occupation;
      TextInputLayout tilOccupation = ViewBindings.findChildViewById(rootView, id);
      if (tilOccupation == null) {
        break missingId;
      }

      // Final lookup; toolbar is checked after every input, so a layout missing both an input and
      // the toolbar reports the input.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all thirty-one lookups returned non-null; the argument order mirrors
      // the constructor's parameter list.
      return new FragmentKycConfirmUserDataBinding((ConstraintLayout) rootView, addressTitle,
          btnAction, btnEdit, clFooter, clHeader, contentAddress, contentData, contentPersonalData,
          etExtNum, etIntNum, etLocality, etNeighborhood, etState, etStreet, etZipCode,
          headerSubtitle, headerTitle, layoutExtNum, layoutIntNum, layoutLocality,
          layoutNeighborhood, layoutState, layoutStreet, layoutZipCode, llNum, personalDataTitle,
          tietIncome, tietOccupation, tilIncome, tilOccupation, toolbar);
    }
    // getResourceName turns the numeric id into its package-qualified name so the message is
    // readable. It throws Resources.NotFoundException if the id is unknown to rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException instead of returning a partial object, so
    // callers never receive a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
