/*
 * Binds the content_main layout: a LinearLayout root plus thirteen child views, ten of them of the
 * custom UnderLineText type, reached as public final fields. inflate builds the layout and hands
 * its root to bind; bind can also be called alone on an already inflated tree. Every lookup must
 * succeed before the private constructor runs, so a returned binding never has a null field.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;
import com.valriza.pocketpay.view.UnderLineText;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView emptyContainer;

  @NonNull
  public final UnderLineText numEight;

  @NonNull
  public final UnderLineText numFive;

  @NonNull
  public final UnderLineText numFour;

  @NonNull
  public final UnderLineText numNine;

  @NonNull
  public final UnderLineText numOne;

  @NonNull
  public final UnderLineText numSeven;

  @NonNull
  public final UnderLineText numSix;

  @NonNull
  public final UnderLineText numThree;

  @NonNull
  public final UnderLineText numTwo;

  @NonNull
  public final UnderLineText numZero;

  @NonNull
  public final TextView textAmount;

  /**
   * Only bind calls this, once every view is known to be non-null.
   */
  private ContentMainBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull TextView emptyContainer, @NonNull UnderLineText numEight,
      @NonNull UnderLineText numFive, @NonNull UnderLineText numFour,
      @NonNull UnderLineText numNine, @NonNull UnderLineText numOne,
      @NonNull UnderLineText numSeven, @NonNull UnderLineText numSix,
      @NonNull UnderLineText numThree, @NonNull UnderLineText numTwo,
      @NonNull UnderLineText numZero, @NonNull TextView textAmount) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.emptyContainer = emptyContainer;
    this.numEight = numEight;
    this.numFive = numFive;
    this.numFour = numFour;
    this.numNine = numNine;
    this.numOne = numOne;
    this.numSeven = numSeven;
    this.numSix = numSix;
    this.numThree = numThree;
    this.numTwo = numTwo;
    this.numZero = numZero;
    this.textAmount = textAmount;
  }

  /**
   * Returns the root typed as LinearLayout, the same object bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root is inflated detached and without container layout params.
   */
  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true, so the returned root is always the
    // layout's own top view; with attachment requested, a null parent fails at addView.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved; after a break it identifies the first view that could not be
    // found.
    int id;
    // Each failed lookup jumps past the return straight to the throw, so no half-filled binding
    // escapes.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.empty_container;
      TextView emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      // The ten num_* lookups run in alphabetical order of id name, eight through zero, not
      // numeric order; with num_five and num_one both absent, num_five is the one reported.
      id = R.id.num_eight;
      UnderLineText numEight = ViewBindings.findChildViewById(rootView, id);
      if (numEight == null) {
        break missingId;
      }

      id = R.id.num_five;
      UnderLineText numFive = ViewBindings.findChildViewById(rootView, id);
      if (numFive == null) {
        break missingId;
      }

      id = R.id.num_four;
      UnderLineText numFour = ViewBindings.findChildViewById(rootView, id);
      if (numFour == null) {
        break missingId;
      }

      id = R.id.num_nine;
      UnderLineText numNine = ViewBindings.findChildViewById(rootView, id);
      if (numNine == null) {
        break missingId;
      }

      id = R.id.num_one;
      UnderLineText numOne = ViewBindings.findChildViewById(rootView, id);
      if (numOne == null) {
        break missingId;
      }

      id = R.id.num_seven;
      UnderLineText numSeven = ViewBindings.findChildViewById(rootView, id);
      if (numSeven == null) {
        break missingId;
      }

      id = R.id.num_six;
      UnderLineText numSix = ViewBindings.findChildViewById(rootView, id);
      if (numSix == null) {
        break missingId;
      }

      id = R.id.num_three;
      UnderLineText numThree = ViewBindings.findChildViewById(rootView, id);
      if (numThree == null) {
        break missingId;
      }

      id = R.id.num_two;
      UnderLineText numTwo = ViewBindings.findChildViewById(rootView, id);
      if (numTwo == null) {
        break missingId;
      }

      id = R.id.num_zero;
      UnderLineText numZero = ViewBindings.findChildViewById(rootView, id);
      if (numZero == null) {
        break missingId;
      }

      id = R.id.text_amount;
      // A view with this id that is not a TextView fails with ClassCastException at this typed
      // assignment.
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      // The unchecked cast requires the root to be a LinearLayout.
      return new ContentMainBinding((LinearLayout) rootView, btnBack, emptyContainer, numEight,
          numFive, numFour, numNine, numOne, numSeven, numSix, numThree, numTwo, numZero,
          textAmount);
    }
    // Builds the message from the resource name of the missing id rather than its raw number,
    // which makes the failing view readable in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
