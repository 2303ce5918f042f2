/*
 * Binds the PIN login layout: a ConstraintLayout container, an AppCompatEditText for input, two
 * message texts, four AppCompatImageView slots named nip_one to nip_four, and four plain space
 * views. inflate builds the tree and hands it to bind. bind looks up all twelve children in a
 * fixed order and builds the binding only if every one exists. Otherwise it throws a
 * NullPointerException that names the first id it could not find.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class LayoutLoginPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNip;

  /**
   * The lookup result is assigned to this type, so the view under et_nip must be an
   * AppCompatEditText or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatEditText etNip;

  @NonNull
  public final TextView message;

  @NonNull
  public final AppCompatImageView nipFour;

  @NonNull
  public final AppCompatImageView nipOne;

  @NonNull
  public final AppCompatImageView nipThree;

  @NonNull
  public final AppCompatImageView nipTwo;

  @NonNull
  public final TextView pinMessage;

  /**
   * The four space views are plain View, so only their presence is checked, not their class.
   */
  @NonNull
  public final View spaceFour;

  @NonNull
  public final View spaceOne;

  @NonNull
  public final View spaceThree;

  @NonNull
  public final View spaceTwo;

  private LayoutLoginPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNip, @NonNull AppCompatEditText etNip,
      @NonNull TextView message, @NonNull AppCompatImageView nipFour,
      @NonNull AppCompatImageView nipOne, @NonNull AppCompatImageView nipThree,
      @NonNull AppCompatImageView nipTwo, @NonNull TextView pinMessage,
      @NonNull View spaceFour, @NonNull View spaceOne, @NonNull View spaceThree,
      @NonNull View spaceTwo) {
    this.rootView = rootView;
    this.clNip = clNip;
    this.etNip = etNip;
    this.message = message;
    this.nipFour = nipFour;
    this.nipOne = nipOne;
    this.nipThree = nipThree;
    this.nipTwo = nipTwo;
    this.pinMessage = pinMessage;
    this.spaceFour = spaceFour;
    this.spaceOne = spaceOne;
    this.spaceThree = spaceThree;
    this.spaceTwo = spaceTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; the addView below does the attaching,
    // so attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_login_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginPinBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are looked up in alphabetical order (cl_nip, et_nip, message, nip_four, nip_one and so
      // on), not in on-screen order. For example, with nip_one and nip_four both missing, nip_four
      // is the id reported.
      id = R.id.cl_nip;
      ConstraintLayout clNip = ViewBindings.findChildViewById(rootView, id);
      if (clNip == null) {
        break missingId;
      }

      id = R.id.et_nip;
      AppCompatEditText etNip = ViewBindings.findChildViewById(rootView, id);
      if (etNip == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.nip_four;
      AppCompatImageView nipFour = ViewBindings.findChildViewById(rootView, id);
      if (nipFour == null) {
        break missingId;
      }

      // Found only after nip_four, so a missing nip_one is reported only when nip_four is present.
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

      // space_one follows space_four in this order, matching the alphabetical sequence the nip
      // slots use.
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

      // Reached only after all twelve lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutLoginPinBinding((ConstraintLayout) rootView, clNip, etNip, message, nipFour,
          nipOne, nipThree, nipTwo, pinMessage, spaceFour, spaceOne, spaceThree, spaceTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
