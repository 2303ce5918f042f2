/*
 * Binds the views of the fragment_swap_card_info layout to typed fields in one pass. The inflate
 * overloads inflate the layout and hand its root to bind, and bind can also be called on an
 * existing view from that layout. bind checks twenty-six child ids in a fixed order, stops at the
 * first one that is missing, and throws with that id's resource name. Only when every lookup
 * succeeds does it call the private constructor, so each field of a returned binding is non-null
 * and points at a view under the same root.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;
import com.valriza.pocketpay.view.SwitchSwap;

public final class FragmentSwapCardInfoBinding implements ViewBinding {
  /**
   * Top of the layout, returned by getRoot; bind requires it to be a ConstraintLayout and fails
   * with ClassCastException otherwise.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as SwitchSwap, so the view under active_card must be that class or a subclass; any other
   * class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final SwitchSwap activeCard;

  @NonNull
  public final View backgroundClabeNote;

  /**
   * btnDefaultCard, ivBtnDefaultCard, tvBtnDefaultCard and tvSource use the same R.id constants as
   * FragmentSwapCardBinding. That causes no clash, because each binding searches only below its
   * own root.
   */
  @NonNull
  public final LinearLayout btnDefaultCard;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clMainContainer;

  @NonNull
  public final ConstraintLayout clOptionPin;

  @NonNull
  public final ConstraintLayout clOptions;

  /**
   * Both cards are required fields, so the layout must contain cv_active and cv_inactive even if
   * only one is shown at a time; hiding one with setVisibility keeps bind working, but removing it
   * from the layout makes bind throw.
   */
  @NonNull
  public final CardView cvActive;

  @NonNull
  public final CardView cvInactive;

  @NonNull
  public final AppCompatImageView ivBtnDefaultCard;

  @NonNull
  public final AppCompatImageView ivCard;

  @NonNull
  public final AppCompatImageView ivCardInactive;

  @NonNull
  public final AppCompatImageView ivCopyClabeSuccessful;

  @NonNull
  public final LinearLayout llCopyClabe;

  @NonNull
  public final LinearLayout llCopyClabeSuccessful;

  @NonNull
  public final LinearLayout llHep;

  @NonNull
  public final AppCompatTextView loseMyCard;

  /**
   * This is the androidx.appcompat Toolbar, so a platform android.widget.Toolbar under the toolbar
   * id would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvBtnDefaultCard;

  @NonNull
  public final AppCompatTextView tvCardNumber;

  @NonNull
  public final AppCompatTextView tvCardNumberTitle;

  @NonNull
  public final AppCompatTextView tvClabe;

  @NonNull
  public final AppCompatTextView tvClabeTitle;

  @NonNull
  public final AppCompatTextView tvPinOption;

  @NonNull
  public final AppCompatTextView tvSource;

  /**
   * Private, so bind is the only way to create an instance, and every argument it passes has
   * already been checked for null.
   */
  private FragmentSwapCardInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchSwap activeCard, @NonNull View backgroundClabeNote,
      @NonNull LinearLayout btnDefaultCard, @NonNull ConstraintLayout clHeader,
      @NonNull ConstraintLayout clInfo, @NonNull ConstraintLayout clMainContainer,
      @NonNull ConstraintLayout clOptionPin, @NonNull ConstraintLayout clOptions,
      @NonNull CardView cvActive, @NonNull CardView cvInactive,
      @NonNull AppCompatImageView ivBtnDefaultCard, @NonNull AppCompatImageView ivCard,
      @NonNull AppCompatImageView ivCardInactive, @NonNull AppCompatImageView ivCopyClabeSuccessful,
      @NonNull LinearLayout llCopyClabe, @NonNull LinearLayout llCopyClabeSuccessful,
      @NonNull LinearLayout llHep, @NonNull AppCompatTextView loseMyCard,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvBtnDefaultCard,
      @NonNull AppCompatTextView tvCardNumber, @NonNull AppCompatTextView tvCardNumberTitle,
      @NonNull AppCompatTextView tvClabe, @NonNull AppCompatTextView tvClabeTitle,
      @NonNull AppCompatTextView tvPinOption, @NonNull AppCompatTextView tvSource) {
    this.rootView = rootView;
    this.activeCard = activeCard;
    this.backgroundClabeNote = backgroundClabeNote;
    this.btnDefaultCard = btnDefaultCard;
    this.clHeader = clHeader;
    this.clInfo = clInfo;
    this.clMainContainer = clMainContainer;
    this.clOptionPin = clOptionPin;
    this.clOptions = clOptions;
    this.cvActive = cvActive;
    this.cvInactive = cvInactive;
    this.ivBtnDefaultCard = ivBtnDefaultCard;
    this.ivCard = ivCard;
    this.ivCardInactive = ivCardInactive;
    this.ivCopyClabeSuccessful = ivCopyClabeSuccessful;
    this.llCopyClabe = llCopyClabe;
    this.llCopyClabeSuccessful = llCopyClabeSuccessful;
    this.llHep = llHep;
    this.loseMyCard = loseMyCard;
    this.toolbar = toolbar;
    this.tvBtnDefaultCard = tvBtnDefaultCard;
    this.tvCardNumber = tvCardNumber;
    this.tvCardNumberTitle = tvCardNumberTitle;
    this.tvClabe = tvClabe;
    this.tvClabeTitle = tvClabeTitle;
    this.tvPinOption = tvPinOption;
    this.tvSource = tvSource;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view bind received, so a caller that adds it to a container or returns it
    // as fragment content shows these same child views.
    return rootView;
  }

  @NonNull
  public static FragmentSwapCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root receives no LayoutParams from a
    // container at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwapCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout root itself; with true it
    // would return parent, and the ConstraintLayout cast in bind would then apply to the wrong
    // view.
    View root = inflater.inflate(R.layout.fragment_swap_card_info, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwapCardInfoBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The first id checked, so a view missing both active_card and a later id reports
      // active_card.
      id = R.id.active_card;
      SwitchSwap activeCard = ViewBindings.findChildViewById(rootView, id);
      if (activeCard == null) {
        break missingId;
      }

      id = R.id.background_clabe_note;
      View backgroundClabeNote = ViewBindings.findChildViewById(rootView, id);
      if (backgroundClabeNote == null) {
        break missingId;
      }

      id = R.id.btn_default_card;
      LinearLayout btnDefaultCard = ViewBindings.findChildViewById(rootView, id);
      if (btnDefaultCard == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.cl_main_container;
      ConstraintLayout clMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (clMainContainer == null) {
        break missingId;
      }

      id = R.id.cl_option_pin;
      ConstraintLayout clOptionPin = ViewBindings.findChildViewById(rootView, id);
      if (clOptionPin == null) {
        break missingId;
      }

      id = R.id.cl_options;
      ConstraintLayout clOptions = ViewBindings.findChildViewById(rootView, id);
      if (clOptions == null) {
        break missingId;
      }

      // Nested containers such as cl_header or cl_options do not hide their children, because the
      // search goes through every level below the root.
      id = R.id.cv_active;
      CardView cvActive = ViewBindings.findChildViewById(rootView, id);
      if (cvActive == null) {
        break missingId;
      }

      id = R.id.cv_inactive;
      CardView cvInactive = ViewBindings.findChildViewById(rootView, id);
      if (cvInactive == null) {
        break missingId;
      }

      id = R.id.iv_btn_default_card;
      AppCompatImageView ivBtnDefaultCard = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnDefaultCard == null) {
        break missingId;
      }

      id = R.id.iv_card;
      AppCompatImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_card_inactive;
      AppCompatImageView ivCardInactive = ViewBindings.findChildViewById(rootView, id);
      if (ivCardInactive == null) {
        break missingId;
      }

      id = R.id.iv_copy_clabe_successful;
      AppCompatImageView ivCopyClabeSuccessful = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyClabeSuccessful == null) {
        break missingId;
      }

      id = R.id.ll_copy_clabe;
      LinearLayout llCopyClabe = ViewBindings.findChildViewById(rootView, id);
      if (llCopyClabe == null) {
        break missingId;
      }

      id = R.id.ll_copy_clabe_successful;
      LinearLayout llCopyClabeSuccessful = ViewBindings.findChildViewById(rootView, id);
      if (llCopyClabeSuccessful == null) {
        break missingId;
      }

      id = R.id.ll_hep;
      LinearLayout llHep = ViewBindings.findChildViewById(rootView, id);
      if (llHep == null) {
        break missingId;
      }

      id = R.id.lose_my_card;
      AppCompatTextView loseMyCard = ViewBindings.findChildViewById(rootView, id);
      if (loseMyCard == null) {
        break missingId;
      }

      // Like every lookup here, a view found under this id but of another class throws
      // ClassCastException at the assignment instead of leaving the block.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_btn_default_card;
      AppCompatTextView tvBtnDefaultCard = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnDefaultCard == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      AppCompatTextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_card_number_title;
      AppCompatTextView tvCardNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_clabe;
      AppCompatTextView tvClabe = ViewBindings.findChildViewById(rootView, id);
      if (tvClabe == null) {
        break missingId;
      }

      id = R.id.tv_clabe_title;
      AppCompatTextView tvClabeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClabeTitle == null) {
        break missingId;
      }

      id = R.id.tv_pin_option;
      AppCompatTextView tvPinOption = ViewBindings.findChildViewById(rootView, id);
      if (tvPinOption == null) {
        break missingId;
      }

      id = R.id.tv_source;
      AppCompatTextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      // All twenty-six lookups succeeded; the ConstraintLayout cast on rootView is the last point
      // where bind can still fail.
      return new FragmentSwapCardInfoBinding((ConstraintLayout) rootView, activeCard,
          backgroundClabeNote, btnDefaultCard, clHeader, clInfo, clMainContainer, clOptionPin,
          clOptions, cvActive, cvInactive, ivBtnDefaultCard, ivCard, ivCardInactive,
          ivCopyClabeSuccessful, llCopyClabe, llCopyClabeSuccessful, llHep, loseMyCard, toolbar,
          tvBtnDefaultCard, tvCardNumber, tvCardNumberTitle, tvClabe, tvClabeTitle, tvPinOption,
          tvSource);
    }
    // getResourceName returns the full package:type/entry form, so a missing tv_clabe gives a
    // message ending in ":id/tv_clabe". An id the resources do not know throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
