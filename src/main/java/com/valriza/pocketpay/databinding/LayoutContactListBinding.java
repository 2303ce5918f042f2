/*
 * Turns the layout_contact_list view tree into an object with typed references to its FrameLayout
 * root and six children. These are a button, two RelativeLayouts, a text view, a ProgressWheel
 * from the materialish-progress library and a RecyclerView. The inflate overloads create the tree
 * and pass it to bind. bind looks up each child by ID in order and throws NullPointerException
 * naming the first ID it cannot find. The private constructor runs only after all six lookups
 * succeed, so every public field references a real view.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.valriza.pocketpay.R;

/**
 * Immutable once built: all fields are final and set only by the private constructor, which bind
 * alone calls.
 */
public final class LayoutContactListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton buttonSendThird;

  @NonNull
  public final RelativeLayout layoutSendThird;

  @NonNull
  public final RelativeLayout loadingContacts;

  @NonNull
  public final TextView loadingContactsTxt;

  /**
   * The lookup for this field uses the library's view type, so the layout must declare that exact
   * class, or a subclass of it, under progress_wheel.
   */
  @NonNull
  public final ProgressWheel progressWheel;

  /**
   * Found like the other children. The binding does not set its adapter or layout manager, so
   * callers must do that before it shows items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * All six views arrive already null-checked by bind.
   */
  private LayoutContactListBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton buttonSendThird, @NonNull RelativeLayout layoutSendThird,
      @NonNull RelativeLayout loadingContacts, @NonNull TextView loadingContactsTxt,
      @NonNull ProgressWheel progressWheel, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.buttonSendThird = buttonSendThird;
    this.layoutSendThird = layoutSendThird;
    this.loadingContacts = loadingContacts;
    this.loadingContactsTxt = loadingContactsTxt;
    this.progressWheel = progressWheel;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams here. If attachToParent is true, a null parent makes the
    // addView call throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if button_send_third and layout_send_third are present but loading_contacts is not,
   * the block exits at the third check and the exception names loading_contacts. rootView must be
   * a FrameLayout for the final cast.
   */
  @NonNull
  public static LayoutContactListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.button_send_third;
      AppCompatButton buttonSendThird = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendThird == null) {
        break missingId;
      }

      id = R.id.layout_send_third;
      RelativeLayout layoutSendThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutSendThird == null) {
        break missingId;
      }

      id = R.id.loading_contacts;
      RelativeLayout loadingContacts = ViewBindings.findChildViewById(rootView, id);
      if (loadingContacts == null) {
        break missingId;
      }

      id = R.id.loading_contacts_txt;
      TextView loadingContactsTxt = ViewBindings.findChildViewById(rootView, id);
      if (loadingContactsTxt == null) {
        break missingId;
      }

      // A view under this ID whose class is not ProgressWheel or a subclass fails with
      // ClassCastException at this assignment, not with the missing-ID message.
      id = R.id.progress_wheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LayoutContactListBinding((FrameLayout) rootView, buttonSendThird, layoutSendThird,
          loadingContacts, loadingContactsTxt, progressWheel, recyclerView);
    }
    // id still holds the last ID assigned, which is the first one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
