/*
 * Holds typed references to the views of the fragment_add_address layout: the ConstraintLayout
 * root, a LinearLayout panel, six TextInputLayout fields, six TextInputEditText fields and a
 * clear-address text view. Both inflate overloads inflate that layout and then call bind, and
 * callers that already have an inflated root can call bind directly. bind resolves every required
 * child by ID in a fixed order. It builds the instance only when all of them are found, and
 * otherwise throws with the resource name of the first missing ID. Once built, every reference is
 * final and stays fixed for the life of the object.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valriza.pocketpay.R;

public final class FragmentAddAddressBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the layout's root class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentPanel;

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
  public final AppCompatTextView tvClearAddress;

  /**
   * Private so that instances come only from bind, which guarantees that every argument is
   * non-null before it gets here.
   */
  private FragmentAddAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentPanel, @NonNull TextInputEditText etExtNum,
      @NonNull TextInputEditText etIntNum, @NonNull TextInputEditText etLocality,
      @NonNull TextInputEditText etNeighborhood, @NonNull TextInputEditText etStreet,
      @NonNull TextInputEditText etZipCode, @NonNull TextInputLayout layoutExtNum,
      @NonNull TextInputLayout layoutIntNum, @NonNull TextInputLayout layoutLocality,
      @NonNull TextInputLayout layoutNeighborhood, @NonNull TextInputLayout layoutStreet,
      @NonNull TextInputLayout layoutZipCode, @NonNull AppCompatTextView tvClearAddress) {
    this.rootView = rootView;
    this.contentPanel = contentPanel;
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
    this.tvClearAddress = tvClearAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflated root is built without parent-supplied layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent serves only to supply layout params during inflation. When attachToParent is true
   * the parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching. With true, LayoutInflater returns the parent
    // rather than the layout's root, and bind would then be handed the wrong view.
    View root = inflater.inflate(R.layout.fragment_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAddressBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Each failed lookup breaks out of this block to the throw below. The return inside the block
    // is reached only when every lookup succeeds.
    missingId: {
      // The lookup order decides which ID is reported. If both et_street and tv_clear_address are
      // absent, et_street is named because it is checked first.
      id = R.id.contentPanel;
      LinearLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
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

      id = R.id.tv_clear_address;
      AppCompatTextView tvClearAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvClearAddress == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a ConstraintLayout; a root of any other
      // type fails here with ClassCastException.
      return new FragmentAddAddressBinding((ConstraintLayout) rootView, contentPanel, etExtNum,
          etIntNum, etLocality, etNeighborhood, etStreet, etZipCode, layoutExtNum, layoutIntNum,
          layoutLocality, layoutNeighborhood, layoutStreet, layoutZipCode, tvClearAddress);
    }
    // getResourceName returns the full package:type/entry name. For example, a failed et_zip_code
    // lookup puts that entry name into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
