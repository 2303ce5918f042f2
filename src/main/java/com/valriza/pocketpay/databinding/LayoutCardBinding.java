/*
 * Binds the layout_card layout, whose LinearLayout root contains the card views: masked-digit text
 * views, bank, owner and validity texts, a delete button, verification badges, a CardLinearLayout,
 * an overlay FrameLayout and a ShadowLayout. Both inflate overloads delegate to bind. bind looks
 * up fifteen children by ID and reuses the root itself for llContent, then passes all sixteen
 * views to the private constructor. Because every field is final and checked during bind, a
 * binding either holds all of its views or is never created.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dd.ShadowLayout;
import com.valriza.pocketpay.R;
import com.valriza.pocketpay.view.CardLinearLayout;

public final class LayoutCardBinding implements ViewBinding {
  /**
   * The same object as llContent, since bind passes the root view for both constructor arguments.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView asteriskOne;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView asteriskThree;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView asteriskTwo;

  @NonNull
  public final ImageView buttonDeleteCard;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView cardVerified;

  @NonNull
  public final ImageView imgCardVerified;

  @NonNull
  public final CardLinearLayout layoutCard;

  /**
   * Not a child lookup: bind assigns the root LinearLayout here, so changes made through llContent
   * affect the whole card's root.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final FrameLayout overlapView;

  @NonNull
  public final ShadowLayout shadow;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textBankName;

  @NonNull
  public final TextView textCardOwner;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textLastDigits;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textTypeCard;

  @NonNull
  public final TextView textValidThru;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvValidateCard;

  /**
   * Private; only bind calls it, after every lookup has produced a view, so no field is null.
   */
  private LayoutCardBinding(@NonNull LinearLayout rootView,
      @NonNull androidx.appcompat.widget.AppCompatTextView asteriskOne,
      @NonNull androidx.appcompat.widget.AppCompatTextView asteriskThree,
      @NonNull androidx.appcompat.widget.AppCompatTextView asteriskTwo,
      @NonNull ImageView buttonDeleteCard,
      @NonNull androidx.appcompat.widget.AppCompatTextView cardVerified,
      @NonNull ImageView imgCardVerified, @NonNull CardLinearLayout layoutCard,
      @NonNull LinearLayout llContent, @NonNull FrameLayout overlapView,
      @NonNull ShadowLayout shadow,
      @NonNull androidx.appcompat.widget.AppCompatTextView textBankName,
      @NonNull TextView textCardOwner,
      @NonNull androidx.appcompat.widget.AppCompatTextView textLastDigits,
      @NonNull androidx.appcompat.widget.AppCompatTextView textTypeCard,
      @NonNull TextView textValidThru,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvValidateCard) {
    this.rootView = rootView;
    this.asteriskOne = asteriskOne;
    this.asteriskThree = asteriskThree;
    this.asteriskTwo = asteriskTwo;
    this.buttonDeleteCard = buttonDeleteCard;
    this.cardVerified = cardVerified;
    this.imgCardVerified = imgCardVerified;
    this.layoutCard = layoutCard;
    this.llContent = llContent;
    this.overlapView = overlapView;
    this.shadow = shadow;
    this.textBankName = textBankName;
    this.textCardOwner = textCardOwner;
    this.textLastDigits = textLastDigits;
    this.textTypeCard = textTypeCard;
    this.textValidThru = textValidThru;
    this.tvValidateCard = tvValidateCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are dropped, which matters if the card is
    // later added to a list or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the card root that bind
    // expects, not parent.
    View root = inflater.inflate(R.layout.layout_card, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardBinding bind(@NonNull View rootView) {
    // id always holds the view ID being looked up, so a missing view can be reported by name.
    int id;
    // Fifteen ID lookups run in a fixed order, and the first one that returns null breaks out of
    // this block with id holding its ID. If asterisk_two and shadow were both missing, only
    // asterisk_two would appear in the error.
    missingId: {
      id = R.id.asterisk_one;
      // The generic result is cast to the declared type on assignment. A view with this ID but an
      // incompatible class throws a ClassCastException instead of taking the missing-view path.
      androidx.appcompat.widget.AppCompatTextView asteriskOne = ViewBindings.findChildViewById(rootView, id);
      if (asteriskOne == null) {
        break missingId;
      }

      id = R.id.asterisk_three;
      androidx.appcompat.widget.AppCompatTextView asteriskThree = ViewBindings.findChildViewById(rootView, id);
      if (asteriskThree == null) {
        break missingId;
      }

      id = R.id.asterisk_two;
      androidx.appcompat.widget.AppCompatTextView asteriskTwo = ViewBindings.findChildViewById(rootView, id);
      if (asteriskTwo == null) {
        break missingId;
      }

      id = R.id.button_delete_card;
      ImageView buttonDeleteCard = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteCard == null) {
        break missingId;
      }

      id = R.id.card_verified;
      androidx.appcompat.widget.AppCompatTextView cardVerified = ViewBindings.findChildViewById(rootView, id);
      if (cardVerified == null) {
        break missingId;
      }

      id = R.id.img_card_verified;
      ImageView imgCardVerified = ViewBindings.findChildViewById(rootView, id);
      if (imgCardVerified == null) {
        break missingId;
      }

      id = R.id.layout_card;
      // layout_card must resolve to the app's CardLinearLayout type; a plain LinearLayout with
      // this ID fails the implicit cast described above.
      CardLinearLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      // Needs no lookup or null check, because the root always exists. id keeps layout_card's
      // value here, which is harmless because the next statement overwrites it before any break.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.overlap_view;
      FrameLayout overlapView = ViewBindings.findChildViewById(rootView, id);
      if (overlapView == null) {
        break missingId;
      }

      id = R.id.shadow;
      ShadowLayout shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.text_bank_name;
      androidx.appcompat.widget.AppCompatTextView textBankName = ViewBindings.findChildViewById(rootView, id);
      if (textBankName == null) {
        break missingId;
      }

      id = R.id.text_card_owner;
      TextView textCardOwner = ViewBindings.findChildViewById(rootView, id);
      if (textCardOwner == null) {
        break missingId;
      }

      id = R.id.text_last_digits;
      androidx.appcompat.widget.AppCompatTextView textLastDigits = ViewBindings.findChildViewById(rootView, id);
      if (textLastDigits == null) {
        break missingId;
      }

      id = R.id.text_type_card;
      androidx.appcompat.widget.AppCompatTextView textTypeCard = ViewBindings.findChildViewById(rootView, id);
      if (textTypeCard == null) {
        break missingId;
      }

      id = R.id.text_valid_thru;
      TextView textValidThru = ViewBindings.findChildViewById(rootView, id);
      if (textValidThru == null) {
        break missingId;
      }

      id = R.id.tv_validate_card;
      androidx.appcompat.widget.AppCompatTextView tvValidateCard = ViewBindings.findChildViewById(rootView, id);
      if (tvValidateCard == null) {
        break missingId;
      }

      // The cast here and the earlier llContent cast both require a LinearLayout root; otherwise a
      // ClassCastException occurs before any binding exists.
      return new LayoutCardBinding((LinearLayout) rootView, asteriskOne, asteriskThree, asteriskTwo,
          buttonDeleteCard, cardVerified, imgCardVerified, layoutCard, llContent, overlapView,
          shadow, textBankName, textCardOwner, textLastDigits, textTypeCard, textValidThru,
          tvValidateCard);
    }
    // Resolves the failed ID to its resource name so that the NullPointerException message
    // identifies which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
