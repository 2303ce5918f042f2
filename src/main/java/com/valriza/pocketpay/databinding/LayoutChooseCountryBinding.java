/*
 * Turns the layout_choose_country view tree into an object with typed references to its
 * FrameLayout root, three ImageViews and one TextView. The inflate overloads create the tree and
 * pass it to bind. bind finds each child by ID in a fixed order, and the private constructor
 * stores them only after all four lookups succeed. A missing child ends bind with a
 * NullPointerException that names its resource.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class LayoutChooseCountryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgArrowDown;

  @NonNull
  public final ImageView imgArrowUp;

  @NonNull
  public final ImageView imgCard;

  @NonNull
  public final TextView paymentMethod;

  /**
   * Only bind calls this, and only with four non-null views.
   */
  private LayoutChooseCountryBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgArrowDown, @NonNull ImageView imgArrowUp, @NonNull ImageView imgCard,
      @NonNull TextView paymentMethod) {
    this.rootView = rootView;
    this.imgArrowDown = imgArrowDown;
    this.imgArrowUp = imgArrowUp;
    this.imgCard = imgCard;
    this.paymentMethod = paymentMethod;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChooseCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChooseCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true and parent is null, the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_choose_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout for the cast in the return to succeed. A lookup that finds a
   * view of an incompatible type fails with ClassCastException at the assignment, not with the
   * missing-ID message.
   */
  @NonNull
  public static LayoutChooseCountryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed check breaks out of this block. id still holds that check's ID, so the throw names
    // it.
    missingId: {
      id = R.id.img_arrow_down;
      ImageView imgArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowDown == null) {
        break missingId;
      }

      id = R.id.img_arrow_up;
      ImageView imgArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowUp == null) {
        break missingId;
      }

      id = R.id.img_card;
      ImageView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.payment_method;
      TextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      return new LayoutChooseCountryBinding((FrameLayout) rootView, imgArrowDown, imgArrowUp,
          imgCard, paymentMethod);
    }
    // The resource name gives the full package:type/entry form of the first missing ID, for
    // example the one for img_card if the two arrow images were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
