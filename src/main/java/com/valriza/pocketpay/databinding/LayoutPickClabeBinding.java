/*
 * Inflates layout_pick_clabe or binds an existing instance, holding its RelativeLayout root and
 * six descendants: an ImageView, a LinearLayout, a plain View and three TextViews. inflate always
 * routes through bind, which resolves the six ids one after another. The binding is built only
 * when none of them is missing; a missing id raises NullPointerException carrying its resource
 * name.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class LayoutPickClabeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonDeleteCard;

  @NonNull
  public final LinearLayout clabeView;

  /**
   * Declared as View, so a widget of any type with the tab id satisfies the lookup.
   */
  @NonNull
  public final View tab;

  @NonNull
  public final TextView textBankName;

  @NonNull
  public final TextView textClabe;

  @NonNull
  public final TextView textName;

  private LayoutPickClabeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonDeleteCard, @NonNull LinearLayout clabeView, @NonNull View tab,
      @NonNull TextView textBankName, @NonNull TextView textClabe, @NonNull TextView textName) {
    this.rootView = rootView;
    this.buttonDeleteCard = buttonDeleteCard;
    this.clabeView = clabeView;
    this.tab = tab;
    this.textBankName = textBankName;
    this.textClabe = textClabe;
    this.textName = textName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPickClabeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPickClabeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent only supplies layout params here; the explicit
    // addView below then attaches the returned view, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_pick_clabe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPickClabeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a missing view can be reported by name.
    int id;
    // If button_delete_card is found but clabe_view is not, the block breaks with id equal to
    // R.id.clabe_view, and the four later lookups never run.
    missingId: {
      id = R.id.button_delete_card;
      ImageView buttonDeleteCard = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteCard == null) {
        break missingId;
      }

      id = R.id.clabe_view;
      LinearLayout clabeView = ViewBindings.findChildViewById(rootView, id);
      if (clabeView == null) {
        break missingId;
      }

      id = R.id.tab;
      View tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.text_bank_name;
      TextView textBankName = ViewBindings.findChildViewById(rootView, id);
      if (textBankName == null) {
        break missingId;
      }

      id = R.id.text_clabe;
      TextView textClabe = ViewBindings.findChildViewById(rootView, id);
      if (textClabe == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; the constructor only stores the references, so
      // every field of the result is non-null.
      return new LayoutPickClabeBinding((RelativeLayout) rootView, buttonDeleteCard, clabeView, tab,
          textBankName, textClabe, textName);
    }
    // getResourceName yields the full package:type/entry name for the id that was reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
