/*
 * Holds typed references to the fragment_account layout, a CardView root with nineteen named
 * descendants. These are containers, images, text views, a ShimmerLayout, a SwitchSwap2 and four
 * plain views. inflate creates the tree and hands it to bind, bind looks up each descendant by id,
 * and the private constructor stores them in final fields. bind requires all nineteen ids; if any
 * is absent no binding is produced, so callers never see a partly filled object.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;
import com.valriza.pocketpay.view.SwitchSwap2;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class FragmentAccountBinding implements ViewBinding {
  /**
   * The root is never looked up by id; bind casts the passed view to CardView only when calling
   * the constructor.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clAccount;

  @NonNull
  public final ConstraintLayout clMulticard;

  @NonNull
  public final ConstraintLayout clSwapCard;

  @NonNull
  public final ImageView ivDrawableStart;

  @NonNull
  public final ImageView ivSwap;

  @NonNull
  public final ImageView ivSwitch;

  /**
   * This binding only holds the reference and does not start or stop any shimmer animation.
   */
  @NonNull
  public final ShimmerLayout slAccount;

  /**
   * The view with id ssCardOnOff must be a SwitchSwap2 or a subclass, otherwise bind fails with
   * ClassCastException on assignment.
   */
  @NonNull
  public final SwitchSwap2 ssCardOnOff;

  @NonNull
  public final TextView tvAccountLabel;

  @NonNull
  public final TextView tvCardLast4;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvLabelCardOnOff;

  @NonNull
  public final TextView tvNip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final View vLoadingH;

  @NonNull
  public final View vLoadingH1;

  @NonNull
  public final View vLoadingH3;

  @NonNull
  public final View vLoadingH4;

  /**
   * Private; the argument order here must match the call in bind, because several parameters share
   * a type (seven TextViews, four Views, three ImageViews, three ConstraintLayouts) and a swapped
   * pair would compile yet hold the wrong widgets.
   */
  private FragmentAccountBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clAccount,
      @NonNull ConstraintLayout clMulticard, @NonNull ConstraintLayout clSwapCard,
      @NonNull ImageView ivDrawableStart, @NonNull ImageView ivSwap, @NonNull ImageView ivSwitch,
      @NonNull ShimmerLayout slAccount, @NonNull SwitchSwap2 ssCardOnOff,
      @NonNull TextView tvAccountLabel, @NonNull TextView tvCardLast4, @NonNull TextView tvCardType,
      @NonNull TextView tvLabelCardOnOff, @NonNull TextView tvNip, @NonNull TextView tvTitle,
      @NonNull TextView tvValue, @NonNull View vLoadingH, @NonNull View vLoadingH1,
      @NonNull View vLoadingH3, @NonNull View vLoadingH4) {
    this.rootView = rootView;
    this.clAccount = clAccount;
    this.clMulticard = clMulticard;
    this.clSwapCard = clSwapCard;
    this.ivDrawableStart = ivDrawableStart;
    this.ivSwap = ivSwap;
    this.ivSwitch = ivSwitch;
    this.slAccount = slAccount;
    this.ssCardOnOff = ssCardOnOff;
    this.tvAccountLabel = tvAccountLabel;
    this.tvCardLast4 = tvCardLast4;
    this.tvCardType = tvCardType;
    this.tvLabelCardOnOff = tvLabelCardOnOff;
    this.tvNip = tvNip;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.vLoadingH = vLoadingH;
    this.vLoadingH1 = vLoadingH1;
    this.vLoadingH3 = vLoadingH3;
    this.vLoadingH4 = vLoadingH4;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params of the CardView root; attaching is
    // done separately so the root is added once, and attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Assigning id before each lookup, not after, is what makes the reported name match the failed
    // lookup; moving an assignment below its findChildViewById call would report the previous id.
    missingId: {
      id = R.id.clAccount;
      ConstraintLayout clAccount = ViewBindings.findChildViewById(rootView, id);
      if (clAccount == null) {
        break missingId;
      }

      id = R.id.clMulticard;
      ConstraintLayout clMulticard = ViewBindings.findChildViewById(rootView, id);
      if (clMulticard == null) {
        break missingId;
      }

      id = R.id.clSwapCard;
      ConstraintLayout clSwapCard = ViewBindings.findChildViewById(rootView, id);
      if (clSwapCard == null) {
        break missingId;
      }

      id = R.id.ivDrawableStart;
      ImageView ivDrawableStart = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawableStart == null) {
        break missingId;
      }

      id = R.id.ivSwap;
      ImageView ivSwap = ViewBindings.findChildViewById(rootView, id);
      if (ivSwap == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.slAccount;
      ShimmerLayout slAccount = ViewBindings.findChildViewById(rootView, id);
      if (slAccount == null) {
        break missingId;
      }

      id = R.id.ssCardOnOff;
      SwitchSwap2 ssCardOnOff = ViewBindings.findChildViewById(rootView, id);
      if (ssCardOnOff == null) {
        break missingId;
      }

      id = R.id.tvAccountLabel;
      TextView tvAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLabel == null) {
        break missingId;
      }

      id = R.id.tvCardLast4;
      TextView tvCardLast4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCardLast4 == null) {
        break missingId;
      }

      id = R.id.tvCardType;
      TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tvLabelCardOnOff;
      TextView tvLabelCardOnOff = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCardOnOff == null) {
        break missingId;
      }

      id = R.id.tvNip;
      TextView tvNip = ViewBindings.findChildViewById(rootView, id);
      if (tvNip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The four plain views are only checked for presence; no narrower type is required, so any
      // View subclass with these ids is accepted.
      id = R.id.vLoadingH;
      View vLoadingH = ViewBindings.findChildViewById(rootView, id);
      if (vLoadingH == null) {
        break missingId;
      }

      id = R.id.vLoadingH1;
      View vLoadingH1 = ViewBindings.findChildViewById(rootView, id);
      if (vLoadingH1 == null) {
        break missingId;
      }

      id = R.id.vLoadingH3;
      View vLoadingH3 = ViewBindings.findChildViewById(rootView, id);
      if (vLoadingH3 == null) {
        break missingId;
      }

      id = R.id.vLoadingH4;
      View vLoadingH4 = ViewBindings.findChildViewById(rootView, id);
      if (vLoadingH4 == null) {
        break missingId;
      }

      // All nineteen lookups have succeeded by this point, and the cast to CardView happens only
      // here, so a root of another type passes every lookup and then throws ClassCastException.
      return new FragmentAccountBinding((CardView) rootView, clAccount, clMulticard, clSwapCard,
          ivDrawableStart, ivSwap, ivSwitch, slAccount, ssCardOnOff, tvAccountLabel, tvCardLast4,
          tvCardType, tvLabelCardOnOff, tvNip, tvTitle, tvValue, vLoadingH, vLoadingH1, vLoadingH3,
          vLoadingH4);
    }
    // Example: with clAccount and clMulticard present but clSwapCard absent, id is R.id.clSwapCard
    // and the NullPointerException message names that resource; getResourceName gives package,
    // type and entry in one string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
