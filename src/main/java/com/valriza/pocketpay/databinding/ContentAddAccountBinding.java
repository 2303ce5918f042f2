/*
 * Binds content_add_account, a LinearLayout form with a button and two text fields, each wrapped
 * in a Material TextInputLayout. inflate builds the tree and bind resolves the five children in
 * order, starting with button_ok. The first missing id stops bind and is reported by resource
 * name. The edit fields and their wrapping layouts are separate fields, so a caller can set input
 * text on one and error state on the other.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.valriza.pocketpay.R;

public final class ContentAddAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final EditText editClabe;

  @NonNull
  public final EditText editName;

  @NonNull
  public final TextInputLayout layoutClabe;

  @NonNull
  public final TextInputLayout layoutName;

  /**
   * Private; reached only from bind after all five lookups succeed.
   */
  private ContentAddAccountBinding(@NonNull LinearLayout rootView, @NonNull Button buttonOk,
      @NonNull EditText editClabe, @NonNull EditText editName, @NonNull TextInputLayout layoutClabe,
      @NonNull TextInputLayout layoutName) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.editClabe = editClabe;
    this.editName = editName;
    this.layoutClabe = layoutClabe;
    this.layoutName = layoutName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the form gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the form's own root comes back for bind to search.
    View root = inflater.inflate(R.layout.content_add_account, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAddAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Any failed lookup exits this block, with id holding the view that was missing.
    missingId: {
      // The same id name appears in other layouts, but the search covers only the views under this
      // rootView.
      id = R.id.button_ok;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.edit_clabe;
      EditText editClabe = ViewBindings.findChildViewById(rootView, id);
      if (editClabe == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.layout_clabe;
      TextInputLayout layoutClabe = ViewBindings.findChildViewById(rootView, id);
      if (layoutClabe == null) {
        break missingId;
      }

      id = R.id.layout_name;
      TextInputLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or ClassCastException is thrown once all five children
      // are found.
      return new ContentAddAccountBinding((LinearLayout) rootView, buttonOk, editClabe, editName,
          layoutClabe, layoutName);
    }
    // The id is turned into its resource name so the exception shows which form view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
