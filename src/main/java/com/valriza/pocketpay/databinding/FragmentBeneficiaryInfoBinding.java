/*
 * Gives typed access to the views of the fragment_beneficiary_info layout, so callers do not have
 * to look them up by id again. A caller gets an instance in one of two ways: an inflate overload
 * builds the view tree and passes its root to bind, or bind is called directly on a tree that
 * already exists. bind looks up all 24 child views by id in a fixed order and creates the object
 * only when every one is found. Because of that, every public field is non-null once an instance
 * exists. The object holds nothing but these references, and the views stay owned by the hierarchy
 * under getRoot.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valriza.pocketpay.R;

/**
 * Declared final and given only a private constructor, so the static bind method is the only place
 * that creates an instance.
 */
public final class FragmentBeneficiaryInfoBinding implements ViewBinding {
  /**
   * This is the view that was inflated or passed to bind. It is kept separately from the 24 child
   * references and returned as is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Eleven TextInputEditText fields begin here. Each one is resolved by its own id in bind,
   * independently of the TextInputLayout fields declared after them.
   */
  @NonNull
  public final TextInputEditText tietBirthdate;

  @NonNull
  public final TextInputEditText tietExtNum;

  @NonNull
  public final TextInputEditText tietIntNum;

  @NonNull
  public final TextInputEditText tietLastName;

  @NonNull
  public final TextInputEditText tietLastName2;

  @NonNull
  public final TextInputEditText tietLocality;

  @NonNull
  public final TextInputEditText tietName;

  @NonNull
  public final TextInputEditText tietNeighborhood;

  @NonNull
  public final TextInputEditText tietPercentage;

  @NonNull
  public final TextInputEditText tietStreet;

  @NonNull
  public final TextInputEditText tietZipCode;

  /**
   * The eleven TextInputLayout fields are looked up by their own til_ ids. Only the id and the
   * declared type link a field to the layout, so a renamed id makes bind throw.
   */
  @NonNull
  public final TextInputLayout tilBirthdate;

  @NonNull
  public final TextInputLayout tilExtNum;

  @NonNull
  public final TextInputLayout tilIntNum;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final TextInputLayout tilLastName2;

  @NonNull
  public final TextInputLayout tilLocality;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilNeighborhood;

  @NonNull
  public final TextInputLayout tilPercentage;

  @NonNull
  public final TextInputLayout tilStreet;

  @NonNull
  public final TextInputLayout tilZipCode;

  /**
   * These two text views are stored as plain references. Nothing in this class attaches click
   * handling or text to them; any behaviour comes from whoever holds the binding.
   */
  @NonNull
  public final AppCompatTextView tvClear;

  @NonNull
  public final AppCompatTextView tvUseMyAddress;

