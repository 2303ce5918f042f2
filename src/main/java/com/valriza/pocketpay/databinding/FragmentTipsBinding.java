/*
 * Binds fragment_tips, a LinearLayout root holding a RecyclerView and a title TextView. Both
 * inflate overloads build the tree and call bind. bind resolves rvTipsDashboard then tvTitle and
 * throws with the first missing one's resource name, so both fields are non-null in any returned
 * instance.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class FragmentTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTipsDashboard;

  @NonNull
  public final TextView tvTitle;

  private FragmentTipsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTipsDashboard, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvTipsDashboard = rvTipsDashboard;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent true with a null parent throws
    // at addView below.
    View root = inflater.inflate(R.layout.fragment_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTipsBinding bind(@NonNull View rootView) {
    // After a break, id holds the ID whose lookup failed, so the message below names that view.
    int id;
    missingId: {
      id = R.id.rvTipsDashboard;
      RecyclerView rvTipsDashboard = ViewBindings.findChildViewById(rootView, id);
      if (rvTipsDashboard == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new FragmentTipsBinding((LinearLayout) rootView, rvTipsDashboard, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
