/*
 * Binds the fragment_summary_transactions layout, whose root is a LinearLayout, to ten typed
 * fields: two ConstraintLayouts, three plain Views, three TextViews, a ViewPager and the root
 * itself. bind checks each child id in order and throws an error naming the first one that is
 * absent. layoutSummary is not looked up; it is set to the root. The toolbar here is an ordinary
 * ConstraintLayout field, not a nested binding.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.valriza.pocketpay.R;

public final class FragmentSummaryTransactionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * Typed as plain View, like tabIndicator and tabsCenter, so only View methods are available on
   * it without a cast.
   */
  @NonNull
  public final View contentCenter;

  /**
   * The same object that getRoot returns; bind assigns the root here instead of finding a child.
   */
  @NonNull
  public final LinearLayout layoutSummary;

  @NonNull
  public final TextView receivedTitle;

  @NonNull
  public final TextView sendTitle;

  @NonNull
  public final View tabIndicator;

  @NonNull
  public final View tabsCenter;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ViewPager transactionsPager;

  @NonNull
  public final TextView tvRequestAccountStatement;

  /**
   * Private; bind is its only caller.
   */
  private FragmentSummaryTransactionsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull View contentCenter,
      @NonNull LinearLayout layoutSummary, @NonNull TextView receivedTitle,
      @NonNull TextView sendTitle, @NonNull View tabIndicator, @NonNull View tabsCenter,
      @NonNull ConstraintLayout toolbar, @NonNull ViewPager transactionsPager,
      @NonNull TextView tvRequestAccountStatement) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.contentCenter = contentCenter;
    this.layoutSummary = layoutSummary;
    this.receivedTitle = receivedTitle;
    this.sendTitle = sendTitle;
    this.tabIndicator = tabIndicator;
    this.tabsCenter = tabsCenter;
    this.toolbar = toolbar;
    this.transactionsPager = transactionsPager;
    this.tvRequestAccountStatement = tvRequestAccountStatement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSummaryTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is created detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummaryTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout parameters, and attachment is done separately below so bind
    // receives this layout's root. A non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_summary_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSummaryTransactionsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which the failure path turns into a name.
    int id;
    missingId: {
      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.content_center;
      View contentCenter = ViewBindings.findChildViewById(rootView, id);
      if (contentCenter == null) {
        break missingId;
      }

      // The root is cast without an id check, so a root that is not a LinearLayout throws
      // ClassCastException here. This happens before the later lookups and bypasses the
      // missing-view message.
      LinearLayout layoutSummary = (LinearLayout) rootView;

      id = R.id.received_title;
      TextView receivedTitle = ViewBindings.findChildViewById(rootView, id);
      if (receivedTitle == null) {
        break missingId;
      }

      id = R.id.send_title;
      TextView sendTitle = ViewBindings.findChildViewById(rootView, id);
      if (sendTitle == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      View tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tabs_center;
      View tabsCenter = ViewBindings.findChildViewById(rootView, id);
      if (tabsCenter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as the ConstraintLayout itself; its children get no typed fields from this class.
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transactions_pager;
      ViewPager transactionsPager = ViewBindings.findChildViewById(rootView, id);
      if (transactionsPager == null) {
        break missingId;
      }

      id = R.id.tv_request_account_statement;
      TextView tvRequestAccountStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestAccountStatement == null) {
        break missingId;
      }

      return new FragmentSummaryTransactionsBinding((LinearLayout) rootView, clHeader,
          contentCenter, layoutSummary, receivedTitle, sendTitle, tabIndicator, tabsCenter, toolbar,
          transactionsPager, tvRequestAccountStatement);
    }
    // Reachable only by a break. A layout without transactions_pager leaves id at
    // R.id.transactions_pager, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
