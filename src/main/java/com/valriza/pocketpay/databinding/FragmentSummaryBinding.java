/*
 * Binds the fragment_summary layout, whose root is a RelativeLayout, to eight typed fields: a
 * RecyclerView, a SwipeRefreshLayout, two ProgressBars, an ImageView, a LinearLayout and two
 * TextViews. inflate and bind share one path: inflation yields the root, then bind finds every
 * child by id and throws on the first one that is absent. A binding that is returned therefore
 * never holds a null view.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class FragmentSummaryBinding implements ViewBinding {
  @NonNull
  public final ImageView ivsummaryEmpty;

  @NonNull
  public final LinearLayout llsumaryEmptyMessage;

  @NonNull
  public final ProgressBar pbSummaryBottom;

  @NonNull
  public final ProgressBar pbSummaryCenter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout srTransaction;

  @NonNull
  public final TextView tvSummaryEmptyMessage;

  @NonNull
  public final TextView tvSummaryEmptyTitle;

  /**
   * Receives views that bind has already checked; the constructor itself does no checks.
   */
  private FragmentSummaryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivsummaryEmpty,
      @NonNull LinearLayout llsumaryEmptyMessage, @NonNull ProgressBar pbSummaryBottom,
      @NonNull ProgressBar pbSummaryCenter, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout srTransaction, @NonNull TextView tvSummaryEmptyMessage,
      @NonNull TextView tvSummaryEmptyTitle) {
    this.rootView = rootView;
    this.ivsummaryEmpty = ivsummaryEmpty;
    this.llsumaryEmptyMessage = llsumaryEmptyMessage;
    this.pbSummaryBottom = pbSummaryBottom;
    this.pbSummaryCenter = pbSummaryCenter;
    this.recyclerView = recyclerView;
    this.srTransaction = srTransaction;
    this.tvSummaryEmptyMessage = tvSummaryEmptyMessage;
    this.tvSummaryEmptyTitle = tvSummaryEmptyTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets this layout's root. An attachToParent of true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSummaryBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path can report which id was missing.
    int id;
    // The labeled block separates the success path, which ends in the return, from the shared
    // failure path that follows it.
    missingId: {
      id = R.id.ivsummary_empty;
      ImageView ivsummaryEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivsummaryEmpty == null) {
        break missingId;
      }

      id = R.id.llsumary_empty_message;
      LinearLayout llsumaryEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (llsumaryEmptyMessage == null) {
        break missingId;
      }

      id = R.id.pb_summary_bottom;
      ProgressBar pbSummaryBottom = ViewBindings.findChildViewById(rootView, id);
      if (pbSummaryBottom == null) {
        break missingId;
      }

      id = R.id.pb_summary_center;
      ProgressBar pbSummaryCenter = ViewBindings.findChildViewById(rootView, id);
      if (pbSummaryCenter == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sr_transaction;
      SwipeRefreshLayout srTransaction = ViewBindings.findChildViewById(rootView, id);
      if (srTransaction == null) {
        break missingId;
      }

      id = R.id.tv_summary_empty_message;
      TextView tvSummaryEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryEmptyMessage == null) {
        break missingId;
      }

      id = R.id.tv_summary_empty_title;
      TextView tvSummaryEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryEmptyTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; the id checks above never test
      // the root's type.
      return new FragmentSummaryBinding((RelativeLayout) rootView, ivsummaryEmpty,
          llsumaryEmptyMessage, pbSummaryBottom, pbSummaryCenter, recyclerView, srTransaction,
          tvSummaryEmptyMessage, tvSummaryEmptyTitle);
    }
    // For example, if recycler_view is absent, id still holds R.id.recycler_view and the message
    // ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
