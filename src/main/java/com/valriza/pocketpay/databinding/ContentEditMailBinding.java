/*
 * Wraps the inflated content_edit_mail layout, a LinearLayout root holding one button, two
 * TextInputEditText fields and two TextInputLayout fields, and exposes each view as a typed final
 * field. Both inflate overloads end in bind. bind resolves every child by id in a fixed order,
 * then either builds the object through the private constructor or throws an exception naming the
 * first id it could not find. After a factory returns, callers read the views straight from the
 * fields, with no null checks needed.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valriza.pocketpay.R;

public final class ContentEditMailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final TextInputEditText editMail;

  @NonNull
  public final TextInputEditText editMailNew;

  @NonNull
  public final TextInputLayout layoutMail;

  @NonNull
  public final TextInputLayout layoutMailNew;

  /**
   * Private, so instances come only from bind. editMail and editMailNew share a type, as do
   * layoutMail and layoutMailNew, so swapping two of them at the call in bind would still compile
   * but wire the wrong views.
   */
  private ContentEditMailBinding(@NonNull LinearLayout rootView, @NonNull Button buttonContinue,
      @NonNull TextInputEditText editMail, @NonNull TextInputEditText editMailNew,
      @NonNull TextInputLayout layoutMail, @NonNull TextInputLayout layoutMailNew) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.editMail = editMail;
    this.editMailNew = editMailNew;
    this.layoutMail = layoutMail;
    this.layoutMailNew = layoutMailNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEditMailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater drops the root's XML layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEditMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while attachToRoot is false lets the parent supply layout params without
    // adding the view. The add happens below, and only when asked. A true flag needs a non-null
    // parent, or addView is called on null.
    View root = inflater.inflate(R.layout.content_edit_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEditMailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.button_continue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.edit_mail;
      TextInputEditText editMail = ViewBindings.findChildViewById(rootView, id);
      if (editMail == null) {
        break missingId;
      }

      id = R.id.edit_mail_new;
      TextInputEditText editMailNew = ViewBindings.findChildViewById(rootView, id);
      if (editMailNew == null) {
        break missingId;
      }

      id = R.id.layout_mail;
      TextInputLayout layoutMail = ViewBindings.findChildViewById(rootView, id);
      if (layoutMail == null) {
        break missingId;
      }

      id = R.id.layout_mail_new;
      TextInputLayout layoutMailNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutMailNew == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null. The root cast comes after them, so
      // a missing child is reported before a wrong root class.
      return new ContentEditMailBinding((LinearLayout) rootView, buttonContinue, editMail,
          editMailNew, layoutMail, layoutMailNew);
    }
    // id still holds the lookup that failed. If edit_mail is absent, the later lookups never run
    // and the message ends in a name of the form package:id/edit_mail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
