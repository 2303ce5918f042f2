/*
 * Keeps typed references to the views of the login-session layout, so callers reach each view
 * through a field. Both inflate methods end in bind, which finds each required child by id, throws
 * on the first one that is missing, and otherwise builds an object whose fields are all final. One
 * field refers to the root itself rather than a child, and one holds a nested binding for an
 * included PIN layout.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valriza.pocketpay.R;

public final class FragmentLoginSessionBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts it to ConstraintLayout, so a different root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundCircles;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final AppCompatButton btnAuthorize;

  @NonNull
  public final ConstraintLayout clExplanation;

  @NonNull
  public final TextView email;

  @NonNull
  public final AppCompatEditText etNip;

  @NonNull
  public final ImageView imageFinger;

  @NonNull
  public final RoundedImageView imageProfile;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivLogo;

  /**
   * A binding for an included layout, created from the view found under R.id.layout_four_dots_pin.
   */
  @NonNull
  public final LayoutFourDotsPinBinding layoutFourDotsPin;

  @NonNull
  public final TextView options;

  /**
   * The same object as rootView, exposed as a public field. No lookup fills it; bind takes it
   * directly from the cast root.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView swapLogo;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView username;

  /**
   * Typed only as View, so callers get no methods beyond the base class without casting.
   */
  @NonNull
  public final View vClickFinger;

  @NonNull
  public final View vDivider;

  private FragmentLoginSessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundCircles, @NonNull Button btnAction,
      @NonNull AppCompatButton btnAuthorize, @NonNull ConstraintLayout clExplanation,
      @NonNull TextView email, @NonNull AppCompatEditText etNip, @NonNull ImageView imageFinger,
      @NonNull RoundedImageView imageProfile, @NonNull ImageView ivLock, @NonNull ImageView ivLogo,
      @NonNull LayoutFourDotsPinBinding layoutFourDotsPin, @NonNull TextView options,
      @NonNull ConstraintLayout root, @NonNull ImageView swapLogo, @NonNull TextView tvBody,
      @NonNull TextView tvTitle, @NonNull TextView username, @NonNull View vClickFinger,
      @NonNull View vDivider) {
    // Each field is assigned once here and never reassigned, because all fields are final.
    this.rootView = rootView;
    this.backgroundCircles = backgroundCircles;
    this.btnAction = btnAction;
    this.btnAuthorize = btnAuthorize;
    this.clExplanation = clExplanation;
    this.email = email;
    this.etNip = etNip;
    this.imageFinger = imageFinger;
    this.imageProfile = imageProfile;
    this.ivLock = ivLock;
    this.ivLogo = ivLogo;
    this.layoutFourDotsPin = layoutFourDotsPin;
    this.options = options;
    this.root = root;
    this.swapLogo = swapLogo;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
    this.username = username;
    this.vClickFinger = vClickFinger;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens separately below,
    // so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_login_session, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginSessionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // The happy path returns from inside this block. Breaking out of it means one lookup returned
    // null, and id then names that view.
    missingId: {
      id = R.id.background_circles;
      // Only descendants of rootView's children are searched. If rootView is not a ViewGroup,
      // every lookup returns null, and this first one fails.
      ImageView backgroundCircles = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCircles == null) {
        break missingId;
      }

      id = R.id.btn_action;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_authorize;
      AppCompatButton btnAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (btnAuthorize == null) {
        break missingId;
      }

      id = R.id.cl_explanation;
      ConstraintLayout clExplanation = ViewBindings.findChildViewById(rootView, id);
      if (clExplanation == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.et_nip;
      AppCompatEditText etNip = ViewBindings.findChildViewById(rootView, id);
      if (etNip == null) {
        break missingId;
      }

      id = R.id.image_finger;
      ImageView imageFinger = ViewBindings.findChildViewById(rootView, id);
      if (imageFinger == null) {
        break missingId;
      }

      id = R.id.image_profile;
      RoundedImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layout_four_dots_pin;
      View layoutFourDotsPin = ViewBindings.findChildViewById(rootView, id);
      if (layoutFourDotsPin == null) {
        break missingId;
      }
      // The nested binding is built only after its view has been found, so a missing include is
      // reported under its own id.
      LayoutFourDotsPinBinding binding_layoutFourDotsPin = LayoutFourDotsPinBinding.bind(layoutFourDotsPin);

      id = R.id.options;
      TextView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      // No id lookup is done here, because findChildViewById never returns the root itself. The
      // cast makes this field and rootView the same object.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.swapLogo;
      ImageView swapLogo = ViewBindings.findChildViewById(rootView, id);
      if (swapLogo == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.v_click_finger;
      View vClickFinger = ViewBindings.findChildViewById(rootView, id);
      if (vClickFinger == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The PIN layout is passed as its binding, and root
      // and rootView are passed as the same instance.
      return new FragmentLoginSessionBinding((ConstraintLayout) rootView, backgroundCircles,
          btnAction, btnAuthorize, clExplanation, email, etNip, imageFinger, imageProfile, ivLock,
          ivLogo, binding_layoutFourDotsPin, options, root, swapLogo, tvBody, tvTitle, username,
          vClickFinger, vDivider);
    }
    // For example, if v_divider were the only missing view, id would hold R.id.v_divider and the
    // message would end with its full resource name, com.valriza.pocketpay:id/v_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
