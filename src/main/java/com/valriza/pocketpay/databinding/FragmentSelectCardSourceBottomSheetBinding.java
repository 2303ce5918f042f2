/*
 * Binds the card-source bottom sheet layout by inflating
 * R.layout.fragment_select_card_source_bottom_sheet and passing the root to bind. bind resolves
 * eleven child views by id, in field order, into final public fields beside the ConstraintLayout
 * root. These include two plain Views, three ConstraintLayouts, a button, a RecyclerView and four
 * text views. Any missing child stops bind with a NullPointerException that names it. So a
 * constructed binding has no null field, and a failed bind yields no partial object.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class FragmentSelectCardSourceBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View bar;

  @NonNull
  public final AppCompatButton btnAddNewCard;

  @NonNull
  public final ConstraintLayout clAddNewCard;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clWithoutCards;

  @NonNull
  public final View dividerHeader;

  /**
   * Only the RecyclerView itself is bound here. No adapter or layout manager is set anywhere in
   * this class.
   */
  @NonNull
  public final RecyclerView rvCards;

  @NonNull
  public final AppCompatTextView tvAddNewCard;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWithoutCards;

  /**
   * The parameter order must match the order bind passes the views. Swapping two of the same type,
   * such as the three ConstraintLayouts, would still compile but assign the wrong fields.
   */
  private FragmentSelectCardSourceBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bar, @NonNull AppCompatButton btnAddNewCard,
      @NonNull ConstraintLayout clAddNewCard, @NonNull ConstraintLayout clHeader,
      @NonNull ConstraintLayout clWithoutCards, @NonNull View dividerHeader,
      @NonNull RecyclerView rvCards, @NonNull AppCompatTextView tvAddNewCard,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull AppCompatTextView tvWithoutCards) {
    this.rootView = rootView;
    this.bar = bar;
    this.btnAddNewCard = btnAddNewCard;
    this.clAddNewCard = clAddNewCard;
    this.clHeader = clHeader;
    this.clWithoutCards = clWithoutCards;
    this.dividerHeader = dividerHeader;
    this.rvCards = rvCards;
    this.tvAddNewCard = tvAddNewCard;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvWithoutCards = tvWithoutCards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCardSourceBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and leaves it detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectCardSourceBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the parent only shapes layout params. addView attaches when
    // asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_card_source_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectCardSourceBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups follow field order. If both bar and tv_title are missing, the exception names bar,
      // the id stored before the first break.
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.btn_add_new_card;
      AppCompatButton btnAddNewCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewCard == null) {
        break missingId;
      }

      id = R.id.cl_add_new_card;
      ConstraintLayout clAddNewCard = ViewBindings.findChildViewById(rootView, id);
      if (clAddNewCard == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_without_cards;
      ConstraintLayout clWithoutCards = ViewBindings.findChildViewById(rootView, id);
      if (clWithoutCards == null) {
        break missingId;
      }

      id = R.id.divider_header;
      View dividerHeader = ViewBindings.findChildViewById(rootView, id);
      if (dividerHeader == null) {
        break missingId;
      }

      id = R.id.rvCards;
      RecyclerView rvCards = ViewBindings.findChildViewById(rootView, id);
      if (rvCards == null) {
        break missingId;
      }

      id = R.id.tv_add_new_card;
      AppCompatTextView tvAddNewCard = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewCard == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_without_cards;
      AppCompatTextView tvWithoutCards = ViewBindings.findChildViewById(rootView, id);
      if (tvWithoutCards == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout, after all eleven
      // lookups have passed.
      return new FragmentSelectCardSourceBottomSheetBinding((ConstraintLayout) rootView, bar,
          btnAddNewCard, clAddNewCard, clHeader, clWithoutCards, dividerHeader, rvCards,
          tvAddNewCard, tvSubtitle, tvTitle, tvWithoutCards);
    }
    // id holds the first id that was not found. Its resource name makes the exception message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
