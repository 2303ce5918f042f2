/*
 * Holds the views of the frequent_layout row: a LinearLayout root with a profile image and first
 * and last name texts. Both inflate overloads end in bind, which looks up each required child by
 * id in a fixed order. It builds the binding only when all three are found, so callers get either
 * non-null fields or an exception.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

/**
 * Binding for frequent_layout.xml.
 */
public final class FrequentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageProfile;

  @NonNull
  public final TextView txtFirstname;

  @NonNull
  public final TextView txtLastname;

  private FrequentLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageProfile,
      @NonNull TextView txtFirstname, @NonNull TextView txtLastname) {
    this.rootView = rootView;
    this.imageProfile = imageProfile;
    this.txtFirstname = txtFirstname;
    this.txtLastname = txtLastname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FrequentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrequentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is done by hand below,
    // so an attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.frequent_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrequentLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found. For example, if image_profile is found but txt_firstname is not, the
    // exception names txt_firstname.
    int id;
    missingId: {
      id = R.id.image_profile;
      ImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.txt_firstname;
      TextView txtFirstname = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstname == null) {
        break missingId;
      }

      id = R.id.txt_lastname;
      TextView txtLastname = ViewBindings.findChildViewById(rootView, id);
      if (txtLastname == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all three lookups succeed, and it throws
      // ClassCastException for any other root type.
      return new FrequentLayoutBinding((LinearLayout) rootView, imageProfile, txtFirstname,
          txtLastname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
