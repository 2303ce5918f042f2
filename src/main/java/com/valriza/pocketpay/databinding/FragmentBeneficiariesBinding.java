/*
 * Binds the views of the beneficiaries screen to typed final fields, covering its toolbar, tab
 * list, pager, the two MotionLayouts and the percentage bar views. inflate creates the tree and
 * passes its root to bind. bind resolves every required id in a fixed order and feeds the results
 * to the private constructor. Two included layouts, the footer and the header, are located as
 * plain views and wrapped in their own bindings. When a required view is absent, bind throws a
 * NullPointerException naming the first id it could not find.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valriza.pocketpay.R;

public final class FragmentBeneficiariesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundDisabled;

  @NonNull
  public final View backgroundEnabled;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final LayoutFooterButtonBinding layoutFooter;

  @NonNull
  public final LayoutHeaderBinding layoutHeader;

  @NonNull
  public final MotionLayout mlAddBeneficiary;

  @NonNull
  public final MotionLayout mlPercentageHandler;

  @NonNull
  public final View percentageProgressBar;

  @NonNull
  public final View percentageProgressBarBg;

  @NonNull
  public final RecyclerView rvBeneficiariesTab;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvAddBeneficiary;

  @NonNull
  public final AppCompatTextView tvExplanation;

  @NonNull
  public final AppCompatTextView tvPercentageHandler;

  @NonNull
  public final ViewPager2 vp2Beneficiaries;

  /**
   * Only bind calls this, after each reference has been found non-null; the constructor performs
   * no lookups of its own.
   */
  private FragmentBeneficiariesBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundDisabled, @NonNull View backgroundEnabled,
      @NonNull FrameLayout flContainer, @NonNull AppCompatImageView ivAdd,
      @NonNull LayoutFooterButtonBinding layoutFooter, @NonNull LayoutHeaderBinding layoutHeader,
      @NonNull MotionLayout mlAddBeneficiary, @NonNull MotionLayout mlPercentageHandler,
      @NonNull View percentageProgressBar, @NonNull View percentageProgressBarBg,
      @NonNull RecyclerView rvBeneficiariesTab, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvAddBeneficiary, @NonNull AppCompatTextView tvExplanation,
      @NonNull AppCompatTextView tvPercentageHandler, @NonNull ViewPager2 vp2Beneficiaries) {
    this.rootView = rootView;
    this.backgroundDisabled = backgroundDisabled;
    this.backgroundEnabled = backgroundEnabled;
    this.flContainer = flContainer;
    this.ivAdd = ivAdd;
    this.layoutFooter = layoutFooter;
    this.layoutHeader = layoutHeader;
    this.mlAddBeneficiary = mlAddBeneficiary;
    this.mlPercentageHandler = mlPercentageHandler;
    this.percentageProgressBar = percentageProgressBar;
    this.percentageProgressBarBg = percentageProgressBarBg;
    this.rvBeneficiariesTab = rvBeneficiariesTab;
    this.toolbar = toolbar;
    this.tvAddBeneficiary = tvAddBeneficiary;
    this.tvExplanation = tvExplanation;
    this.tvPercentageHandler = tvPercentageHandler;
    this.vp2Beneficiaries = vp2Beneficiaries;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBeneficiariesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not built for any container, and the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeneficiariesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root for bind, while passing
    // the parent still gives the root parameters fitting that parent.
    View root = inflater.inflate(R.layout.fragment_beneficiaries, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBeneficiariesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so a break leaves it naming the failed view. For
    // example, with background_enabled absent, the first lookup passes, the second returns null,
    // and control goes to the throw with id equal to R.id.background_enabled.
    missingId: {
      id = R.id.background_disabled;
      View backgroundDisabled = ViewBindings.findChildViewById(rootView, id);
      if (backgroundDisabled == null) {
        break missingId;
      }

      id = R.id.background_enabled;
      View backgroundEnabled = ViewBindings.findChildViewById(rootView, id);
      if (backgroundEnabled == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      // Each include is found as a plain View by its id and then turned into a nested binding
      // before the remaining lookups run.
      View layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }
      LayoutFooterButtonBinding binding_layoutFooter = LayoutFooterButtonBinding.bind(layoutFooter);

      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_layoutHeader = LayoutHeaderBinding.bind(layoutHeader);

      id = R.id.ml_add_beneficiary;
      // Assigning to a typed local means a view with this id but not a MotionLayout fails with
      // ClassCastException at this line.
      MotionLayout mlAddBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (mlAddBeneficiary == null) {
        break missingId;
      }

      id = R.id.ml_percentage_handler;
      MotionLayout mlPercentageHandler = ViewBindings.findChildViewById(rootView, id);
      if (mlPercentageHandler == null) {
        break missingId;
      }

      id = R.id.percentage_progress_bar;
      View percentageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (percentageProgressBar == null) {
        break missingId;
      }

      id = R.id.percentage_progress_bar_bg;
      View percentageProgressBarBg = ViewBindings.findChildViewById(rootView, id);
      if (percentageProgressBarBg == null) {
        break missingId;
      }

      id = R.id.rv_beneficiaries_tab;
      RecyclerView rvBeneficiariesTab = ViewBindings.findChildViewById(rootView, id);
      if (rvBeneficiariesTab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_beneficiary;
      AppCompatTextView tvAddBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBeneficiary == null) {
        break missingId;
      }

      id = R.id.tv_explanation;
      AppCompatTextView tvExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvExplanation == null) {
        break missingId;
      }

      id = R.id.tv_percentage_handler;
      AppCompatTextView tvPercentageHandler = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentageHandler == null) {
        break missingId;
      }

      id = R.id.vp2_beneficiaries;
      ViewPager2 vp2Beneficiaries = ViewBindings.findChildViewById(rootView, id);
      if (vp2Beneficiaries == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups succeed. The arguments must match the constructor's
      // parameter order, since several share the View, MotionLayout or AppCompatTextView type and
      // a swap would compile.
      return new FragmentBeneficiariesBinding((ConstraintLayout) rootView, backgroundDisabled,
          backgroundEnabled, flContainer, ivAdd, binding_layoutFooter, binding_layoutHeader,
          mlAddBeneficiary, mlPercentageHandler, percentageProgressBar, percentageProgressBarBg,
          rvBeneficiariesTab, toolbar, tvAddBeneficiary, tvExplanation, tvPercentageHandler,
          vp2Beneficiaries);
    }
    // Only a break reaches here. The id is expanded to its full package:type/entry resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
