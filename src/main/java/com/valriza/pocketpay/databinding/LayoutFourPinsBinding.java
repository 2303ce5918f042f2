/*
 * Gives typed, final references to the views of the four_pins layout, so callers skip repeated id
 * lookups. Either inflate overload builds the view tree and passes its root to bind. Callers that
 * already hold an inflated root can call bind directly. bind looks up eight child views by id,
 * throws on the first one it cannot find, and otherwise hands every view to the private
 * constructor.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

/**
 * A view-binding class for the layout resource {@code layout/layout_four_pins.xml}.
 *
 */
public final class LayoutFourPinsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and it is the same object as clNip, because bind passes the cast
   * root for both arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id but taken from the root itself, so bind can never report it as missing.
   */
  @NonNull
  public final ConstraintLayout clNip;

  @NonNull
  public final AppCompatImageView nipFour;

  @NonNull
  public final AppCompatImageView nipOne;

  @NonNull
  public final AppCompatImageView nipThree;

  @NonNull
  public final AppCompatImageView nipTwo;

  @NonNull
  public final View spaceFour;

  @NonNull
  public final View spaceOne;

  @NonNull
  public final View spaceThree;

  @NonNull
  public final View spaceTwo;

  private LayoutFourPinsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clNip,
      @NonNull AppCompatImageView nipFour, @NonNull AppCompatImageView nipOne,
      @NonNull AppCompatImageView nipThree, @NonNull AppCompatImageView nipTwo,
      @NonNull View spaceFour, @NonNull View spaceOne, @NonNull View spaceThree,
      @NonNull View spaceTwo) {
    this.rootView = rootView;
    this.clNip = clNip;
    this.nipFour = nipFour;
    this.nipOne = nipOne;
    this.nipThree = nipThree;
    this.nipTwo = nipTwo;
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
  public static LayoutFourPinsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFourPinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from the parent
    // without adding the view. Attaching happens on the next lines, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_four_pins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFourPinsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // This cast, and the one in the return, throw ClassCastException when the given root is not
      // a ConstraintLayout.
      ConstraintLayout clNip = (ConstraintLayout) rootView;

      // Lookups run in this fixed order, so if nip_one and space_two were both absent, only
      // nip_one would be named.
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

      return new LayoutFourPinsBinding((ConstraintLayout) rootView, clNip, nipFour, nipOne,
          nipThree, nipTwo, spaceFour, spaceOne, spaceThree, spaceTwo);
    }
    // Reached only through a break, because the block otherwise returns. id still holds the failed
    // lookup, which getResourceName expands to a name such as com.valriza.pocketpay:id/space_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
