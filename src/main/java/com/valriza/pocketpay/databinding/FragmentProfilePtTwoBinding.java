/*
 * Wraps the fragment_profile_pt_two layout so callers reach its scroll root, a content panel, two
 * text inputs with their layouts and two radio buttons through typed fields instead of repeated id
 * lookups. Both inflate methods build the view tree and pass it to bind. bind resolves each child
 * by id and throws, naming the first child it cannot find. An instance exists only when all seven
 * children were found.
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

public final class FragmentProfilePtTwoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final TextInputEditText editBirth;

  @NonNull
  public final TextInputEditText editState;

  @NonNull
  public final TextInputLayout layoutBirth;

  @NonNull
  public final TextInputLayout layoutState;

  @NonNull
  public final RadioButton rdFemale;

  @NonNull
  public final RadioButton rdMale;

  /**
   * Private, so every instance comes from bind, which passes a view only after checking it is not
   * null.
   */
  private FragmentProfilePtTwoBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout contentPanel, @NonNull TextInputEditText editBirth,
      @NonNull TextInputEditText editState, @NonNull TextInputLayout layoutBirth,
      @NonNull TextInputLayout layoutState, @NonNull RadioButton rdFemale,
      @NonNull RadioButton rdMale) {
    this.rootView = rootView;
    this.contentPanel = contentPanel;
    this.editBirth = editBirth;
    this.editState = editState;
    this.layoutBirth = layoutBirth;
    this.layoutState = layoutState;
    this.rdFemale = rdFemale;
    this.rdMale = rdMale;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfilePtTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfilePtTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // here would make inflate return the parent instead of the layout root, which bind could not
    // use. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_profile_pt_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfilePtTwoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id still holds the
    // child that was missing. Checking stops at the first gap: if edit_birth and edit_state were
    // both absent, only edit_birth is reported.
    missingId: {
      id = R.id.contentPanel;
      LinearLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.edit_birth;
      TextInputEditText editBirth = ViewBindings.findChildViewById(rootView, id);
      if (editBirth == null) {
        break missingId;
      }

      id = R.id.edit_state;
      TextInputEditText editState = ViewBindings.findChildViewById(rootView, id);
      if (editState == null) {
        break missingId;
      }

      id = R.id.layout_birth;
      TextInputLayout layoutBirth = ViewBindings.findChildViewById(rootView, id);
      if (layoutBirth == null) {
        break missingId;
      }

      id = R.id.layout_state;
      TextInputLayout layoutState = ViewBindings.findChildViewById(rootView, id);
      if (layoutState == null) {
        break missingId;
      }

      id = R.id.rd_female;
      RadioButton rdFemale = ViewBindings.findChildViewById(rootView, id);
      if (rdFemale == null) {
        break missingId;
      }

      id = R.id.rd_male;
      RadioButton rdMale = ViewBindings.findChildViewById(rootView, id);
      if (rdMale == null) {
        break missingId;
      }

      // The cast requires the passed root to be a NestedScrollView; another root type throws
      // ClassCastException here even when every child exists.
      return new FragmentProfilePtTwoBinding((NestedScrollView) rootView, contentPanel, editBirth,
          editState, layoutBirth, layoutState, rdFemale, rdMale);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the message shows
    // the layout id, for example ending in id/edit_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
