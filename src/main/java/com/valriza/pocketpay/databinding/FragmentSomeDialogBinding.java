/*
 * Gives typed, non-null access to the eleven views of the fragment_some_dialog layout, whose root
 * is a FrameLayout. inflate builds the view tree and passes its root to bind. bind finds each view
 * by id in a fixed order and either constructs the binding or throws an error naming the first id
 * it could not find. The root is exposed only through getRoot, not as a named field.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class FragmentSomeDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout alertOverlay;

  @NonNull
  public final AppCompatTextView body;

  @NonNull
  public final Button btnPrimary;

  @NonNull
  public final Button btnSecondary;

  @NonNull
  public final LinearLayout containerAlert;

  @NonNull
  public final AppCompatEditText editField;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final AppCompatTextView imageEmoji;

  @NonNull
  public final AppCompatTextView link;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so an instance can only come from bind after all eleven lookups succeed.
   */
  private FragmentSomeDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout alertOverlay, @NonNull AppCompatTextView body,
      @NonNull Button btnPrimary, @NonNull Button btnSecondary, @NonNull LinearLayout containerAlert,
      @NonNull AppCompatEditText editField, @NonNull ImageView image,
      @NonNull FrameLayout imageContainer, @NonNull AppCompatTextView imageEmoji,
      @NonNull AppCompatTextView link, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.alertOverlay = alertOverlay;
    this.body = body;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.containerAlert = containerAlert;
    this.editField = editField;
    this.image = image;
    this.imageContainer = imageContainer;
    this.imageEmoji = imageEmoji;
    this.link = link;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public static FragmentSomeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSomeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is this layout's root. parent, if given,
    // only supplies layout parameters. It must be non-null whenever attachToParent is true,
    // because it is used directly below.
    View root = inflater.inflate(R.layout.fragment_some_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSomeDialogBinding bind(@NonNull View rootView) {
    // Records the id being looked up. If btn_secondary is absent, id still equals
    // R.id.btn_secondary when control reaches the error path.
    int id;
    // Each lookup that returns null leaves this labeled block early and skips the return.
    missingId: {
      id = R.id.alert_overlay;
      ConstraintLayout alertOverlay = ViewBindings.findChildViewById(rootView, id);
      if (alertOverlay == null) {
        break missingId;
      }

      id = R.id.body;
      AppCompatTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btn_primary;
      Button btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btn_secondary;
      Button btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = R.id.container_alert;
      LinearLayout containerAlert = ViewBindings.findChildViewById(rootView, id);
      if (containerAlert == null) {
        break missingId;
      }

      id = R.id.edit_field;
      AppCompatEditText editField = ViewBindings.findChildViewById(rootView, id);
      if (editField == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_container;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.image_emoji;
      AppCompatTextView imageEmoji = ViewBindings.findChildViewById(rootView, id);
      if (imageEmoji == null) {
        break missingId;
      }

      id = R.id.link;
      AppCompatTextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout. A different root type fails here with
      // ClassCastException, after all lookups have passed.
      return new FragmentSomeDialogBinding((FrameLayout) rootView, alertOverlay, body, btnPrimary,
          btnSecondary, containerAlert, editField, image, imageContainer, imageEmoji, link, title);
    }
    // Reached only through a break, so id is always set. It is resolved to its resource name to
    // make the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
