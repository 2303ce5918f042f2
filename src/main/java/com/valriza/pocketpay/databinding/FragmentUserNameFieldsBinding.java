/*
 * Binds the fragment_user_name_fields layout under a NestedScrollView root to seventeen typed
 * views: a LinearLayout content panel, two RadioButtons, seven TextInputEditText fields and seven
 * TextInputLayout views. bind finds each by id and stops at the first one that is absent, throwing
 * with its resource name; otherwise it passes all seventeen to the private constructor. Both
 * inflate overloads build the view tree and finish in bind, so each binding obtained through this
 * class holds a non-null reference for every field.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valriza.pocketpay.R;

public final class FragmentUserNameFieldsBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot, which returns it as a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout contentPanel;

  /**
   * rdFemale and rdMale are looked up independently. The binding does not tie them together or
   * track which one is checked.
   */
  @NonNull
  public final RadioButton rdFemale;

  @NonNull
  public final RadioButton rdMale;

  @NonNull
  public final TextInputEditText tietBirthCountry;

  @NonNull
  public final TextInputEditText tietBirthday;

  @NonNull
  public final TextInputEditText tietLastName;

  @NonNull
  public final TextInputEditText tietName;

  @NonNull
  public final TextInputEditText tietNationality;

  @NonNull
  public final TextInputEditText tietSecondLastName;

  @NonNull
  public final TextInputEditText tietState;

  /**
   * The TextInputLayout fields are bound independently of the TextInputEditText fields above.
   * Nothing in this class links tilName to tietName or any other pair.
   */
  @NonNull
  public final TextInputLayout tilBirthCountry;

  @NonNull
  public final TextInputLayout tilBirthday;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilNationality;

  @NonNull
  public final TextInputLayout tilSecondLastName;

  @NonNull
  public final TextInputLayout tilState;

  private FragmentUserNameFieldsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout contentPanel, @NonNull RadioButton rdFemale,
      @NonNull RadioButton rdMale, @NonNull TextInputEditText tietBirthCountry,
      @NonNull TextInputEditText tietBirthday, @NonNull TextInputEditText tietLastName,
      @NonNull TextInputEditText tietName, @NonNull TextInputEditText tietNationality,
      @NonNull TextInputEditText tietSecondLastName, @NonNull TextInputEditText tietState,
      @NonNull TextInputLayout tilBirthCountry, @NonNull TextInputLayout tilBirthday,
      @NonNull TextInputLayout tilLastName, @NonNull TextInputLayout tilName,
      @NonNull TextInputLayout tilNationality, @NonNull TextInputLayout tilSecondLastName,
      @NonNull TextInputLayout tilState) {
    // Only bind calls this constructor, passing the arguments in the same order the lookups ran.
    this.rootView = rootView;
    this.contentPanel = contentPanel;
    this.rdFemale = rdFemale;
    this.rdMale = rdMale;
    this.tietBirthCountry = tietBirthCountry;
    this.tietBirthday = tietBirthday;
    this.tietLastName = tietLastName;
    this.tietName = tietName;
    this.tietNationality = tietNationality;
    this.tietSecondLastName = tietSecondLastName;
    this.tietState = tietState;
    this.tilBirthCountry = tilBirthCountry;
    this.tilBirthday = tilBirthday;
    this.tilLastName = tilLastName;
    this.tilName = tilName;
    this.tilNationality = tilNationality;
    this.tilSecondLastName = tilSecondLastName;
    this.tilState = tilState;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserNameFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserNameFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false and attaching is done by addView below, so that bind receives root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_user_name_fields, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserNameFieldsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in alphabetical order of id name, contentPanel first and til_state last, and id
    // is set before each one. A null result breaks out of this block with id still naming that
    // view, so if both tiet_birthday and til_name are absent, only tiet_birthday is reported.
    missingId: {
      id = R.id.contentPanel;
      LinearLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.rd_female;
      // The result is cast to RadioButton on assignment, so a view of another class with this id
      // fails with a ClassCastException instead of reaching the null check.
      RadioButton rdFemale = ViewBindings.findChildViewById(rootView, id);
      if (rdFemale == null) {
        break missingId;
      }

      id = R.id.rd_male;
      RadioButton rdMale = ViewBindings.findChildViewById(rootView, id);
      if (rdMale == null) {
        break missingId;
      }

      id = R.id.tiet_birth_country;
      TextInputEditText tietBirthCountry = ViewBindings.findChildViewById(rootView, id);
      if (tietBirthCountry == null) {
        break missingId;
      }

      id = R.id.tiet_birthday;
      TextInputEditText tietBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tietBirthday == null) {
        break missingId;
      }

      id = R.id.tiet_last_name;
      TextInputEditText tietLastName = ViewBindings.findChildViewById(rootView, id);
      if (tietLastName == null) {
        break missingId;
      }

      id = R.id.tiet_name;
      TextInputEditText tietName = ViewBindings.findChildViewById(rootView, id);
      if (tietName == null) {
        break missingId;
      }

      id = R.id.tiet_nationality;
      TextInputEditText tietNationality = ViewBindings.findChildViewById(rootView, id);
      if (tietNationality == null) {
        break missingId;
      }

      id = R.id.tiet_second_last_name;
      TextInputEditText tietSecondLastName = ViewBindings.findChildViewById(rootView, id);
      if (tietSecondLastName == null) {
        break missingId;
      }

      id = R.id.tiet_state;
      TextInputEditText tietState = ViewBindings.findChildViewById(rootView, id);
      if (tietState == null) {
        break missingId;
      }

      id = R.id.til_birth_country;
      TextInputLayout tilBirthCountry = ViewBindings.findChildViewById(rootView, id);
      if (tilBirthCountry == null) {
        break missingId;
      }

      id = R.id.til_birthday;
      TextInputLayout tilBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tilBirthday == null) {
        break missingId;
      }

      id = R.id.til_last_name;
      TextInputLayout tilLastName = ViewBindings.findChildViewById(rootView, id);
      if (tilLastName == null) {
        break missingId;
      }

      id = R.id.til_name;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.til_nationality;
      TextInputLayout tilNationality = ViewBindings.findChildViewById(rootView, id);
      if (tilNationality == null) {
        break missingId;
      }

      id = R.id.til_second_last_name;
      TextInputLayout tilSecondLastName = ViewBindings.findChildViewById(rootView, id);
      if (tilSecondLastName == null) {
        break missingId;
      }

      id = R.id.til_state;
      TextInputLayout tilState = ViewBindings.findChildViewById(rootView, id);
      if (tilState == null) {
        break missingId;
      }

      // Reached only when all seventeen views were found. The cast of rootView throws a
      // ClassCastException if the layout's root is not a NestedScrollView.
      return new FragmentUserNameFieldsBinding((NestedScrollView) rootView, contentPanel, rdFemale,
          rdMale, tietBirthCountry, tietBirthday, tietLastName, tietName, tietNationality,
          tietSecondLastName, tietState, tilBirthCountry, tilBirthday, tilLastName, tilName,
          tilNationality, tilSecondLastName, tilState);
    }
    // Runs only after a break and resolves the saved id to its package:type/entry name, so the
    // message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is an unchecked NullPointerException, so callers of bind or either inflate
    // overload see a layout missing a view as a runtime failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
