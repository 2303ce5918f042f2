/*
 * Holds typed references to the root and four children of layout
 * R.layout.fragment_multi_card_explanation. The resource ids use underscores, such as
 * btn_continue, while the fields use camel case, so a field is looked up under a differently
 * spelled id. bind checks the four ids in order and throws at the first one it cannot find, so
 * every instance it returns is fully populated.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

/**
 * Silences warnings about public fields a caller may not read.
 */
@SuppressWarnings("UnusedDeclaration")
public final class FragmentMultiCardExplanationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnContinue;

  @NonNull
  public final AppCompatImageView ivCards;

  @NonNull
  public final AppCompatTextView tvExplanationOne;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Called only from bind, after all four views have been found.
   */
  private FragmentMultiCardExplanationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnContinue, @NonNull AppCompatImageView ivCards,
      @NonNull AppCompatTextView tvExplanationOne, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivCards = ivCards;
    this.tvExplanationOne = tvExplanationOne;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiCardExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and its layout params unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiCardExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the layout root, not the parent, is returned; attaching
    // happens afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_multi_card_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, otherwise construction throws ClassCastException after
   * the lookups.
   */
  @NonNull
  public static FragmentMultiCardExplanationBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_continue;
      // Searches only below rootView; assigning the result to ImageButton makes a view of an
      // unrelated type under btn_continue throw ClassCastException.
      ImageButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.iv_cards;
      // The declared type here is AppCompatImageView, so the view inflated under iv_cards must be
      // that class or a subclass of it.
      AppCompatImageView ivCards = ViewBindings.findChildViewById(rootView, id);
      if (ivCards == null) {
        break missingId;
      }

      id = R.id.tv_explanation_one;
      AppCompatTextView tvExplanationOne = ViewBindings.findChildViewById(rootView, id);
      if (tvExplanationOne == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentMultiCardExplanationBinding((ConstraintLayout) rootView, btnContinue,
          ivCards, tvExplanationOne, tvTitle);
    }
    // For an absent tv_title, id still equals R.id.tv_title, and the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
