/*
 * Binds the layout_carrousel_unique layout to twenty typed fields under a ConstraintLayout root:
 * two buttons, image views, text views and a LinearLayout. The inflate overloads inflate the
 * layout and pass the root to bind, which can also be used on an existing tree. bind resolves each
 * id in alphabetical order and throws on the first one it cannot find, so a returned instance
 * never carries a null field. Nothing besides these final references is stored.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class LayoutCarrouselUniqueBinding implements ViewBinding {
  /**
   * bind casts to ConstraintLayout, so getRoot can return that type without a further cast by
   * callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as Button, so the view in the layout may be a Button or any subclass; another class
   * makes the cast in bind throw ClassCastException.
   */
  @NonNull
  public final Button btnCreateAccount;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView explanation3;

  @NonNull
  public final TextView explanation4;

  @NonNull
  public final TextView explanation5;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView imgSendToAccount;

  @NonNull
  public final ImageView imgSendToContact;

  /**
   * A container found by id below the root; the lookup reaches it and any views nested in it,
   * since findChildViewById searches the whole subtree under rootView.
   */
  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final TextView sendToAccount;

  @NonNull
  public final TextView sendToAccountTitle;

  @NonNull
  public final TextView sendToContact;

  @NonNull
  public final TextView sendToContactTitle;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  @NonNull
  public final TextView title5;

  /**
   * Private, so instances come only from bind, after each of the twenty arguments has been checked
   * for null.
   */
  private LayoutCarrouselUniqueBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCreateAccount, @NonNull Button btnLogin, @NonNull TextView explanation3,
      @NonNull TextView explanation4, @NonNull TextView explanation5, @NonNull ImageView img3,
      @NonNull ImageView img4, @NonNull ImageView img5, @NonNull ImageView imgSendToAccount,
      @NonNull ImageView imgSendToContact, @NonNull LinearLayout llFooter,
      @NonNull TextView sendToAccount, @NonNull TextView sendToAccountTitle,
      @NonNull TextView sendToContact, @NonNull TextView sendToContactTitle,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull TextView title3,
      @NonNull TextView title4, @NonNull TextView title5) {
    this.rootView = rootView;
    this.btnCreateAccount = btnCreateAccount;
    this.btnLogin = btnLogin;
    this.explanation3 = explanation3;
    this.explanation4 = explanation4;
    this.explanation5 = explanation5;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.imgSendToAccount = imgSendToAccount;
    this.imgSendToContact = imgSendToContact;
    this.llFooter = llFooter;
    this.sendToAccount = sendToAccount;
    this.sendToAccountTitle = sendToAccountTitle;
    this.sendToContact = sendToContact;
    this.sendToContactTitle = sendToContactTitle;
    this.subtitle = subtitle;
    this.title = title;
    this.title3 = title3;
    this.title4 = title4;
    this.title5 = title5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarrouselUniqueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so its layout_
    // attributes apply only once the caller places it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarrouselUniqueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards lets the parent shape the layout params
    // while attaching stays explicit; attachToParent may be true only with a non-null parent.
    View root = inflater.inflate(R.layout.layout_carrousel_unique, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a failed lookup leaves the root attached to parent when the
    // exception propagates.
    return bind(root);
  }

  @NonNull
  public static LayoutCarrouselUniqueBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is overwritten right before each lookup, so after a break it holds the id that failed;
    // with explanation_4 and title_5 both missing, the lookups stop at explanation_4 and that is
    // the one named.
    missingId: {
      id = R.id.btn_create_account;
      Button btnCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAccount == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // Ids carry an underscore that the field names drop, so a failure here is reported as
      // id/explanation_3, not explanation3.
      id = R.id.explanation_3;
      TextView explanation3 = ViewBindings.findChildViewById(rootView, id);
      if (explanation3 == null) {
        break missingId;
      }

      id = R.id.explanation_4;
      TextView explanation4 = ViewBindings.findChildViewById(rootView, id);
      if (explanation4 == null) {
        break missingId;
      }

      id = R.id.explanation_5;
      TextView explanation5 = ViewBindings.findChildViewById(rootView, id);
      if (explanation5 == null) {
        break missingId;
      }

      id = R.id.img_3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img_5;
      ImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img_send_to_account;
      ImageView imgSendToAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgSendToAccount == null) {
        break missingId;
      }

      id = R.id.img_send_to_contact;
      ImageView imgSendToContact = ViewBindings.findChildViewById(rootView, id);
      if (imgSendToContact == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.send_to_account;
      TextView sendToAccount = ViewBindings.findChildViewById(rootView, id);
      if (sendToAccount == null) {
        break missingId;
      }

      id = R.id.send_to_account_title;
      TextView sendToAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (sendToAccountTitle == null) {
        break missingId;
      }

      id = R.id.send_to_contact;
      TextView sendToContact = ViewBindings.findChildViewById(rootView, id);
      if (sendToContact == null) {
        break missingId;
      }

      id = R.id.send_to_contact_title;
      TextView sendToContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (sendToContactTitle == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // R.id.title also appears in the other carrousel layouts; because the search is confined to
      // rootView, this call finds only the title inside this tree.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title_4;
      TextView title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      id = R.id.title_5;
      TextView title5 = ViewBindings.findChildViewById(rootView, id);
      if (title5 == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view.
      return new LayoutCarrouselUniqueBinding((ConstraintLayout) rootView, btnCreateAccount,
          btnLogin, explanation3, explanation4, explanation5, img3, img4, img5, imgSendToAccount,
          imgSendToContact, llFooter, sendToAccount, sendToAccountTitle, sendToContact,
          sendToContactTitle, subtitle, title, title3, title4, title5);
    }
    // Resolves the id to a readable name, for example "com.valriza.pocketpay:id/btn_login",
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception, not a null return, is how bind reports an incomplete layout to its caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
