/*
 * Holds the views of one transaction row under a RelativeLayout root: the user image, user name,
 * description-and-time text, amount, status and an emoji text. bind checks the six looked-up
 * children in a fixed order and throws, naming the first one it cannot find. The row summary field
 * is not looked up but taken from the root itself.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

/**
 * Binding for item_trasanction.xml.
 */
public final class ItemTrasanctionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageUser;

  /**
   * Refers to the same RelativeLayout object as rootView, so a listener or background set on
   * either acts on the whole row.
   */
  @NonNull
  public final RelativeLayout rlRowSummary;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textDescriptionTime;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textUserName;

  @NonNull
  public final TextView txtEmoji;

  private ItemTrasanctionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageUser,
      @NonNull RelativeLayout rlRowSummary, @NonNull TextView textAmount,
      @NonNull TextView textDescriptionTime, @NonNull TextView textStatus,
      @NonNull TextView textUserName, @NonNull TextView txtEmoji) {
    this.rootView = rootView;
    this.imageUser = imageUser;
    this.rlRowSummary = rlRowSummary;
    this.textAmount = textAmount;
    this.textDescriptionTime = textDescriptionTime;
    this.textStatus = textStatus;
    this.textUserName = textUserName;
    this.txtEmoji = txtEmoji;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrasanctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrasanctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. A true attachToParent adds the root afterwards
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_trasanction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrasanctionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_user;
      ImageView imageUser = ViewBindings.findChildViewById(rootView, id);
      if (imageUser == null) {
        break missingId;
      }

      // No lookup is needed because the root is this view, so this step cannot break out. The cast
      // runs before the remaining lookups, so a root that is not a RelativeLayout throws
      // ClassCastException even if later text views are absent.
      RelativeLayout rlRowSummary = (RelativeLayout) rootView;

      id = R.id.text_amount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_description_time;
      TextView textDescriptionTime = ViewBindings.findChildViewById(rootView, id);
      if (textDescriptionTime == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.text_user_name;
      TextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      id = R.id.txt_emoji;
      TextView txtEmoji = ViewBindings.findChildViewById(rootView, id);
      if (txtEmoji == null) {
        break missingId;
      }

      return new ItemTrasanctionBinding((RelativeLayout) rootView, imageUser, rlRowSummary,
          textAmount, textDescriptionTime, textStatus, textUserName, txtEmoji);
    }
    // id still holds the failing lookup, for example R.id.text_status when only the status text is
    // absent, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
