/*
 * Binds the views of the fragment_swap_card layout to typed fields, so callers reach each child
 * without doing their own lookups. Callers start with an inflate overload, which inflates the
 * layout and passes the root to bind, or call bind directly on a view already inflated from that
 * layout. bind looks up fifteen children by id, then either builds the object with every reference
 * filled or throws, naming the first id it could not find. A returned binding therefore never
 * holds a null field, and it keeps no state beyond these references.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;
import com.valriza.pocketpay.view.SwitchSwap;

public final class FragmentSwapCardBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; bind casts the view it receives to
   * ConstraintLayout, so a root of any other type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and assigned once from a successful bind lookup, so it refers to
   * the same view for the binding's whole life.
   */
  @NonNull
  public final LinearLayout backgroundIntroduction;

  @NonNull
  public final View bgForSeeMore;

  @NonNull
  public final View bgSeeMore;

  @NonNull
  public final LinearLayout btnDefaultCard;

  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final ConstraintLayout clSeeMore;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final AppCompatImageView ivBtnDefaultCard;

  @NonNull
  public final AppCompatImageView ivSeeMore;

  @NonNull
  public final LinearLayout sample;

  @NonNull
  public final SwitchSwap switchActive;

  @NonNull
  public final AppCompatTextView tvBtnDefaultCard;

  /**
   * Held as a plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View tvCloseIntroduction;

  @NonNull
  public final AppCompatTextView tvSource;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private FragmentSwapCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backgroundIntroduction, @NonNull View bgForSeeMore,
      @NonNull View bgSeeMore, @NonNull LinearLayout btnDefaultCard,
      @NonNull ConstraintLayout clBody, @NonNull ConstraintLayout clSeeMore, @NonNull Guideline gl,
      @NonNull AppCompatImageView ivBtnDefaultCard, @NonNull AppCompatImageView ivSeeMore,
      @NonNull LinearLayout sample, @NonNull SwitchSwap switchActive,
      @NonNull AppCompatTextView tvBtnDefaultCard, @NonNull View tvCloseIntroduction,
      @NonNull AppCompatTextView tvSource, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.backgroundIntroduction = backgroundIntroduction;
    this.bgForSeeMore = bgForSeeMore;
    this.bgSeeMore = bgSeeMore;
    this.btnDefaultCard = btnDefaultCard;
    this.clBody = clBody;
    this.clSeeMore = clSeeMore;
    this.gl = gl;
    this.ivBtnDefaultCard = ivBtnDefaultCard;
    this.ivSeeMore = ivSeeMore;
    this.sample = sample;
    this.switchActive = switchActive;
    this.tvBtnDefaultCard = tvBtnDefaultCard;
    this.tvCloseIntroduction = tvCloseIntroduction;
    this.tvSource = tvSource;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind, not a copy, so changes made through it show
    // on screen.
    return rootView;
  }

  @NonNull
  public static FragmentSwapCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so the
    // layout_width and layout_height on the layout's top element are not applied until the root is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwapCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // always false here and done by hand below, because inflating with attach set to true returns
    // the parent instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_swap_card, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwapCardBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several ids are absent the exception names the
      // earliest one in this sequence. findChildViewById searches the root's children and their
      // descendants at any depth, but never matches the root itself.
      id = R.id.background_introduction;
      LinearLayout backgroundIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (backgroundIntroduction == null) {
        break missingId;
      }

      id = R.id.bg_for_see_more;
      View bgForSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (bgForSeeMore == null) {
        break missingId;
      }

      id = R.id.bg_see_more;
      View bgSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (bgSeeMore == null) {
        break missingId;
      }

      id = R.id.btn_default_card;
      LinearLayout btnDefaultCard = ViewBindings.findChildViewById(rootView, id);
      if (btnDefaultCard == null) {
        break missingId;
      }

      id = R.id.cl_body;
      ConstraintLayout clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
        break missingId;
      }

      id = R.id.cl_see_more;
      ConstraintLayout clSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (clSeeMore == null) {
        break missingId;
      }

      id = R.id.gl;
      Guideline gl = ViewBindings.findChildViewById(rootView, id);
      if (gl == null) {
        break missingId;
      }

      id = R.id.iv_btn_default_card;
      AppCompatImageView ivBtnDefaultCard = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnDefaultCard == null) {
        break missingId;
      }

      id = R.id.iv_see_more;
      AppCompatImageView ivSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (ivSeeMore == null) {
        break missingId;
      }

      id = R.id.sample;
      LinearLayout sample = ViewBindings.findChildViewById(rootView, id);
      if (sample == null) {
        break missingId;
      }

      id = R.id.switch_active;
      // The lookup's generic result is cast to SwitchSwap on assignment, so a view of another
      // class under switch_active throws ClassCastException instead of breaking out of the block.
      SwitchSwap switchActive = ViewBindings.findChildViewById(rootView, id);
      if (switchActive == null) {
        break missingId;
      }

      id = R.id.tv_btn_default_card;
      AppCompatTextView tvBtnDefaultCard = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnDefaultCard == null) {
        break missingId;
      }

      id = R.id.tv_close_introduction;
      View tvCloseIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_source;
      AppCompatTextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups found a view; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentSwapCardBinding((ConstraintLayout) rootView, backgroundIntroduction,
          bgForSeeMore, bgSeeMore, btnDefaultCard, clBody, clSeeMore, gl, ivBtnDefaultCard,
          ivSeeMore, sample, switchActive, tvBtnDefaultCard, tvCloseIntroduction, tvSource,
          tvTitle);
    }
    // id still holds the id that was not found, for example
    // "com.valriza.pocketpay:id/bg_see_more". An id unknown to the resources throws
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned; a missing child always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
