/*
 * Binds the fragment_cash_in_clabe layout, a LinearLayout root whose only required child is the
 * included view layout_2, wrapped as a ContentCashInBinding. bind finds that included root,
 * delegates to ContentCashInBinding.bind for its contents, and stores the resulting nested
 * binding.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

/**
 * Binding for fragment_cash_in_clabe.xml.
 */
public final class FragmentCashInClabeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included layout. Its views are reached through this object, not through
   * fields of this class.
   */
  @NonNull
  public final ContentCashInBinding layout_2;

  private FragmentCashInClabeBinding(@NonNull LinearLayout rootView,
      @NonNull ContentCashInBinding layout_2) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashInClabeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashInClabeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cash_in_clabe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashInClabeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_2;
      View layout_2 = ViewBindings.findChildViewById(rootView, id);
      if (layout_2 == null) {
        break missingId;
      }
      ContentCashInBinding binding_layout_2 = ContentCashInBinding.bind(layout_2);

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new FragmentCashInClabeBinding((LinearLayout) rootView, binding_layout_2);
    }
    // Reached only when layout_2 is absent, since that is the one lookup made here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
