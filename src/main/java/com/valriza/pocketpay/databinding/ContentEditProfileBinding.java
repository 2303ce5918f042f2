/*
 * Wraps the inflated content_edit_profile layout, a ScrollView root with 44 typed public views,
 * and guarantees that every one of them was found before an instance exists. inflate creates the
 * hierarchy and always hands it to bind. bind looks up 43 children one by one, takes the remaining
 * view straight from the root, and passes everything to the private constructor in field order. If
 * any lookup returns null, the labeled block is left early, and the id recorded by that lookup is
 * turned into a resource name for the thrown exception. The binding does not configure any view;
 * adapters, text, listeners and checks are left to callers.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valriza.pocketpay.R;

public final class ContentEditProfileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton buttonCreateProfile;

  @NonNull
  public final ImageView cameraImage;

  @NonNull
  public final View center;

  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final TextInputEditText editBirth;

  @NonNull
  public final TextInputEditText editCountry;

  @NonNull
  public final TextInputEditText editCurp;

  @NonNull
  public final TextInputEditText editLastName;

  @NonNull
  public final TextInputEditText editMail;

  @NonNull
  public final TextInputEditText editName;

  @NonNull
  public final TextInputEditText editNationality;

  @NonNull
  public final TextInputEditText editSecondLastName;

  @NonNull
  public final TextInputEditText editState;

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
  public final RoundedImageView imageProfile;

  @NonNull
  public final AppCompatSpinner incomes;

  @NonNull
  public final TextInputLayout layoutBirth;

  @NonNull
  public final TextInputLayout layoutCountry;

  @NonNull
  public final TextInputLayout layoutCurp;

  @NonNull
  public final TextInputLayout layoutExtNum;

  @NonNull
  public final TextInputLayout layoutIntNum;

  @NonNull
  public final TextInputLayout layoutLastName;

  @NonNull
  public final TextInputLayout layoutLocality;

  @NonNull
  public final TextInputLayout layoutMail;

  @NonNull
  public final TextInputLayout layoutName;

  @NonNull
  public final TextInputLayout layoutNationality;

  @NonNull
  public final TextInputLayout layoutNeighborhood;

  @NonNull
  public final TextInputLayout layoutSecondLastName;

  @NonNull
  public final TextInputLayout layoutState;

  @NonNull
  public final TextInputLayout layoutStreet;

  @NonNull
  public final TextInputLayout layoutZipCode;

  @NonNull
  public final AppCompatSpinner occupations;

  @NonNull
  public final RadioButton rdFemale;

  @NonNull
  public final RadioButton rdMale;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView spinnerErrorIncomes;

  @NonNull
  public final TextView spinnerErrorOccupation;

  @NonNull
  public final TextView tvCurpIne;

  @NonNull
  public final TextView tvCurpKnow;

  /**
   * Takes the root plus 44 views in field order. With fifteen TextInputEditText and fifteen
   * TextInputLayout parameters, two transposed arguments at the call in bind still compile but
   * bind the wrong fields, so the argument list there must stay aligned with this signature.
   */
  private ContentEditProfileBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton buttonCreateProfile, @NonNull ImageView cameraImage,
      @NonNull View center, @NonNull LinearLayout contentPanel, @NonNull TextInputEditText editBirth,
      @NonNull TextInputEditText editCountry, @NonNull TextInputEditText editCurp,
      @NonNull TextInputEditText editLastName, @NonNull TextInputEditText editMail,
      @NonNull TextInputEditText editName, @NonNull TextInputEditText editNationality,
      @NonNull TextInputEditText editSecondLastName, @NonNull TextInputEditText editState,
      @NonNull TextInputEditText etExtNum, @NonNull TextInputEditText etIntNum,
      @NonNull TextInputEditText etLocality, @NonNull TextInputEditText etNeighborhood,
      @NonNull TextInputEditText etStreet, @NonNull TextInputEditText etZipCode,
      @NonNull RoundedImageView imageProfile, @NonNull AppCompatSpinner incomes,
      @NonNull TextInputLayout layoutBirth, @NonNull TextInputLayout layoutCountry,
      @NonNull TextInputLayout layoutCurp, @NonNull TextInputLayout layoutExtNum,
      @NonNull TextInputLayout layoutIntNum, @NonNull TextInputLayout layoutLastName,
      @NonNull TextInputLayout layoutLocality, @NonNull TextInputLayout layoutMail,
      @NonNull TextInputLayout layoutName, @NonNull TextInputLayout layoutNationality,
      @NonNull TextInputLayout layoutNeighborhood, @NonNull TextInputLayout layoutSecondLastName,
      @NonNull TextInputLayout layoutState, @NonNull TextInputLayout layoutStreet,
      @NonNull TextInputLayout layoutZipCode, @NonNull AppCompatSpinner occupations,
      @NonNull RadioButton rdFemale, @NonNull RadioButton rdMale, @NonNull ScrollView scroll,
      @NonNull TextView spinnerErrorIncomes, @NonNull TextView spinnerErrorOccupation,
      @NonNull TextView tvCurpIne, @NonNull TextView tvCurpKnow) {
    // The fields are final and set only here. A binding therefore always points at the views found
    // during its single bind call, and it never follows later changes to the hierarchy.
    this.rootView = rootView;
    this.buttonCreateProfile = buttonCreateProfile;
    this.cameraImage = cameraImage;
    this.center = center;
    this.contentPanel = contentPanel;
    this.editBirth = editBirth;
    this.editCountry = editCountry;
    this.editCurp = editCurp;
    this.editLastName = editLastName;
    this.editMail = editMail;
    this.editName = editName;
    this.editNationality = editNationality;
    this.editSecondLastName = editSecondLastName;
    this.editState = editState;
    this.etExtNum = etExtNum;
    this.etIntNum = etIntNum;
    this.etLocality = etLocality;
    this.etNeighborhood = etNeighborhood;
    this.etStreet = etStreet;
    this.etZipCode = etZipCode;
    this.imageProfile = imageProfile;
    this.incomes = incomes;
    this.layoutBirth = layoutBirth;
    this.layoutCountry = layoutCountry;
    this.layoutCurp = layoutCurp;
    this.layoutExtNum = layoutExtNum;
    this.layoutIntNum = layoutIntNum;
    this.layoutLastName = layoutLastName;
    this.layoutLocality = layoutLocality;
    this.layoutMail = layoutMail;
    this.layoutName = layoutName;
    this.layoutNationality = layoutNationality;
    this.layoutNeighborhood = layoutNeighborhood;
    this.layoutSecondLastName = layoutSecondLastName;
    this.layoutState = layoutState;
    this.layoutStreet = layoutStreet;
    this.layoutZipCode = layoutZipCode;
    this.occupations = occupations;
    this.rdFemale = rdFemale;
    this.rdMale = rdMale;
    this.scroll = scroll;
    this.spinnerErrorIncomes = spinnerErrorIncomes;
    this.spinnerErrorOccupation = spinnerErrorOccupation;
    this.tvCurpIne = tvCurpIne;
    this.tvCurpKnow = tvCurpKnow;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater ignores the root ScrollView's XML layout params, and the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached but with the parent as a layout-params source, then attaches manually
    // when asked. A true flag with a null parent would call addView on null.
    View root = inflater.inflate(R.layout.content_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached. A layout variant lacking any required id
    // therefore throws here, after the view may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ContentEditProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups follow alphabetical field order, and that order decides which id is reported when
      // several views are missing. For example, with both edit_curp and layout_curp gone, the
      // block exits at edit_curp and the message names it.
      id = R.id.button_create_profile;
      AppCompatButton buttonCreateProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateProfile == null) {
        break missingId;
      }

      id = R.id.camera_image;
      ImageView cameraImage = ViewBindings.findChildViewById(rootView, id);
      if (cameraImage == null) {
        break missingId;
      }

      id = R.id.center;
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.contentPanel;
      // The cast to LinearLayout happens at this assignment. A view with this id but another class
      // throws ClassCastException rather than reaching the missing-id path.
      LinearLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.edit_birth;
      // This starts nine edit_ lookups that all return TextInputEditText. Only the id tells them
      // apart, so a wrong R.id constant here compiles and silently binds the wrong field.
      TextInputEditText editBirth = ViewBindings.findChildViewById(rootView, id);
      if (editBirth == null) {
        break missingId;
      }

      id = R.id.edit_country;
      TextInputEditText editCountry = ViewBindings.findChildViewById(rootView, id);
      if (editCountry == null) {
        break missingId;
      }

      id = R.id.edit_curp;
      TextInputEditText editCurp = ViewBindings.findChildViewById(rootView, id);
      if (editCurp == null) {
        break missingId;
      }

      id = R.id.edit_last_name;
      TextInputEditText editLastName = ViewBindings.findChildViewById(rootView, id);
      if (editLastName == null) {
        break missingId;
      }

      id = R.id.edit_mail;
      TextInputEditText editMail = ViewBindings.findChildViewById(rootView, id);
      if (editMail == null) {
        break missingId;
      }

      id = R.id.edit_name;
      TextInputEditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_nationality;
      TextInputEditText editNationality = ViewBindings.findChildViewById(rootView, id);
      if (editNationality == null) {
        break missingId;
      }

      id = R.id.edit_second_last_name;
      TextInputEditText editSecondLastName = ViewBindings.findChildViewById(rootView, id);
      if (editSecondLastName == null) {
        break missingId;
      }

      id = R.id.edit_state;
      TextInputEditText editState = ViewBindings.findChildViewById(rootView, id);
      if (editState == null) {
        break missingId;
      }

      id = R.id.et_ext_num;
      // The et_ ids sort after the edit_ ids, so a missing et_ext_num is reported only if all nine
      // edit_ views and the four earlier views were found.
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

      id = R.id.image_profile;
      // A view with this id must be a RoundedImageView for the assignment's cast to succeed.
      RoundedImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.incomes;
      AppCompatSpinner incomes = ViewBindings.findChildViewById(rootView, id);
      if (incomes == null) {
        break missingId;
      }

      id = R.id.layout_birth;
      // Fifteen layout_ lookups follow, all TextInputLayout. A missing one is reported only when
      // all twenty-one earlier lookups have succeeded.
      TextInputLayout layoutBirth = ViewBindings.findChildViewById(rootView, id);
      if (layoutBirth == null) {
        break missingId;
      }

      id = R.id.layout_country;
      TextInputLayout layoutCountry = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountry == null) {
        break missingId;
      }

      id = R.id.layout_curp;
      TextInputLayout layoutCurp = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurp == null) {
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

      id = R.id.layout_last_name;
      TextInputLayout layoutLastName = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastName == null) {
        break missingId;
      }

      id = R.id.layout_locality;
      TextInputLayout layoutLocality = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocality == null) {
        break missingId;
      }

      id = R.id.layout_mail;
      TextInputLayout layoutMail = ViewBindings.findChildViewById(rootView, id);
      if (layoutMail == null) {
        break missingId;
      }

      id = R.id.layout_name;
      TextInputLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layout_nationality;
      TextInputLayout layoutNationality = ViewBindings.findChildViewById(rootView, id);
      if (layoutNationality == null) {
        break missingId;
      }

      id = R.id.layout_neighborhood;
      TextInputLayout layoutNeighborhood = ViewBindings.findChildViewById(rootView, id);
      if (layoutNeighborhood == null) {
        break missingId;
      }

      id = R.id.layout_second_last_name;
      TextInputLayout layoutSecondLastName = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecondLastName == null) {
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

      id = R.id.occupations;
      AppCompatSpinner occupations = ViewBindings.findChildViewById(rootView, id);
      if (occupations == null) {
        break missingId;
      }

      id = R.id.rd_female;
      // The female and male radio buttons are required separately. Losing either one fails the
      // whole bind, even if the other is present.
      RadioButton rdFemale = ViewBindings.findChildViewById(rootView, id);
      if (rdFemale == null) {
        break missingId;
      }

      id = R.id.rd_male;
      RadioButton rdMale = ViewBindings.findChildViewById(rootView, id);
      if (rdMale == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast directly, and id keeps R.id.rd_male from the
      // previous step. This line cannot trigger the missing-view path, but a root that is not a
      // ScrollView throws ClassCastException here.
      ScrollView scroll = (ScrollView) rootView;

      id = R.id.spinner_error_incomes;
      // Error-label TextViews are required just like the input views, so a layout without them
      // cannot be bound.
      TextView spinnerErrorIncomes = ViewBindings.findChildViewById(rootView, id);
      if (spinnerErrorIncomes == null) {
        break missingId;
      }

      id = R.id.spinner_error_occupation;
      TextView spinnerErrorOccupation = ViewBindings.findChildViewById(rootView, id);
      if (spinnerErrorOccupation == null) {
        break missingId;
      }

      id = R.id.tv_curp_ine;
      TextView tvCurpIne = ViewBindings.findChildViewById(rootView, id);
      if (tvCurpIne == null) {
        break missingId;
      }

      id = R.id.tv_curp_know;
      // This is the last of the 43 lookups, so passing it means every required child exists.
      TextView tvCurpKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvCurpKnow == null) {
        break missingId;
      }

      // rootView is cast once more for the root parameter, and scroll was cast from the same
      // object, so getRoot() and scroll return the identical ScrollView.
      return new ContentEditProfileBinding((ScrollView) rootView, buttonCreateProfile, cameraImage,
          center, contentPanel, editBirth, editCountry, editCurp, editLastName, editMail, editName,
          editNationality, editSecondLastName, editState, etExtNum, etIntNum, etLocality,
          etNeighborhood, etStreet, etZipCode, imageProfile, incomes, layoutBirth, layoutCountry,
          layoutCurp, layoutExtNum, layoutIntNum, layoutLastName, layoutLocality, layoutMail,
          layoutName, layoutNationality, layoutNeighborhood, layoutSecondLastName, layoutState,
          layoutStreet, layoutZipCode, occupations, rdFemale, rdMale, scroll, spinnerErrorIncomes,
          spinnerErrorOccupation, tvCurpIne, tvCurpKnow);
    }
    // Reached only through a break, with id naming the failed lookup. getResourceName turns it
    // into a package:id/entry string, for example ending in id/tv_curp_know when only that last
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, so code probing optional layouts must catch
    // that type rather than a resources exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
