/*
 * Binds the save-card-address bottom sheet layout to typed references. These are a save button, a
 * content panel, a divider, six text-input fields each with its own input layout, a clear-address
 * text, and title views. inflate turns R.layout.bottom_sheet_save_card_address into a view tree
 * and passes its root to bind. bind finds the eighteen required children by id and hands them,
 * with the root, to the private constructor. Callers holding an inflated root can call bind
 * directly; the binding stores references only and throws on the first child it cannot find.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valriza.pocketpay.R;

/**
 * Each TextInputEditText and its TextInputLayout wrapper are bound as separate fields. The edit
 * text holds the typed value, while hint and error display belong to the TextInputLayout
 * component.
 */
public final class BottomSheetSaveCardAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSaveAddress;

  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final View divider;

  /**
   * The six et fields and six layout fields pair up by suffix: ExtNum, IntNum, Locality,
   * Neighborhood, Street and ZipCode. bind looks up each one by its own id and never checks that
   * an edit text sits inside its namesake layout.
   */
  @NonNull
  public final TextInputEditText etExtNum;

  @NonNull
  public final TextInputEditText etIntNum;

  @NonNull
  public final TextInputEditText etLocality;

  @NonNull
  public final TextInputEditText etNeighborhood;

  @NonNull
  public final TextInputEditText etStreet;

  @NonNull
  public final TextInputEditText etZipCode;

  @NonNull
  public final TextInputLayout layoutExtNum;

  @NonNull
  public final TextInputLayout layoutIntNum;

  @NonNull
  public final TextInputLayout layoutLocality;

  @NonNull
  public final TextInputLayout layoutNeighborhood;

  @NonNull
  public final TextInputLayout layoutStreet;

  @NonNull
  public final TextInputLayout layoutZipCode;

  @NonNull
  public final ConstraintLayout menuTitle;

  @NonNull
  public final AppCompatTextView tvClearAddress;

  /**
   * Bound as an AppCompatTextView under R.id.tvMenuTitle, the same id the password sheet binds as
   * a plain TextView. Each binding only requires that its own layout's view matches its declared
   * type.
   */
  @NonNull
  public final AppCompatTextView tvMenuTitle;

  private BottomSheetSaveCardAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSaveAddress, @NonNull LinearLayout contentPanel,
      @NonNull View divider, @NonNull TextInputEditText etExtNum,
      @NonNull TextInputEditText etIntNum, @NonNull TextInputEditText etLocality,
      @NonNull TextInputEditText etNeighborhood, @NonNull TextInputEditText etStreet,
      @NonNull TextInputEditText etZipCode, @NonNull TextInputLayout layoutExtNum,
      @NonNull TextInputLayout layoutIntNum, @NonNull TextInputLayout layoutLocality,
      @NonNull TextInputLayout layoutNeighborhood, @NonNull TextInputLayout layoutStreet,
      @NonNull TextInputLayout layoutZipCode, @NonNull ConstraintLayout menuTitle,
      @NonNull AppCompatTextView tvClearAddress, @NonNull AppCompatTextView tvMenuTitle) {
    this.rootView = rootView;
    this.btnSaveAddress = btnSaveAddress;
    this.contentPanel = contentPanel;
    this.divider = divider;
    this.etExtNum = etExtNum;
    this.etIntNum = etIntNum;
    this.etLocality = etLocality;
    this.etNeighborhood = etNeighborhood;
    this.etStreet = etStreet;
    this.etZipCode = etZipCode;
    this.layoutExtNum = layoutExtNum;
    this.layoutIntNum = layoutIntNum;
    this.layoutLocality = layoutLocality;
    this.layoutNeighborhood = layoutNeighborhood;
    this.layoutStreet = layoutStreet;
    this.layoutZipCode = layoutZipCode;
    this.menuTitle = menuTitle;
    this.tvClearAddress = tvClearAddress;
    this.tvMenuTitle = tvMenuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSaveCardAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is created without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSaveCardAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than
    // parent; attaching, if requested, follows separately.
    View root = inflater.inflate(R.layout.bottom_sheet_save_card_address, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSaveCardAddressBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Each null lookup breaks out with id still set to the missing view's id and skips every later
    // lookup.
    missingId: {
      id = R.id.btn_save_address;
      AppCompatButton btnSaveAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAddress == null) {
        break missingId;
      }

      id = R.id.contentPanel;
      LinearLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_ext_num;
      // The type is inferred from this assignment. A view under et_ext_num that isn't a
      // TextInputEditText therefore throws ClassCastException here, instead of being reported as
      // missing.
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

      id = R.id.layout_ext_num;
      // Looked up after all six edit texts, so a layout missing both an edit text and its wrapper
      // reports the edit text's id.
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

      id = R.id.menu_title;
      ConstraintLayout menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      id = R.id.tv_clear_address;
      AppCompatTextView tvClearAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvClearAddress == null) {
        break missingId;
      }

      // This id is camelCase, like contentPanel, while most ids here are snake_case; the field
      // name matches the id either way.
      id = R.id.tvMenuTitle;
      AppCompatTextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout, the type getRoot returns.
      return new BottomSheetSaveCardAddressBinding((ConstraintLayout) rootView, btnSaveAddress,
          contentPanel, divider, etExtNum, etIntNum, etLocality, etNeighborhood, etStreet, etZipCode,
          layoutExtNum, layoutIntNum, layoutLocality, layoutNeighborhood, layoutStreet, layoutZipCode,
          menuTitle, tvClearAddress, tvMenuTitle);
    }
    // Example: if et_zip_code is absent but earlier ids exist, id is R.id.et_zip_code.
    // getResourceName returns a package:id/et_zip_code name, and the message is the fixed prefix
    // followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
