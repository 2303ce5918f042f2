/*
 * Gives typed access to the views of the fragment_level_up_your_account layout, so callers need no
 * findViewById calls of their own. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up 28 required child views by id, casts the root to ConstraintLayout and hands
 * everything to the private constructor. The instance holds no state beyond these final
 * references, each set once. If a required id is absent, bind throws at creation time, so a layout
 * edit that drops one of these views fails as soon as the binding is made.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valriza.pocketpay.R;

public final class FragmentLevelUpYourAccountBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers can read the root but not swap it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBackToHome;

  @NonNull
  public final Button btnLevelUp;

  @NonNull
  public final TextView btnLevelUpLater;

  @NonNull
  public final LinearLayout clBody;

  @NonNull
  public final ConstraintLayout clLevel1;

  @NonNull
  public final ConstraintLayout clLevel2;

  @NonNull
  public final CardView cvRequestCard;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final AppCompatImageView ivMedal;

  /**
   * Typed as the makeramen RoundedImageView, so its rounding setters are reachable without a cast;
   * the view with id iv_user must be that class or a subclass.
   */
  @NonNull
  public final RoundedImageView ivUser;

  @NonNull
  public final LinearLayout llBenefits;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tvBenefit1;

  @NonNull
  public final TextView tvBenefit2;

  @NonNull
  public final TextView tvBenefit3;

  @NonNull
  public final TextView tvBenefit4;

  @NonNull
  public final TextView tvBenefit5;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvClock;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvLevel1Benefit1;

  @NonNull
  public final TextView tvLevel1Benefit2;

  @NonNull
  public final TextView tvLevelUp;

  @NonNull
  public final TextView tvLevelUpSubtitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private FragmentLevelUpYourAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBackToHome, @NonNull Button btnLevelUp,
      @NonNull TextView btnLevelUpLater, @NonNull LinearLayout clBody,
      @NonNull ConstraintLayout clLevel1, @NonNull ConstraintLayout clLevel2,
      @NonNull CardView cvRequestCard, @NonNull View dividerBottom, @NonNull View dividerTop,
      @NonNull AppCompatImageView ivMedal, @NonNull RoundedImageView ivUser,
      @NonNull LinearLayout llBenefits, @NonNull LinearLayout llFooter,
      @NonNull LinearLayout llHeader, @NonNull TextView tvBenefit1, @NonNull TextView tvBenefit2,
      @NonNull TextView tvBenefit3, @NonNull TextView tvBenefit4, @NonNull TextView tvBenefit5,
      @NonNull TextView tvCardTitle, @NonNull TextView tvClock, @NonNull TextView tvClose,
      @NonNull TextView tvLevel1Benefit1, @NonNull TextView tvLevel1Benefit2,
      @NonNull TextView tvLevelUp, @NonNull TextView tvLevelUpSubtitle, @NonNull TextView tvName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBackToHome = btnBackToHome;
    this.btnLevelUp = btnLevelUp;
    this.btnLevelUpLater = btnLevelUpLater;
    this.clBody = clBody;
    this.clLevel1 = clLevel1;
    this.clLevel2 = clLevel2;
    this.cvRequestCard = cvRequestCard;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.ivMedal = ivMedal;
    this.ivUser = ivUser;
    this.llBenefits = llBenefits;
    this.llFooter = llFooter;
    this.llHeader = llHeader;
    this.tvBenefit1 = tvBenefit1;
    this.tvBenefit2 = tvBenefit2;
    this.tvBenefit3 = tvBenefit3;
    this.tvBenefit4 = tvBenefit4;
    this.tvBenefit5 = tvBenefit5;
    this.tvCardTitle = tvCardTitle;
    this.tvClock = tvClock;
    this.tvClose = tvClose;
    this.tvLevel1Benefit1 = tvLevel1Benefit1;
    this.tvLevel1Benefit2 = tvLevel1Benefit2;
    this.tvLevelUp = tvLevelUp;
    this.tvLevelUpSubtitle = tvLevelUpSubtitle;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, matching the cast in bind, so
   * callers can use ConstraintLayout methods on the root directly.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater builds no LayoutParams for the root, so the root's own layout_
   * attributes are not applied until some container adds it.
   */
  @NonNull
  public static FragmentLevelUpYourAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLevelUpYourAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets LayoutParams built from it, but attaching is always
    // left false here and done by the explicit addView below, so bind always receives the layout's
    // own root view.
    View root = inflater.inflate(R.layout.fragment_level_up_your_account, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException; with false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a root that was inflated from this layout; for any other view the lookups come back null
   * and the call throws instead of returning.
   */
  @NonNull
  public static FragmentLevelUpYourAccountBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.btn_back_to_home;
      // findChildViewById searches the views under rootView and returns null when the id is
      // absent. A view of the wrong class under this id throws ClassCastException at this
      // assignment, before the null check.
      TextView btnBackToHome = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToHome == null) {
        break missingId;
      }

      // Lookups run in a fixed order, and the first failure wins. For example, if both tv_clock
      // and tv_title are missing, the loop breaks at tv_clock and the message names only tv_clock.
      id = R.id.btn_level_up;
      Button btnLevelUp = ViewBindings.findChildViewById(rootView, id);
      if (btnLevelUp == null) {
        break missingId;
      }

      id = R.id.btn_level_up_later;
      TextView btnLevelUpLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLevelUpLater == null) {
        break missingId;
      }

      id = R.id.cl_body;
      LinearLayout clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
        break missingId;
      }

      id = R.id.cl_level_1;
      ConstraintLayout clLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (clLevel1 == null) {
        break missingId;
      }

      id = R.id.cl_level_2;
      ConstraintLayout clLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (clLevel2 == null) {
        break missingId;
      }

      id = R.id.cv_request_card;
      CardView cvRequestCard = ViewBindings.findChildViewById(rootView, id);
      if (cvRequestCard == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      AppCompatImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.iv_user;
      RoundedImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.ll_benefits;
      LinearLayout llBenefits = ViewBindings.findChildViewById(rootView, id);
      if (llBenefits == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tv_benefit_1;
      TextView tvBenefit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefit1 == null) {
        break missingId;
      }

      id = R.id.tv_benefit_2;
      TextView tvBenefit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefit2 == null) {
        break missingId;
      }

      id = R.id.tv_benefit_3;
      TextView tvBenefit3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefit3 == null) {
        break missingId;
      }

      id = R.id.tv_benefit_4;
      TextView tvBenefit4 = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefit4 == null) {
        break missingId;
      }

      id = R.id.tv_benefit_5;
      TextView tvBenefit5 = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefit5 == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_clock;
      TextView tvClock = ViewBindings.findChildViewById(rootView, id);
      if (tvClock == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_level_1_benefit_1;
      TextView tvLevel1Benefit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel1Benefit1 == null) {
        break missingId;
      }

      id = R.id.tv_level_1_benefit_2;
      TextView tvLevel1Benefit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel1Benefit2 == null) {
        break missingId;
      }

      id = R.id.tv_level_up;
      TextView tvLevelUp = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelUp == null) {
        break missingId;
      }

      id = R.id.tv_level_up_subtitle;
      TextView tvLevelUpSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelUpSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Last check; reaching the return below means all 28 lookups succeeded.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout. That happens
      // here, after all child lookups have passed.
      return new FragmentLevelUpYourAccountBinding((ConstraintLayout) rootView, btnBackToHome,
          btnLevelUp, btnLevelUpLater, clBody, clLevel1, clLevel2, cvRequestCard, dividerBottom,
          dividerTop, ivMedal, ivUser, llBenefits, llFooter, llHeader, tvBenefit1, tvBenefit2,
          tvBenefit3, tvBenefit4, tvBenefit5, tvCardTitle, tvClock, tvClose, tvLevel1Benefit1,
          tvLevel1Benefit2, tvLevelUp, tvLevelUpSubtitle, tvName, tvTitle);
    }
    // Turns the numeric id into its full name, such as "com.valriza.pocketpay:id/tv_title", so
    // the message names the view. Throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. The exception type is NullPointerException even though no null
    // was dereferenced, so handlers that catch it by type will see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
