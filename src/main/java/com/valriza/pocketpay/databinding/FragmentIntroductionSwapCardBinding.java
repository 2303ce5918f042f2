/*
 * Binds the fragment_introduction_swap_card layout, a LinearLayout root, to two buttons. bind
 * finds btn_activate_swap_card and then btn_want_swap_card. If either is missing, it aborts with
 * an exception naming it; if both are found, it returns the binding.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

/**
 * Binding for fragment_introduction_swap_card.xml.
 */
public final class FragmentIntroductionSwapCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnActivateSwapCard;

  @NonNull
  public final Button btnWantSwapCard;

  private FragmentIntroductionSwapCardBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnActivateSwapCard, @NonNull Button btnWantSwapCard) {
    this.rootView = rootView;
    this.btnActivateSwapCard = btnActivateSwapCard;
    this.btnWantSwapCard = btnWantSwapCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroductionSwapCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroductionSwapCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters. Attaching is left to the attachToParent check,
    // which calls addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_introduction_swap_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroductionSwapCardBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups write id before searching. So when btn_activate_swap_card is missing, the
    // exception reports it even if btn_want_swap_card is missing too.
    missingId: {
      id = R.id.btn_activate_swap_card;
      Button btnActivateSwapCard = ViewBindings.findChildViewById(rootView, id);
      if (btnActivateSwapCard == null) {
        break missingId;
      }

      id = R.id.btn_want_swap_card;
      Button btnWantSwapCard = ViewBindings.findChildViewById(rootView, id);
      if (btnWantSwapCard == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout; a root of another type throws ClassCastException.
      return new FragmentIntroductionSwapCardBinding((LinearLayout) rootView, btnActivateSwapCard,
          btnWantSwapCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
