/*
 * Binds the content_nip layout, a LinearLayout root holding twenty child views found by id: ten of
 * the custom UnderLineText type, four txt_* text views, the nested layouts llNIPKey and rlNIP, and
 * btnBack, center, emptyContainer and titleText. A twenty-first field, layoutContainer, is not
 * looked up but is the root itself. inflate builds the layout and passes its root to bind, which
 * resolves each id in turn and throws at the first absent one, so a returned binding has every
 * field set.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;
import com.valriza.pocketpay.view.UnderLineText;

public final class ContentNipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final View center;

  @NonNull
  public final TextView emptyContainer;

  /**
   * Same object as rootView, not a separate child; both getRoot and this field return it.
   */
  @NonNull
  public final LinearLayout layoutContainer;

  /**
   * Unlike layoutContainer, this LinearLayout is found by id below the root.
   */
  @NonNull
  public final LinearLayout llNIPKey;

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
  public final RelativeLayout rlNIP;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView txtFirst;

  @NonNull
  public final TextView txtFourth;

  @NonNull
  public final TextView txtSecond;

  @NonNull
  public final TextView txtThird;

  /**
   * Private; bind calls it only after all twenty lookups succeed.
   */
  private ContentNipBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull View center, @NonNull TextView emptyContainer,
      @NonNull LinearLayout layoutContainer, @NonNull LinearLayout llNIPKey,
      @NonNull UnderLineText numEight, @NonNull UnderLineText numFive,
      @NonNull UnderLineText numFour, @NonNull UnderLineText numNine,
      @NonNull UnderLineText numOne, @NonNull UnderLineText numSeven,
      @NonNull UnderLineText numSix, @NonNull UnderLineText numThree,
      @NonNull UnderLineText numTwo, @NonNull UnderLineText numZero,
      @NonNull RelativeLayout rlNIP, @NonNull TextView titleText, @NonNull TextView txtFirst,
      @NonNull TextView txtFourth, @NonNull TextView txtSecond, @NonNull TextView txtThird) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.center = center;
    this.emptyContainer = emptyContainer;
    this.layoutContainer = layoutContainer;
    this.llNIPKey = llNIPKey;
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
    this.rlNIP = rlNIP;
    this.titleText = titleText;
    this.txtFirst = txtFirst;
    this.txtFourth = txtFourth;
    this.txtSecond = txtSecond;
    this.txtThird = txtThird;
  }

  /**
   * Returns the root as a LinearLayout, identical to layoutContainer.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation with no parent, so no container layout params are applied.
   */
  @NonNull
  public static ContentNipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to derive layout params; attaching is done separately so bind
    // receives the layout root, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.content_nip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNipBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on a break it is the id that was not found.
    int id;
    // Every null result exits this block, bypassing the constructor and reaching the throw.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.center;
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.empty_container;
      TextView emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, so a root that is not a LinearLayout throws
      // ClassCastException at this point, before llNIPKey or any later view is checked.
      LinearLayout layoutContainer = (LinearLayout) rootView;

      id = R.id.llNIPKey;
      LinearLayout llNIPKey = ViewBindings.findChildViewById(rootView, id);
      if (llNIPKey == null) {
        break missingId;
      }

      // Number views are resolved alphabetically by id name: eight, five, four, nine, one, seven,
      // six, three, two, zero.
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

      id = R.id.rlNIP;
      // The typed assignment casts the found view, so an rlNIP view that is not a RelativeLayout
      // fails here with ClassCastException.
      RelativeLayout rlNIP = ViewBindings.findChildViewById(rootView, id);
      if (rlNIP == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The txt_* lookups also go alphabetically, first, fourth, second, third; if txt_second and
      // txt_third were both absent, txt_second is the one reported.
      id = R.id.txt_first;
      TextView txtFirst = ViewBindings.findChildViewById(rootView, id);
      if (txtFirst == null) {
        break missingId;
      }

      id = R.id.txt_fourth;
      TextView txtFourth = ViewBindings.findChildViewById(rootView, id);
      if (txtFourth == null) {
        break missingId;
      }

      id = R.id.txt_second;
      TextView txtSecond = ViewBindings.findChildViewById(rootView, id);
      if (txtSecond == null) {
        break missingId;
      }

      id = R.id.txt_third;
      TextView txtThird = ViewBindings.findChildViewById(rootView, id);
      if (txtThird == null) {
        break missingId;
      }

      // layoutContainer and the cast root are passed as separate arguments but refer to one
      // object.
      return new ContentNipBinding((LinearLayout) rootView, btnBack, center, emptyContainer,
          layoutContainer, llNIPKey, numEight, numFive, numFour, numNine, numOne, numSeven, numSix,
          numThree, numTwo, numZero, rlNIP, titleText, txtFirst, txtFourth, txtSecond, txtThird);
    }
    // Reached only through a break; the resource name of the failing id goes into the message and
    // all views found so far are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
