/*
 * Maps the content_add_card layout onto typed, non-null view fields, so callers reach each widget
 * without doing their own lookups. Either inflate overload builds the view tree and hands it to
 * bind, and bind alone can also wrap a tree inflated elsewhere. bind looks up every child view by
 * id in a fixed order and stops at the first one that is absent, naming its resource in a
 * NullPointerException. Only a complete lookup reaches the private constructor, so every instance
 * holds all twenty-three child views plus the RelativeLayout root.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.valriza.pocketpay.R;
import com.valriza.pocketpay.view.CircleCardView;

public final class ContentAddCardBinding implements ViewBinding {
  /**
   * The tree's root, exposed only through getRoot. bind casts it to RelativeLayout only after
   * every child lookup has passed, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonClose;

  @NonNull
  public final Button buttonOk;

  /**
   * The twelve CircleCardView fields each map to their own id. bind checks them mixed in with the
   * other views, in the alphabetical order of their ids, not as one group.
   */
  @NonNull
  public final CircleCardView ceruleanCard;

  @NonNull
  public final LinearLayout containerCardInfo;

  @NonNull
  public final CircleCardView coralCard;

  @NonNull
  public final CircleCardView darkSkyBlueTwoCard;

  @NonNull
  public final CircleCardView denimBlueCard;

  /**
   * Typed as TextView, unlike the EditText fields next to it, so it cannot be assigned to an
   * EditText without a cast.
   */
  @NonNull
  public final TextView editColorCard;

  @NonNull
  public final EditText editCvv;

  @NonNull
  public final EditText editExpiration;

  @NonNull
  public final EditText editName;

  @NonNull
  public final CircleCardView greyishBrownCard;

  @NonNull
  public final RelativeLayout layoutColors;

  /**
   * Each TextInputLayout is a separate field from the EditText it sits next to (layoutCvv and
   * editCvv), and bind needs both to be found.
   */
  @NonNull
  public final TextInputLayout layoutCvv;

  @NonNull
  public final TextInputLayout layoutExpiration;

  @NonNull
  public final TextInputLayout layoutName;

  @NonNull
  public final CircleCardView lightGoldCard;

  @NonNull
  public final CircleCardView macaroniAndCheeseCard;

  @NonNull
  public final CircleCardView orangeishCard;

  @NonNull
  public final CircleCardView softGreenCard;

  @NonNull
  public final CircleCardView vermillionCard;

  @NonNull
  public final CircleCardView whiteThreeCard;

  @NonNull
  public final CircleCardView whiteTwoCard;

  /**
   * Private, so bind is the only way to build an instance. The constructor stores each reference
   * as given with no checks of its own, and relies on bind having already rejected every null
   * lookup.
   */
  private ContentAddCardBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonClose,
      @NonNull Button buttonOk, @NonNull CircleCardView ceruleanCard,
      @NonNull LinearLayout containerCardInfo, @NonNull CircleCardView coralCard,
      @NonNull CircleCardView darkSkyBlueTwoCard, @NonNull CircleCardView denimBlueCard,
      @NonNull TextView editColorCard, @NonNull EditText editCvv, @NonNull EditText editExpiration,
      @NonNull EditText editName, @NonNull CircleCardView greyishBrownCard,
      @NonNull RelativeLayout layoutColors, @NonNull TextInputLayout layoutCvv,
      @NonNull TextInputLayout layoutExpiration, @NonNull TextInputLayout layoutName,
      @NonNull CircleCardView lightGoldCard, @NonNull CircleCardView macaroniAndCheeseCard,
      @NonNull CircleCardView orangeishCard, @NonNull CircleCardView softGreenCard,
      @NonNull CircleCardView vermillionCard, @NonNull CircleCardView whiteThreeCard,
      @NonNull CircleCardView whiteTwoCard) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonOk = buttonOk;
    this.ceruleanCard = ceruleanCard;
    this.containerCardInfo = containerCardInfo;
    this.coralCard = coralCard;
    this.darkSkyBlueTwoCard = darkSkyBlueTwoCard;
    this.denimBlueCard = denimBlueCard;
    this.editColorCard = editColorCard;
    this.editCvv = editCvv;
    this.editExpiration = editExpiration;
    this.editName = editName;
    this.greyishBrownCard = greyishBrownCard;
    this.layoutColors = layoutColors;
    this.layoutCvv = layoutCvv;
    this.layoutExpiration = layoutExpiration;
    this.layoutName = layoutName;
    this.lightGoldCard = lightGoldCard;
    this.macaroniAndCheeseCard = macaroniAndCheeseCard;
    this.orangeishCard = orangeishCard;
    this.softGreenCard = softGreenCard;
    this.vermillionCard = vermillionCard;
    this.whiteThreeCard = whiteThreeCard;
    this.whiteTwoCard = whiteTwoCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can generate layout params, and attaching is
    // always false here. The real attach happens through addView below, so attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.content_add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAddCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_close;
      Button buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_ok;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.cerulean_card;
      CircleCardView ceruleanCard = ViewBindings.findChildViewById(rootView, id);
      if (ceruleanCard == null) {
        break missingId;
      }

      id = R.id.container_card_info;
      LinearLayout containerCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerCardInfo == null) {
        break missingId;
      }

      id = R.id.coral_card;
      CircleCardView coralCard = ViewBindings.findChildViewById(rootView, id);
      if (coralCard == null) {
        break missingId;
      }

      id = R.id.dark_sky_blue_two_card;
      CircleCardView darkSkyBlueTwoCard = ViewBindings.findChildViewById(rootView, id);
      if (darkSkyBlueTwoCard == null) {
        break missingId;
      }

      id = R.id.denim_blue_card;
      CircleCardView denimBlueCard = ViewBindings.findChildViewById(rootView, id);
      if (denimBlueCard == null) {
        break missingId;
      }

      id = R.id.edit_color_card;
      TextView editColorCard = ViewBindings.findChildViewById(rootView, id);
      if (editColorCard == null) {
        break missingId;
      }

      id = R.id.edit_cvv;
      EditText editCvv = ViewBindings.findChildViewById(rootView, id);
      if (editCvv == null) {
        break missingId;
      }

      id = R.id.edit_expiration;
      EditText editExpiration = ViewBindings.findChildViewById(rootView, id);
      if (editExpiration == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.greyish_brown_card;
      CircleCardView greyishBrownCard = ViewBindings.findChildViewById(rootView, id);
      if (greyishBrownCard == null) {
        break missingId;
      }

      id = R.id.layout_colors;
      RelativeLayout layoutColors = ViewBindings.findChildViewById(rootView, id);
      if (layoutColors == null) {
        break missingId;
      }

      id = R.id.layout_cvv;
      TextInputLayout layoutCvv = ViewBindings.findChildViewById(rootView, id);
      if (layoutCvv == null) {
        break missingId;
      }

      id = R.id.layout_expiration;
      TextInputLayout layoutExpiration = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpiration == null) {
        break missingId;
      }

      id = R.id.layout_name;
      TextInputLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.light_gold_card;
      CircleCardView lightGoldCard = ViewBindings.findChildViewById(rootView, id);
      if (lightGoldCard == null) {
        break missingId;
      }

      id = R.id.macaroni_and_cheese_card;
      CircleCardView macaroniAndCheeseCard = ViewBindings.findChildViewById(rootView, id);
      if (macaroniAndCheeseCard == null) {
        break missingId;
      }

      id = R.id.orangeish_card;
      CircleCardView orangeishCard = ViewBindings.findChildViewById(rootView, id);
      if (orangeishCard == null) {
        break missingId;
      }

      id = R.id.soft_green_card;
      CircleCardView softGreenCard = ViewBindings.findChildViewById(rootView, id);
      if (softGreenCard == null) {
        break missingId;
      }

      id = R.id.vermillion_card;
      CircleCardView vermillionCard = ViewBindings.findChildViewById(rootView, id);
      if (vermillionCard == null) {
        break missingId;
      }

      id = R.id.white_three_card;
      CircleCardView whiteThreeCard = ViewBindings.findChildViewById(rootView, id);
      if (whiteThreeCard == null) {
        break missingId;
      }

      id = R.id.white_two_card;
      CircleCardView whiteTwoCard = ViewBindings.findChildViewById(rootView, id);
      if (whiteTwoCard == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeed. The root cast happens at this point,
      // after the child checks.
      return new ContentAddCardBinding((RelativeLayout) rootView, buttonClose, buttonOk, ceruleanCard,
          containerCardInfo, coralCard, darkSkyBlueTwoCard, denimBlueCard, editColorCard, editCvv,
          editExpiration, editName, greyishBrownCard, layoutColors, layoutCvv, layoutExpiration,
          layoutName, lightGoldCard, macaroniAndCheeseCard, orangeishCard, softGreenCard,
          vermillionCard, whiteThreeCard, whiteTwoCard);
    }
    // getResourceName gives the full "package:type/entry" form. For example, if only button_ok is
    // absent, the message ends "com.valriza.pocketpay:id/button_ok".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a layout that does not match this class fails
    // at bind time, not at some later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
