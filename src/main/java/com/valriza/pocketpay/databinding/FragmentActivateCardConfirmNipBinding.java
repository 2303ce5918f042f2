/*
 * Binds the views of the fragment_activate_card_confirm_nip layout to typed final fields, so
 * callers reach them without their own id lookups. A caller either inflates the layout through one
 * of the inflate overloads, which both end in bind, or hands an already inflated root to bind
 * directly. bind resolves fifteen child ids in a fixed order and builds the instance only once
 * every one is found. Otherwise it throws, naming the first missing id. The object holds no state
 * beyond these references, and getRoot returns the same root that bind received.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class FragmentActivateCardConfirmNipBinding implements ViewBinding {
  /**
   * The root passed to bind, narrowed to ConstraintLayout; the cast in bind throws
   * ClassCastException if the layout's root is another type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is set once in the constructor and is never null, because bind builds
   * the object only after every lookup returned a view.
   */
  @NonNull
  public final LinearLayout clHeader;

  @NonNull
  public final ConstraintLayout clNip;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatEditText etNip;

  @NonNull
  public final AppCompatImageView nipFour;

  @NonNull
  public final AppCompatImageView nipOne;

  @NonNull
  public final AppCompatImageView nipThree;

  @NonNull
  public final AppCompatImageView nipTwo;

  @NonNull
  public final View spaceFour;

  @NonNull
  public final View spaceOne;

  @NonNull
  public final View spaceThree;

  @NonNull
  public final View spaceTwo;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvDescription;

  /**
   * Private, so instances come only from bind, which guarantees the non-null arguments.
   */
  private FragmentActivateCardConfirmNipBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clHeader, @NonNull ConstraintLayout clNip, @NonNull View divider,
      @NonNull AppCompatEditText etNip, @NonNull AppCompatImageView nipFour,
      @NonNull AppCompatImageView nipOne, @NonNull AppCompatImageView nipThree,
      @NonNull AppCompatImageView nipTwo, @NonNull View spaceFour, @NonNull View spaceOne,
      @NonNull View spaceThree, @NonNull View spaceTwo, @NonNull ScrollView sv,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvDescription) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.clNip = clNip;
    this.divider = divider;
    this.etNip = etNip;
    this.nipFour = nipFour;
    this.nipOne = nipOne;
    this.nipThree = nipThree;
    this.nipTwo = nipTwo;
    this.spaceFour = spaceFour;
    this.spaceOne = spaceOne;
    this.spaceThree = spaceThree;
    this.spaceTwo = spaceTwo;
    this.sv = sv;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivateCardConfirmNipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivateCardConfirmNipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the inflated root rather than
    // parent, yet parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_activate_card_confirm_nip, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivateCardConfirmNipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Any failed lookup breaks out of this block to the throw below, skipping construction; since
    // the block's only normal exit is its return, code after it runs only when a view was missing.
    missingId: {
      id = R.id.cl_header;
      LinearLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_nip;
      ConstraintLayout clNip = ViewBindings.findChildViewById(rootView, id);
      if (clNip == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_nip;
      AppCompatEditText etNip = ViewBindings.findChildViewById(rootView, id);
      if (etNip == null) {
        break missingId;
      }

      id = R.id.nip_four;
      AppCompatImageView nipFour = ViewBindings.findChildViewById(rootView, id);
      if (nipFour == null) {
        break missingId;
      }

      id = R.id.nip_one;
      AppCompatImageView nipOne = ViewBindings.findChildViewById(rootView, id);
      if (nipOne == null) {
        break missingId;
      }

      id = R.id.nip_three;
      AppCompatImageView nipThree = ViewBindings.findChildViewById(rootView, id);
      if (nipThree == null) {
        break missingId;
      }

      id = R.id.nip_two;
      AppCompatImageView nipTwo = ViewBindings.findChildViewById(rootView, id);
      if (nipTwo == null) {
        break missingId;
      }

      id = R.id.space_four;
      View spaceFour = ViewBindings.findChildViewById(rootView, id);
      if (spaceFour == null) {
        break missingId;
      }

      id = R.id.space_one;
      View spaceOne = ViewBindings.findChildViewById(rootView, id);
      if (spaceOne == null) {
        break missingId;
      }

      id = R.id.space_three;
      View spaceThree = ViewBindings.findChildViewById(rootView, id);
      if (spaceThree == null) {
        break missingId;
      }

      id = R.id.space_two;
      View spaceTwo = ViewBindings.findChildViewById(rootView, id);
      if (spaceTwo == null) {
        break missingId;
      }

      id = R.id.sv;
      ScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root cast is the last check, so a
      // missing view is reported before a wrong root type.
      return new FragmentActivateCardConfirmNipBinding((ConstraintLayout) rootView, clHeader, clNip,
          divider, etNip, nipFour, nipOne, nipThree, nipTwo, spaceFour, spaceOne, spaceThree,
          spaceTwo, sv, toolbar, tvDescription);
    }
    // id still holds the lookup that failed, so getResourceName yields a name such as
    // package:id/et_nip when et_nip was the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
