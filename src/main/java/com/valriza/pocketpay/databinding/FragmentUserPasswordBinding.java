/*
 * Binds the fragment_user_password layout under a NestedScrollView root to a LinearLayout content
 * panel, two EditTextCreatePassword views, a TextInputEditText and a TextInputLayout. bind looks
 * these up by id and builds the binding, or throws naming the first id not found. The inflate
 * overloads inflate the layout and pass its root to bind.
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
import com.valriza.pocketpay.view.EditTextCreatePassword;

public final class FragmentUserPasswordBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout contentPanel;

  /**
   * Typed as EditTextCreatePassword, so the view with this id must be of that class; otherwise the
   * assignment in bind throws a ClassCastException. The same holds for etcpNewPassword.
   */
  @NonNull
  public final EditTextCreatePassword etcpConfirmPassword;

  @NonNull
  public final EditTextCreatePassword etcpNewPassword;

  @NonNull
  public final TextInputEditText tietEmail;

  @NonNull
  public final TextInputLayout tilEmail;

  private FragmentUserPasswordBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout contentPanel, @NonNull EditTextCreatePassword etcpConfirmPassword,
      @NonNull EditTextCreatePassword etcpNewPassword, @NonNull TextInputEditText tietEmail,
      @NonNull TextInputLayout tilEmail) {
    this.rootView = rootView;
    this.contentPanel = contentPanel;
    this.etcpConfirmPassword = etcpConfirmPassword;
    this.etcpNewPassword = etcpNewPassword;
    this.tietEmail = tietEmail;
    this.tilEmail = tilEmail;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false keeps the returned root as the layout's top view. addView below does
    // the attaching when asked and needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.fragment_user_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so a break out of this block leaves id at the
    // absent view. For example, with etcp_new_password missing, contentPanel and
    // etcp_confirm_password are found first and the error names etcp_new_password.
    missingId: {
      id = R.id.contentPanel;
      LinearLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.etcp_confirm_password;
      EditTextCreatePassword etcpConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etcpConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etcp_new_password;
      EditTextCreatePassword etcpNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etcpNewPassword == null) {
        break missingId;
      }

      id = R.id.tiet_email;
      TextInputEditText tietEmail = ViewBindings.findChildViewById(rootView, id);
      if (tietEmail == null) {
        break missingId;
      }

      id = R.id.til_email;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      // Reached only if all five lookups succeeded. The root cast fails with a ClassCastException
      // for a layout whose root is not a NestedScrollView.
      return new FragmentUserPasswordBinding((NestedScrollView) rootView, contentPanel,
          etcpConfirmPassword, etcpNewPassword, tietEmail, tilEmail);
    }
    // Converts the id to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
