/*
 * Binds the small card with description layout, a LinearLayout root holding a CardLinearLayout, an
 * overlay FrameLayout and a ShadowLayout. inflate builds the view tree and hands it to bind. bind
 * looks up the three children in order and either returns the binding or throws naming the first
 * absent id.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dd.ShadowLayout;
import com.valriza.pocketpay.R;
import com.valriza.pocketpay.view.CardLinearLayout;

@SuppressWarnings("all")
public final class LayoutSmallCardWDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardLinearLayout card;

  @NonNull
  public final FrameLayout overlapView;

  @NonNull
  public final ShadowLayout shadow;

  /**
   * Private, so the only way to obtain an instance is through bind or inflate.
   */
  private LayoutSmallCardWDescBinding(@NonNull LinearLayout rootView,
      @NonNull CardLinearLayout card, @NonNull FrameLayout overlapView,
      @NonNull ShadowLayout shadow) {
    this.rootView = rootView;
    this.card = card;
    this.overlapView = overlapView;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmallCardWDescBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmallCardWDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; the addView below attaches, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_small_card_w_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmallCardWDescBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups fixes which id the error reports. If both card and shadow are missing,
    // the search breaks at card and never checks shadow.
    missingId: {
      id = R.id.card;
      CardLinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException when the root given to bind is not a LinearLayout.
      return new LayoutSmallCardWDescBinding((LinearLayout) rootView, card, overlapView, shadow);
    }
    // Only a break reaches here; the id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
