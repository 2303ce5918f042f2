/*
 * Wraps the fragment_receiver_list layout: a header, an alert block, a card-payment row, two
 * lists, a search view, a toolbar, text labels and an included footer. inflate builds the tree
 * from that layout and hands it to bind. bind looks up each child in a fixed order, stops at the
 * first missing one and reports it by resource name. The footer is the one child not stored as a
 * view: its root is bound again through LayoutFooterButtonBinding, so callers reach the footer's
 * own children through layoutFooter.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class FragmentReceiverListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clInvalidReceiverAlert;

  @NonNull
  public final ConstraintLayout clPayToCardClabe;

  @NonNull
  public final AppCompatImageView ivAlert;

  @NonNull
  public final AppCompatImageView ivPtccArrow;

  @NonNull
  public final AppCompatImageView ivPtccBrand;

  /**
   * Holds a nested binding rather than a view, created by LayoutFooterButtonBinding.bind from the
   * view that carries the layout_footer id.
   */
  @NonNull
  public final LayoutFooterButtonBinding layoutFooter;

  @NonNull
  public final RecyclerView rvCards;

  @NonNull
  public final RecyclerView rvReceiver;

  @NonNull
  public final SearchView svReceivers;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvAlert;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final AppCompatTextView tvMyCards;

  @NonNull
  public final AppCompatTextView tvMyReceivers;

  @NonNull
  public final AppCompatTextView tvPtccNumber;

  @NonNull
  public final AppCompatTextView tvPtccTitle;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, after every lookup succeeded, so no field is null in a constructed
   * instance.
   */
  private FragmentReceiverListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clInvalidReceiverAlert,
      @NonNull ConstraintLayout clPayToCardClabe, @NonNull AppCompatImageView ivAlert,
      @NonNull AppCompatImageView ivPtccArrow, @NonNull AppCompatImageView ivPtccBrand,
      @NonNull LayoutFooterButtonBinding layoutFooter, @NonNull RecyclerView rvCards,
      @NonNull RecyclerView rvReceiver, @NonNull SearchView svReceivers, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvAlert, @NonNull AppCompatTextView tvEdit,
      @NonNull AppCompatTextView tvMyCards, @NonNull AppCompatTextView tvMyReceivers,
      @NonNull AppCompatTextView tvPtccNumber, @NonNull AppCompatTextView tvPtccTitle,
      @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.clInvalidReceiverAlert = clInvalidReceiverAlert;
    this.clPayToCardClabe = clPayToCardClabe;
    this.ivAlert = ivAlert;
    this.ivPtccArrow = ivPtccArrow;
    this.ivPtccBrand = ivPtccBrand;
    this.layoutFooter = layoutFooter;
    this.rvCards = rvCards;
    this.rvReceiver = rvReceiver;
    this.svReceivers = svReceivers;
    this.toolbar = toolbar;
    this.tvAlert = tvAlert;
    this.tvEdit = tvEdit;
    this.tvMyCards = tvMyCards;
    this.tvMyReceivers = tvMyReceivers;
    this.tvPtccNumber = tvPtccNumber;
    this.tvPtccTitle = tvPtccTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceiverListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root gets no parent-derived layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for that container
    // while still returning the layout root itself, which bind needs. Attachment then happens by
    // hand. Calling with attachToParent true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_receiver_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceiverListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The labeled block stands in for a chain of nested ifs. id is assigned before each search, so
    // a break leaves id naming the child that was not found and skips straight to the error below.
    missingId: {
      id = R.id.cl_header;
      // findChildViewById takes its return type from the variable, so the assignment checks the
      // found view's class. A child of the wrong widget type fails here with ClassCastException
      // rather than a missing-view error.
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_invalid_receiver_alert;
      ConstraintLayout clInvalidReceiverAlert = ViewBindings.findChildViewById(rootView, id);
      if (clInvalidReceiverAlert == null) {
        break missingId;
      }

      id = R.id.cl_pay_to_card_clabe;
      ConstraintLayout clPayToCardClabe = ViewBindings.findChildViewById(rootView, id);
      if (clPayToCardClabe == null) {
        break missingId;
      }

      id = R.id.iv_alert;
      AppCompatImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.iv_ptcc_arrow;
      AppCompatImageView ivPtccArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPtccArrow == null) {
        break missingId;
      }

      id = R.id.iv_ptcc_brand;
      AppCompatImageView ivPtccBrand = ViewBindings.findChildViewById(rootView, id);
      if (ivPtccBrand == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      // Looked up as a plain View because this id sits on the included footer's root, which is
      // then wrapped in its own binding.
      View layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }
      // Done before the remaining lookups, so this nested bind runs even when a later id such as
      // tv_title turns out to be missing.
      LayoutFooterButtonBinding binding_layoutFooter = LayoutFooterButtonBinding.bind(layoutFooter);

      id = R.id.rv_cards;
      RecyclerView rvCards = ViewBindings.findChildViewById(rootView, id);
      if (rvCards == null) {
        break missingId;
      }

      id = R.id.rv_receiver;
      RecyclerView rvReceiver = ViewBindings.findChildViewById(rootView, id);
      if (rvReceiver == null) {
        break missingId;
      }

      id = R.id.sv_receivers;
      SearchView svReceivers = ViewBindings.findChildViewById(rootView, id);
      if (svReceivers == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_alert;
      AppCompatTextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      AppCompatTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_my_cards;
      AppCompatTextView tvMyCards = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCards == null) {
        break missingId;
      }

      id = R.id.tv_my_receivers;
      AppCompatTextView tvMyReceivers = ViewBindings.findChildViewById(rootView, id);
      if (tvMyReceivers == null) {
        break missingId;
      }

      id = R.id.tv_ptcc_number;
      AppCompatTextView tvPtccNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPtccNumber == null) {
        break missingId;
      }

      id = R.id.tv_ptcc_title;
      AppCompatTextView tvPtccTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPtccTitle == null) {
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

      // The cast requires the passed root to be a ConstraintLayout; any other root type throws
      // ClassCastException even after all nineteen lookups succeeded.
      return new FragmentReceiverListBinding((ConstraintLayout) rootView, clHeader,
          clInvalidReceiverAlert, clPayToCardClabe, ivAlert, ivPtccArrow, ivPtccBrand,
          binding_layoutFooter, rvCards, rvReceiver, svReceivers, toolbar, tvAlert, tvEdit,
          tvMyCards, tvMyReceivers, tvPtccNumber, tvPtccTitle, tvSubtitle, tvTitle);
    }
    // Reached only through a break. The kept numeric id becomes a package:type/entry name, so a
    // missing search view yields a message ending in id/sv_receivers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