  /**
   * Takes every view already resolved by bind and performs no checks of its own. That is why bind
   * must find all 24 before calling it.
   */
  private FragmentBeneficiaryInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText tietBirthdate, @NonNull TextInputEditText tietExtNum,
      @NonNull TextInputEditText tietIntNum, @NonNull TextInputEditText tietLastName,
      @NonNull TextInputEditText tietLastName2, @NonNull TextInputEditText tietLocality,
      @NonNull TextInputEditText tietName, @NonNull TextInputEditText tietNeighborhood,
      @NonNull TextInputEditText tietPercentage, @NonNull TextInputEditText tietStreet,
      @NonNull TextInputEditText tietZipCode, @NonNull TextInputLayout tilBirthdate,
      @NonNull TextInputLayout tilExtNum, @NonNull TextInputLayout tilIntNum,
      @NonNull TextInputLayout tilLastName, @NonNull TextInputLayout tilLastName2,
      @NonNull TextInputLayout tilLocality, @NonNull TextInputLayout tilName,
      @NonNull TextInputLayout tilNeighborhood, @NonNull TextInputLayout tilPercentage,
      @NonNull TextInputLayout tilStreet, @NonNull TextInputLayout tilZipCode,
      @NonNull AppCompatTextView tvClear, @NonNull AppCompatTextView tvUseMyAddress) {
    this.rootView = rootView;
    this.tietBirthdate = tietBirthdate;
    this.tietExtNum = tietExtNum;
    this.tietIntNum = tietIntNum;
    this.tietLastName = tietLastName;
    this.tietLastName2 = tietLastName2;
    this.tietLocality = tietLocality;
    this.tietName = tietName;
    this.tietNeighborhood = tietNeighborhood;
    this.tietPercentage = tietPercentage;
    this.tietStreet = tietStreet;
    this.tietZipCode = tietZipCode;
    this.tilBirthdate = tilBirthdate;
    this.tilExtNum = tilExtNum;
    this.tilIntNum = tilIntNum;
    this.tilLastName = tilLastName;
    this.tilLastName2 = tilLastName2;
    this.tilLocality = tilLocality;
    this.tilName = tilName;
    this.tilNeighborhood = tilNeighborhood;
    this.tilPercentage = tilPercentage;
    this.tilStreet = tilStreet;
    this.tilZipCode = tilZipCode;
    this.tvClear = tvClear;
    this.tvUseMyAddress = tvUseMyAddress;
  }

  /**
   * Returns the same root the binding was created from, typed as ConstraintLayout because bind
   * casts it to that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a tree with no parent. It delegates with a null parent and
   * attachToParent false.
   */
  @NonNull
  public static FragmentBeneficiaryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the standard LayoutInflater behaviour creates no LayoutParams from the
    // layout root's layout_ attributes. The caller must supply them when adding the view
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeneficiaryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that LayoutInflater can build fitting LayoutParams for the root, but
    // attach is always false here. Any attaching happens in the next step, so that bind always
    // receives the layout root itself.
    View root = inflater.inflate(R.layout.fragment_beneficiary_info, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly. Passing true
    // together with a null parent ends in a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout, whether or not the tree came from inflate. On the
   * first missing view it throws, so it never returns a partial binding.
   */
  @NonNull
  public static FragmentBeneficiaryInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labelled block gives a single exit for the failure path. Each failed lookup breaks out
    // with id still holding the id it just tried, and only a full success returns from inside the
    // block.
    missingId: {
      // The order of lookups decides which id is reported when several views are missing. For
      // example, if both tiet_birthdate and til_zip_code are absent, the error names
      // tiet_birthdate.
      id = R.id.tiet_birthdate;
      // ViewBindings.findChildViewById searches the views under rootView for this id and returns
      // null when no match is found. The generic return type adapts to the declared variable type,
      // so a view of another class with this id fails at runtime with a ClassCastException.
      TextInputEditText tietBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (tietBirthdate == null) {
        break missingId;
      }

      id = R.id.tiet_ext_num;
      TextInputEditText tietExtNum = ViewBindings.findChildViewById(rootView, id);
      if (tietExtNum == null) {
        break missingId;
      }

      id = R.id.tiet_int_num;
      TextInputEditText tietIntNum = ViewBindings.findChildViewById(rootView, id);
      if (tietIntNum == null) {
        break missingId;
      }

      id = R.id.tiet_last_name;
      TextInputEditText tietLastName = ViewBindings.findChildViewById(rootView, id);
      if (tietLastName == null) {
        break missingId;
      }

      id = R.id.tiet_last_name_2;
      TextInputEditText tietLastName2 = ViewBindings.findChildViewById(rootView, id);
      if (tietLastName2 == null) {
        break missingId;
      }

      id = R.id.tiet_locality;
      TextInputEditText tietLocality = ViewBindings.findChildViewById(rootView, id);
      if (tietLocality == null) {
        break missingId;
      }

      id = R.id.tiet_name;
      TextInputEditText tietName = ViewBindings.findChildViewById(rootView, id);
      if (tietName == null) {
        break missingId;
      }

      id = R.id.tiet_neighborhood;
      TextInputEditText tietNeighborhood = ViewBindings.findChildViewById(rootView, id);
      if (tietNeighborhood == null) {
        break missingId;
      }

      id = R.id.tiet_percentage;
      TextInputEditText tietPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tietPercentage == null) {
        break missingId;
      }

      id = R.id.tiet_street;
      TextInputEditText tietStreet = ViewBindings.findChildViewById(rootView, id);
      if (tietStreet == null) {
        break missingId;
      }

      id = R.id.tiet_zip_code;
      TextInputEditText tietZipCode = ViewBindings.findChildViewById(rootView, id);
      if (tietZipCode == null) {
        break missingId;
      }

      id = R.id.til_birthdate;
      TextInputLayout tilBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (tilBirthdate == null) {
        break missingId;
      }

      id = R.id.til_ext_num;
      TextInputLayout tilExtNum = ViewBindings.findChildViewById(rootView, id);
      if (tilExtNum == null) {
        break missingId;
      }

      id = R.id.til_int_num;
      TextInputLayout tilIntNum = ViewBindings.findChildViewById(rootView, id);
      if (tilIntNum == null) {
        break missingId;
      }

      id = R.id.til_last_name;
      TextInputLayout tilLastName = ViewBindings.findChildViewById(rootView, id);
      if (tilLastName == null) {
        break missingId;
      }

      id = R.id.til_last_name_2;
      TextInputLayout tilLastName2 = ViewBindings.findChildViewById(rootView, id);
      if (tilLastName2 == null) {
        break missingId;
      }

      id = R.id.til_locality;
      TextInputLayout tilLocality = ViewBindings.findChildViewById(rootView, id);
      if (tilLocality == null) {
        break missingId;
      }

      id = R.id.til_name;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.til_neighborhood;
      TextInputLayout tilNeighborhood = ViewBindings.findChildViewById(rootView, id);
      if (tilNeighborhood == null) {
        break missingId;
      }

      id = R.id.til_percentage;
      TextInputLayout tilPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tilPercentage == null) {
        break missingId;
      }

      id = R.id.til_street;
      TextInputLayout tilStreet = ViewBindings.findChildViewById(rootView, id);
      if (tilStreet == null) {
        break missingId;
      }

      id = R.id.til_zip_code;
      TextInputLayout tilZipCode = ViewBindings.findChildViewById(rootView, id);
      if (tilZipCode == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      AppCompatTextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_use_my_address;
      AppCompatTextView tvUseMyAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvUseMyAddress == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed. The cast assumes the layout root is a
      // ConstraintLayout; any other root type throws a ClassCastException here.
      return new FragmentBeneficiaryInfoBinding((ConstraintLayout) rootView, tietBirthdate,
          tietExtNum, tietIntNum, tietLastName, tietLastName2, tietLocality, tietName,
          tietNeighborhood, tietPercentage, tietStreet, tietZipCode, tilBirthdate, tilExtNum,
          tilIntNum, tilLastName, tilLastName2, tilLocality, tilName, tilNeighborhood,
          tilPercentage, tilStreet, tilZipCode, tvClear, tvUseMyAddress);
    }
    // getResourceName turns the failing numeric id into a readable resource name, so the message
    // shows which view is absent rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // binding with an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
