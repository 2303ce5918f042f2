/*
 * Binds the four-dot PIN sign-up layout: a LinearLayout root holding an edit field, four dot
 * images, four spacer views, a message text, a scroll view and two constraint containers. inflate
 * creates the tree and passes it to bind. bind runs one lookup per child id; the first lookup that
 * returns null ends the search and becomes an exception naming that id. The root is exposed twice,
 * through getRoot() and through the parent field, which bind fills with the same object.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

@SuppressWarnings("all")
public final class LayoutSignUpFourDotsPinBinding implements ViewBinding {
  /**
   * Same object as the public parent field; getRoot() returns it to satisfy ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clNip;

  @NonNull
  public final ConstraintLayout constr;

  @NonNull
  public final AppCompatEditText etNip;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final AppCompatImageView nipFour;

  @NonNull
  public final AppCompatImageView nipOne;

  @NonNull
  public final AppCompatImageView nipThree;

  @NonNull
  public final AppCompatImageView nipTwo;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView pinMessage;

  @NonNull
  public final View spaceFour;

  @NonNull
  public final View spaceOne;

  @NonNull
  public final View spaceThree;

  @NonNull
  public final View spaceTwo;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private LayoutSignUpFourDotsPinBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clNip, @NonNull ConstraintLayout constr,
      @NonNull AppCompatEditText etNip, @NonNull NestedScrollView nestedScroll,
      @NonNull AppCompatImageView nipFour, @NonNull AppCompatImageView nipOne,
      @NonNull AppCompatImageView nipThree, @NonNull AppCompatImageView nipTwo,
      @NonNull LinearLayout parent, @NonNull TextView pinMessage, @NonNull View spaceFour,
      @NonNull View spaceOne, @NonNull View spaceThree, @NonNull View spaceTwo) {
    this.rootView = rootView;
    this.clNip = clNip;
    this.constr = constr;
    this.etNip = etNip;
    this.nestedScroll = nestedScroll;
    this.nipFour = nipFour;
    this.nipOne = nipOne;
    this.nipThree = nipThree;
    this.nipTwo = nipTwo;
    this.parent = parent;
    this.pinMessage = pinMessage;
    this.spaceFour = spaceFour;
    this.spaceOne = spaceOne;
    this.spaceThree = spaceThree;
    this.spaceTwo = spaceTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignUpFourDotsPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attach, so the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignUpFourDotsPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; parent only supplies layout params, and the
    // addView below attaches. parent must be non-null when attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.layout_sign_up_four_dots_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignUpFourDotsPinBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups run in field-name order, not screen order, and each stores its id before
    // searching. If both nip_one and space_two are absent, the search stops at nip_one, so the
    // message names nip_one and space_two is never checked.
    missingId: {
      id = R.id.cl_nip;
      ConstraintLayout clNip = ViewBindings.findChildViewById(rootView, id);
      if (clNip == null) {
        break missingId;
      }

      id = R.id.constr;
      ConstraintLayout constr = ViewBindings.findChildViewById(rootView, id);
      if (constr == null) {
        break missingId;
      }

      id = R.id.et_nip;
      // The generic lookup casts the found view to AppCompatEditText at this assignment. A view
      // with this id but of an unrelated class fails with ClassCastException rather than the
      // missing-view exception.
      AppCompatEditText etNip = ViewBindings.findChildViewById(rootView, id);
      if (etNip == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.nip_four;
      AppCompatImageView nipFour = ViewBindings.findChildViewById(rootView, id);
      if (nipFour == null) {
        break missingId;
      }

      id = R.id.nip_one;
      AppCompatImageView nipOne = ViewBindings.findChildViewById(rootView, id);
      if (nipOne == null) {
        break missingId;
      }

      id = R.id.nip_three;
      AppCompatImageView nipThree = ViewBindings.findChildViewById(rootView, id);
      if (nipThree == null) {
        break missingId;
      }

      id = R.id.nip_two;
      AppCompatImageView nipTwo = ViewBindings.findChildViewById(rootView, id);
      if (nipTwo == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it can never be reported as missing. id still holds
      // R.id.nip_two at this point, but every later step reassigns id before it can break, so the
      // message stays correct.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.pin_message;
      TextView pinMessage = ViewBindings.findChildViewById(rootView, id);
      if (pinMessage == null) {
        break missingId;
      }

      id = R.id.space_four;
      View spaceFour = ViewBindings.findChildViewById(rootView, id);
      if (spaceFour == null) {
        break missingId;
      }

      id = R.id.space_one;
      View spaceOne = ViewBindings.findChildViewById(rootView, id);
      if (spaceOne == null) {
        break missingId;
      }

      id = R.id.space_three;
      View spaceThree = ViewBindings.findChildViewById(rootView, id);
      if (spaceThree == null) {
        break missingId;
      }

      id = R.id.space_two;
      View spaceTwo = ViewBindings.findChildViewById(rootView, id);
      if (spaceTwo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a root that is not a LinearLayout.
      return new LayoutSignUpFourDotsPinBinding((LinearLayout) rootView, clNip, constr, etNip,
          nestedScroll, nipFour, nipOne, nipThree, nipTwo, parent, pinMessage, spaceFour, spaceOne,
          spaceThree, spaceTwo);
    }
    // Only a break reaches this line; getResourceName turns the failing id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
