/*
 * Turns the layout_clabe view tree into an object with typed references to its RelativeLayout root
 * and six children. These are an image view, a LinearLayout, a plain View and three text views.
 * The inflate overloads build the tree and pass its root to bind. bind finds each child by ID in
 * field order and throws NullPointerException naming the first missing one. Only then does the
 * private constructor store them, so every public field is non-null.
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

/**
 * Instances are created only by bind, directly or through inflate. The private constructor blocks
 * any other path.
 */
public final class LayoutClabeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonDeleteCard;

  @NonNull
  public final LinearLayout clabeView;

  /**
   * Typed as plain View, so any widget with the tab ID satisfies the lookup.
   */
  @NonNull
  public final View tab;

  @NonNull
  public final TextView textBankName;

  @NonNull
  public final TextView textClabe;

  @NonNull
  public final TextView textName;

  /**
   * Receives only views that bind has already checked for null.
   */
  private LayoutClabeBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutClabeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClabeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutParams come from parent when it is given. Attaching is done separately so the method
    // returns the layout root, not the parent.
    View root = inflater.inflate(R.layout.layout_clabe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast in the return throws ClassCastException after
   * all six lookups succeed.
   */
  @NonNull
  public static LayoutClabeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      // Because the target type is View, this check can fail only when the ID is absent, never
      // because of the widget's type.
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

      return new LayoutClabeBinding((RelativeLayout) rootView, buttonDeleteCard, clabeView, tab,
          textBankName, textClabe, textName);
    }
    // Reached only through a break. id names the first lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
