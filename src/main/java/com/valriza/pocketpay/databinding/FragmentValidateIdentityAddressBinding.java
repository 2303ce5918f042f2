/*
 * Binds nineteen child views of the fragment_validate_identity_address layout to final typed
 * fields. One of them is an included footer, which is wrapped in its own LayoutFooterButtonBinding
 * instead of being kept as a plain View. Either inflate method ends in bind. bind looks up each id
 * in a fixed order and returns an instance only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first missing id. The text input comes as six TextInputEditText
 * and six TextInputLayout fields, paired by name, and the instance holds nothing but these final
 * references.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valriza.pocketpay.R;

public final class FragmentValidateIdentityAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final View divider;

  /**
   * One of six edit fields, each with a TextInputLayout counterpart below, such as etExtNum with
   * layoutExtNum. The edit text holds the typed text, while TextInputLayout offers setError and
   * hint handling for it.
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

  /**
   * Holds the nested binding that bind builds from the view found under R.id.layout_footer, not
   * that view itself.
   */
  @NonNull
  public final LayoutFooterButtonBinding layoutFooter;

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
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances only come from bind, and every argument is a view that was actually
   * found. The argument order follows the lookup order in bind.
   */
  private FragmentValidateIdentityAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull LinearLayout contentPanel, @NonNull View divider,
      @NonNull TextInputEditText etExtNum, @NonNull TextInputEditText etIntNum,
      @NonNull TextInputEditText etLocality, @NonNull TextInputEditText etNeighborhood,
      @NonNull TextInputEditText etStreet, @NonNull TextInputEditText etZipCode,
      @NonNull TextInputLayout layoutExtNum, @NonNull LayoutFooterButtonBinding layoutFooter,
      @NonNull TextInputLayout layoutIntNum, @NonNull TextInputLayout layoutLocality,
      @NonNull TextInputLayout layoutNeighborhood, @NonNull TextInputLayout layoutStreet,
      @NonNull TextInputLayout layoutZipCode, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.contentPanel = contentPanel;
    this.divider = divider;
    this.etExtNum = etExtNum;
    this.etIntNum = etIntNum;
    this.etLocality = etLocality;
    this.etNeighborhood = etNeighborhood;
    this.etStreet = etStreet;
    this.etZipCode = etZipCode;
    this.layoutExtNum = layoutExtNum;
    this.layoutFooter = layoutFooter;
    this.layoutIntNum = layoutIntNum;
    this.layoutLocality = layoutLocality;
    this.layoutNeighborhood = layoutNeighborhood;
    this.layoutStreet = layoutStreet;
    this.layoutZipCode = layoutZipCode;
    this.toolbar = toolbar;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValidateIdentityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given container layout parameters. The
    // caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValidateIdentityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only shapes layout parameters. The add below is manual,
    // so attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_validate_identity_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValidateIdentityAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each break leaves this block and lands on the throw below. A complete set of views returns
    // from inside and never reaches it.
    missingId: {
      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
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

      // Edit fields are looked up before their layouts. If et_ext_num and layout_ext_num are both
      // missing, et_ext_num is the id reported.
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

      id = R.id.layout_footer;
      // Fetched as a plain View because its children belong to the footer's own binding. This null
      // check only covers the include's root.
      View layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }
      // An exception from LayoutFooterButtonBinding.bind propagates out of this method as is, so a
      // failure inside the footer bypasses the missing-id message below.
      LayoutFooterButtonBinding binding_layoutFooter = LayoutFooterButtonBinding.bind(layoutFooter);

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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new FragmentValidateIdentityAddressBinding((ConstraintLayout) rootView, clHeader,
          contentPanel, divider, etExtNum, etIntNum, etLocality, etNeighborhood, etStreet, etZipCode,
          layoutExtNum, binding_layoutFooter, layoutIntNum, layoutLocality, layoutNeighborhood,
          layoutStreet, layoutZipCode, toolbar, tvSubtitle, tvTitle);
    }
    // Example: if only tv_subtitle is absent, seventeen lookups and the footer bind succeed, id
    // holds R.id.tv_subtitle, and getResourceName gives a name like package:id/tv_subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, the exception needs no try block. A layout that lacks a bound id fails on
    // the first bind call rather than later at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
