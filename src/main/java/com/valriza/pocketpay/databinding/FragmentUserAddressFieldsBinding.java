/*
 * Binds the fragment_user_address_fields layout to typed view references under a NestedScrollView
 * root. Both inflate overloads lead into bind. bind looks up a LinearLayout content panel, six
 * EditText fields and six TextInputLayout containers by id. It either returns a binding holding
 * all thirteen or throws an exception naming the first id it could not find. All fields are final
 * and set once through the private constructor, so a binding never exists with a missing view.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.valriza.pocketpay.R;

public final class FragmentUserAddressFieldsBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind enforces its NestedScrollView type, so a layout whose
   * top element is another class fails there with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final EditText editExtNum;

  @NonNull
  public final EditText editIntNum;

  @NonNull
  public final EditText editLocality;

  @NonNull
  public final EditText editNeighborhood;

  @NonNull
  public final EditText editStreet;

  @NonNull
  public final EditText editZipCode;

  @NonNull
  public final TextInputLayout layoutExtNum;

  @NonNull
  public final TextInputLayout layoutIntNum;

  @NonNull
  public final TextInputLayout layoutLocality;

  @NonNull
  public final TextInputLayout layoutNeigborhood;

  @NonNull
  public final TextInputLayout layoutStreet;

  @NonNull
  public final TextInputLayout layoutZipCode;

  private FragmentUserAddressFieldsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout contentPanel, @NonNull EditText editExtNum,
      @NonNull EditText editIntNum, @NonNull EditText editLocality,
      @NonNull EditText editNeighborhood, @NonNull EditText editStreet,
      @NonNull EditText editZipCode, @NonNull TextInputLayout layoutExtNum,
      @NonNull TextInputLayout layoutIntNum, @NonNull TextInputLayout layoutLocality,
      @NonNull TextInputLayout layoutNeigborhood, @NonNull TextInputLayout layoutStreet,
      @NonNull TextInputLayout layoutZipCode) {
    // Reached only from bind after every lookup returned a view, which is what makes the @NonNull
    // annotations on the fields hold.
    this.rootView = rootView;
    this.contentPanel = contentPanel;
    this.editExtNum = editExtNum;
    this.editIntNum = editIntNum;
    this.editLocality = editLocality;
    this.editNeighborhood = editNeighborhood;
    this.editStreet = editStreet;
    this.editZipCode = editZipCode;
    this.layoutExtNum = layoutExtNum;
    this.layoutIntNum = layoutIntNum;
    this.layoutLocality = layoutLocality;
    this.layoutNeigborhood = layoutNeigborhood;
    this.layoutStreet = layoutStreet;
    this.layoutZipCode = layoutZipCode;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserAddressFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from any container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserAddressFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding the view by hand keeps root as the inflated
    // layout itself. Inflating with attach true would return the parent, and bind would then
    // receive the parent instead of the layout's root.
    View root = inflater.inflate(R.layout.fragment_user_address_fields, parent, false);
    // attachToParent true needs a non-null parent, because with a null parent addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserAddressFieldsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so when any check breaks out of this labeled block it
    // still holds the id that was not found. Because the lookups run in this order, only the first
    // absent view is reported: with edit_street and layout_zip_code both absent, the message names
    // edit_street.
    missingId: {
      id = R.id.contentPanel;
      // The result is cast to the declared type, so a view that has this id but is not a
      // LinearLayout fails with a ClassCastException rather than reaching the null check.
      LinearLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.edit_ext_num;
      EditText editExtNum = ViewBindings.findChildViewById(rootView, id);
      if (editExtNum == null) {
        break missingId;
      }

      id = R.id.edit_int_num;
      EditText editIntNum = ViewBindings.findChildViewById(rootView, id);
      if (editIntNum == null) {
        break missingId;
      }

      id = R.id.edit_locality;
      EditText editLocality = ViewBindings.findChildViewById(rootView, id);
      if (editLocality == null) {
        break missingId;
      }

      id = R.id.edit_neighborhood;
      EditText editNeighborhood = ViewBindings.findChildViewById(rootView, id);
      if (editNeighborhood == null) {
        break missingId;
      }

      id = R.id.edit_street;
      EditText editStreet = ViewBindings.findChildViewById(rootView, id);
      if (editStreet == null) {
        break missingId;
      }

      id = R.id.edit_zip_code;
      EditText editZipCode = ViewBindings.findChildViewById(rootView, id);
      if (editZipCode == null) {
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

      id = R.id.layout_neigborhood;
      TextInputLayout layoutNeigborhood = ViewBindings.findChildViewById(rootView, id);
      if (layoutNeigborhood == null) {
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

      return new FragmentUserAddressFieldsBinding((NestedScrollView) rootView, contentPanel,
          editExtNum, editIntNum, editLocality, editNeighborhood, editStreet, editZipCode,
          layoutExtNum, layoutIntNum, layoutLocality, layoutNeigborhood, layoutStreet,
          layoutZipCode);
    }
    // getResourceName yields the full package:type/entry form of the id, so the message names the
    // view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
