/*
 * Gives typed access to a layout whose only bound view is its root LinearLayout. Both inflate
 * methods end in bind, which casts the given view and stores it twice: once as the root, once as
 * llContainer.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valriza.pocketpay.R;

public final class FragmentMainActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root, since bind looks up no child.
   */
  @NonNull
  public final LinearLayout llContainer;

  private FragmentMainActionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_main_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainActionsBinding bind(@NonNull View rootView) {
    // No id lookup here would report a null root, and casting null succeeds. Without this check,
    // the object would be built with null fields despite their annotations.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with a ClassCastException.
    LinearLayout llContainer = (LinearLayout) rootView;

    return new FragmentMainActionsBinding((LinearLayout) rootView, llContainer);
  }
}
