/*
 * Binds the nine child views of the group_transaction_item layout to final fields: three images,
 * two linear layouts and four text views. Either inflate overload inflates the layout and forwards
 * the root to bind. bind resolves the children by id one after another and throws on the first
 * absent view. Only a complete set reaches the private constructor, which stores them with the
 * root exposed through getRoot.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

/**
 * A view-binding class for the layout resource {@code layout/layout_group_transaction_item.xml}.
 *
 */
public final class LayoutGroupTransactionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivPayed;

  @NonNull
  public final AppCompatImageView ivTransactionType;

  /**
   * The two LinearLayout containers are required like the leaf views; removing either id from the
   * layout makes bind throw.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final AppCompatTextView tvAmount;

  /**
   * A text view rather than a button type, so it must stay an AppCompatTextView in the layout or
   * the typed lookup fails.
   */
  @NonNull
  public final AppCompatTextView tvPayButton;

  @NonNull
  public final AppCompatTextView tvPayer;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutGroupTransactionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivPayed,
      @NonNull AppCompatImageView ivTransactionType, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llTop, @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvPayButton, @NonNull AppCompatTextView tvPayer,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivPayed = ivPayed;
    this.ivTransactionType = ivTransactionType;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.tvAmount = tvAmount;
    this.tvPayButton = tvPayButton;
    this.tvPayer = tvPayer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupTransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the row is inflated without container layout params and
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupTransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes layout params. The explicit addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_group_transaction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupTransactionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups go in this order, so with tv_payer and tv_title both missing, only tv_payer
      // appears in the message.
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_payed;
      AppCompatImageView ivPayed = ViewBindings.findChildViewById(rootView, id);
      if (ivPayed == null) {
        break missingId;
      }

      id = R.id.iv_transaction_type;
      AppCompatImageView ivTransactionType = ViewBindings.findChildViewById(rootView, id);
      if (ivTransactionType == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      // The declared LinearLayout type drives the generic lookup; a view with this id of another
      // class throws ClassCastException at this assignment.
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_button;
      AppCompatTextView tvPayButton = ViewBindings.findChildViewById(rootView, id);
      if (tvPayButton == null) {
        break missingId;
      }

      id = R.id.tv_payer;
      AppCompatTextView tvPayer = ViewBindings.findChildViewById(rootView, id);
      if (tvPayer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. Casting the root throws ClassCastException if
      // it is not a ConstraintLayout.
      return new LayoutGroupTransactionItemBinding((ConstraintLayout) rootView, ivArrow, ivPayed,
          ivTransactionType, llBottom, llTop, tvAmount, tvPayButton, tvPayer, tvTitle);
    }
    // Only a break leads here, with id holding the failed lookup, which getResourceName turns into
    // a name such as com.valriza.pocketpay:id/iv_payed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
