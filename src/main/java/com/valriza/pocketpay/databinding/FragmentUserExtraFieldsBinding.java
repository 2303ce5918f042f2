/*
 * Binds the fragment_user_extra_fields layout under a NestedScrollView root. bind finds a
 * LinearLayout content panel, two TextInputEditText fields and two TextInputLayout views by id,
 * then hands all five to the private constructor, throwing if any is absent. The inflate overloads
 * create the view tree and then delegate to bind.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valriza.pocketpay.R;

public final class FragmentUserExtraFieldsBinding implements ViewBinding {
  /**
   * Read through getRoot. The cast in bind guarantees it is a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final TextInputEditText tietIncome;

  @NonNull
  public final TextInputEditText tietOccupation;

  @NonNull
  public final TextInputLayout tilIncome;

  @NonNull
  public final TextInputLayout tilOccupation;

  private FragmentUserExtraFieldsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout contentPanel, @NonNull TextInputEditText tietIncome,
      @NonNull TextInputEditText tietOccupation, @NonNull TextInputLayout tilIncome,
      @NonNull TextInputLayout tilOccupation) {
    this.rootView = rootView;
    this.contentPanel = contentPanel;
    this.tietIncome = tietIncome;
    this.tietOccupation = tietOccupation;
    this.tilIncome = tilIncome;
    this.tilOccupation = tilOccupation;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserExtraFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserExtraFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The separate addView below keeps root as
    // the layout's own top view for bind.
    View root = inflater.inflate(R.layout.fragment_user_extra_fields, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserExtraFieldsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id first and breaks out of this block on a null lookup, leaving id at the
    // missing view. For example, if tiet_occupation is absent, tiet_income has already been found,
    // the exception names tiet_occupation, and til_income and til_occupation are never searched.
    missingId: {
      id = R.id.contentPanel;
      LinearLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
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

      // The cast fails with a ClassCastException if the layout's root is not a NestedScrollView.
      return new FragmentUserExtraFieldsBinding((NestedScrollView) rootView, contentPanel,
          tietIncome, tietOccupation, tilIncome, tilOccupation);
    }
    // Converts the saved id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
