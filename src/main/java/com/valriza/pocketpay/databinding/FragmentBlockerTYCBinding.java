/*
 * Binds the fragment_blocker_t_y_c layout to two check boxes, a close image and a nested footer
 * binding. bind looks up each child by id in turn. The footer is an included layout, so its root
 * view is found first and then wrapped by LayoutFooterButtonBinding.bind, and that nested binding
 * is stored in place of a plain view. The constructor runs only after all four lookups succeed.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

/**
 * Binding for fragment_blocker_t_y_c.xml.
 */
public final class FragmentBlockerTYCBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAcceptContract;

  @NonNull
  public final CheckBox cbAcceptTYC;

  @NonNull
  public final ImageView ivClose;

  /**
   * Holds the binding for the included footer layout rather than the footer view itself. The
   * footer's root is reachable through that binding's getRoot.
   */
  @NonNull
  public final LayoutFooterButtonBinding lFooter;

  private FragmentBlockerTYCBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAcceptContract, @NonNull CheckBox cbAcceptTYC, @NonNull ImageView ivClose,
      @NonNull LayoutFooterButtonBinding lFooter) {
    this.rootView = rootView;
    this.cbAcceptContract = cbAcceptContract;
    this.cbAcceptTYC = cbAcceptTYC;
    this.ivClose = ivClose;
    this.lFooter = lFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlockerTYCBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlockerTYCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the root take layout parameters from
    // parent without being added twice.
    View root = inflater.inflate(R.layout.fragment_blocker_t_y_c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlockerTYCBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_accept_contract;
      CheckBox cbAcceptContract = ViewBindings.findChildViewById(rootView, id);
      if (cbAcceptContract == null) {
        break missingId;
      }

      id = R.id.cb_accept_t_y_c;
      CheckBox cbAcceptTYC = ViewBindings.findChildViewById(rootView, id);
      if (cbAcceptTYC == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The null check on the included root comes before the nested bind, so a missing footer is
      // reported here under l_footer. Anything that LayoutFooterButtonBinding.bind throws
      // propagates out of this method unchanged.
      id = R.id.l_footer;
      View lFooter = ViewBindings.findChildViewById(rootView, id);
      if (lFooter == null) {
        break missingId;
      }
      LayoutFooterButtonBinding binding_lFooter = LayoutFooterButtonBinding.bind(lFooter);

      return new FragmentBlockerTYCBinding((ConstraintLayout) rootView, cbAcceptContract,
          cbAcceptTYC, ivClose, binding_lFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
