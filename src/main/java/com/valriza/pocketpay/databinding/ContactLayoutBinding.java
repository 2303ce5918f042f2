/*
 * Binds contact_layout, a RelativeLayout holding a rounded photo and two text views, to final
 * fields. inflate creates the tree and bind looks up the three children in order, photo first. If
 * any is missing, the first absent id is reported by name in an exception instead of a null field
 * being left for later.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valriza.pocketpay.R;

public final class ContactLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView contactPhoto;

  @NonNull
  public final TextView displayUser;

  @NonNull
  public final TextView identifier;

  /**
   * Private; bind supplies every argument after checking each one is non-null.
   */
  private ContactLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView contactPhoto, @NonNull TextView displayUser,
      @NonNull TextView identifier) {
    this.rootView = rootView;
    this.contactPhoto = contactPhoto;
    this.displayUser = displayUser;
    this.identifier = identifier;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated RelativeLayout as the return value; the parent only shapes layout
    // params.
    View root = inflater.inflate(R.layout.contact_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // A failed lookup breaks here with id set to the missing view.
    missingId: {
      id = R.id.contact_photo;
      RoundedImageView contactPhoto = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoto == null) {
        break missingId;
      }

      id = R.id.display_user;
      TextView displayUser = ViewBindings.findChildViewById(rootView, id);
      if (displayUser == null) {
        break missingId;
      }

      id = R.id.identifier;
      TextView identifier = ViewBindings.findChildViewById(rootView, id);
      if (identifier == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ContactLayoutBinding((RelativeLayout) rootView, contactPhoto, displayUser,
          identifier);
    }
    // The resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
