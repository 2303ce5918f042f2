/*
 * Binds the nine child views of the fragment_active_card_finish layout to typed final fields.
 * inflate turns the layout into a root and hands it to bind, which can also wrap a root inflated
 * elsewhere. bind looks up each id in a fixed order. It either builds the binding from all nine
 * views or throws with the resource name of the first missing id. The instance keeps only these
 * references and never changes them.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class FragmentActiveCardFinishBinding implements ViewBinding {
  /**
   * The root given to bind and returned by getRoot; the cast in bind requires the layout's root to
   * be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and non-null; bind passes views to the constructor only after
   * each lookup succeeded.
   */
  @NonNull
  public final AppCompatButton btnAction;

  @NonNull
  public final AppCompatButton btnBackToHome;

  /**
   * Declared as AppCompatTextView, so the btn_back_to_home_without_background view must be one, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView btnBackToHomeWithoutBackground;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final LinearLayout clMessage;

  @NonNull
  public final AppCompatImageView ivSwapCard;

  @NonNull
  public final AppCompatImageView ivTitle;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private: bind is the sole caller and has already null-checked each view.
   */
  private FragmentActiveCardFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAction, @NonNull AppCompatButton btnBackToHome,
      @NonNull AppCompatTextView btnBackToHomeWithoutBackground, @NonNull LinearLayout buttons,
      @NonNull LinearLayout clMessage, @NonNull AppCompatImageView ivSwapCard,
      @NonNull AppCompatImageView ivTitle, @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnBackToHome = btnBackToHome;
    this.btnBackToHomeWithoutBackground = btnBackToHomeWithoutBackground;
    this.buttons = buttons;
    this.clMessage = clMessage;
    this.ivSwapCard = ivSwapCard;
    this.ivTitle = ivTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveCardFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and false, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveCardFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root comes back instead of parent; parent only lends
    // layout params.
    View root = inflater.inflate(R.layout.fragment_active_card_finish, parent, false);
    // parent must not be null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveCardFinishBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // A failed lookup breaks to the throw after this block; since the block's normal end is its
    // return, that throw is reached only for a missing view.
    missingId: {
      id = R.id.btn_action;
      AppCompatButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_back_to_home;
      AppCompatButton btnBackToHome = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToHome == null) {
        break missingId;
      }

      id = R.id.btn_back_to_home_without_background;
      AppCompatTextView btnBackToHomeWithoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToHomeWithoutBackground == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.cl_message;
      LinearLayout clMessage = ViewBindings.findChildViewById(rootView, id);
      if (clMessage == null) {
        break missingId;
      }

      id = R.id.iv_swap_card;
      AppCompatImageView ivSwapCard = ViewBindings.findChildViewById(rootView, id);
      if (ivSwapCard == null) {
        break missingId;
      }

      id = R.id.iv_title;
      AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views, so every constructor argument is
      // non-null.
      return new FragmentActiveCardFinishBinding((ConstraintLayout) rootView, btnAction,
          btnBackToHome, btnBackToHomeWithoutBackground, buttons, clMessage, ivSwapCard, ivTitle,
          tvSubtitle, tvTitle);
    }
    // id is left at the failing lookup, e.g. R.id.buttons, and getResourceName turns it into a
    // name like package:id/buttons.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
