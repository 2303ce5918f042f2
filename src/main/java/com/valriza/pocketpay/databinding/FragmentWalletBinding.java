/*
 * Binds the fragment_wallet layout, a LinearLayout root, to a TabLayout and a ViewPager. bind
 * finds tlWallet first and vpWallet second, and builds the binding only when both are present.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valriza.pocketpay.R;

/**
 * Binding for fragment_wallet.xml.
 */
public final class FragmentWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tlWallet;

  @NonNull
  public final ViewPager vpWallet;

  /**
   * Private, so an instance can only be obtained through bind and the inflate overloads that end
   * in it.
   */
  private FragmentWalletBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tlWallet,
      @NonNull ViewPager vpWallet) {
    this.rootView = rootView;
    this.tlWallet = tlWallet;
    this.vpWallet = vpWallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is withheld from the inflater. The root takes layout parameters from parent
    // and is attached only through the addView below.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up before vpWallet, so if both are missing the message names tlWallet.
      id = R.id.tlWallet;
      TabLayout tlWallet = ViewBindings.findChildViewById(rootView, id);
      if (tlWallet == null) {
        break missingId;
      }

      id = R.id.vpWallet;
      ViewPager vpWallet = ViewBindings.findChildViewById(rootView, id);
      if (vpWallet == null) {
        break missingId;
      }

      return new FragmentWalletBinding((LinearLayout) rootView, tlWallet, vpWallet);
    }
    // getResourceName renders the failing id as its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
