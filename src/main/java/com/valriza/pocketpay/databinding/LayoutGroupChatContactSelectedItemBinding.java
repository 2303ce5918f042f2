/*
 * Binds the two child views of the group_chat_contact_selected_item layout, a rounded image and a
 * name text, to final fields. inflate builds the view and defers to bind. bind finds both children
 * by id and throws on the first one missing; otherwise it wraps them with the root, which getRoot
 * returns.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valriza.pocketpay.R;

/**
 * A view-binding class for the layout resource {@code layout/layout_group_chat_contact_selected_item.xml}.
 *
 */
public final class LayoutGroupChatContactSelectedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivContact;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private LayoutGroupChatContactSelectedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivContact, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivContact = ivContact;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupChatContactSelectedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupChatContactSelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding happens below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_group_chat_contact_selected_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupChatContactSelectedItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // iv_contact is checked before tv_name, so if both are absent the exception names
      // iv_contact.
      id = R.id.iv_contact;
      RoundedImageView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Casting the root assumes a ConstraintLayout; any other root type throws ClassCastException
      // here.
      return new LayoutGroupChatContactSelectedItemBinding((ConstraintLayout) rootView, ivContact,
          tvName);
    }
    // Turns the failed id into its full resource name for the message, e.g.
    // com.valriza.pocketpay:id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
