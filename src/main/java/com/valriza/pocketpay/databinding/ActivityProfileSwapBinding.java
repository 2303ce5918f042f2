/*
 * Holds typed references to the views of the profile swap layout. inflate inflates the layout
 * without attaching it, adds the root to the parent when asked, and passes the root to bind. bind
 * looks up each required view by id and returns a binding only when all four are found. The bottom
 * section is wrapped in its own binding.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.valriza.pocketpay.R;

/**
 * Binding for activity_profile_swap.xml.
 */
public final class ActivityProfileSwapBinding implements ViewBinding {
  /**
   * The layout's root; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomButtonSectionBinding bottomButtonSection;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager viewPager;

  private ActivityProfileSwapBinding(@NonNull LinearLayout rootView,
      @NonNull BottomButtonSectionBinding bottomButtonSection, @NonNull TextView msg,
      @NonNull TextView title, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomButtonSection = bottomButtonSection;
    this.msg = msg;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileSwapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileSwapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added afterwards, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_profile_swap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileSwapBinding bind(@NonNull View rootView) {
    int id;
    // In this labelled block, each lookup stores its id before searching, so a break leaves id
    // naming the view that was absent.
    missingId: {
      id = R.id.bottom_button_section;
      View bottomButtonSection = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonSection == null) {
        break missingId;
      }
      // The included section is wrapped in its own binding before the remaining lookups.
      BottomButtonSectionBinding binding_bottomButtonSection = BottomButtonSectionBinding.bind(bottomButtonSection);

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityProfileSwapBinding((LinearLayout) rootView, binding_bottomButtonSection,
          msg, title, viewPager);
    }
    // Reached only through a break. A resource name such as "com.valriza.pocketpay:id/msg" makes
    // the message name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
