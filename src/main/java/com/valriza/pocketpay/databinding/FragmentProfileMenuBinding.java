/*
 * Gives typed access to R.layout.fragment_profile_menu through a public final field for each of
 * its 42 required child views, plus the private root that getRoot returns. inflate builds the
 * tree, optionally adds it to a parent, and passes it to bind, which is also the entry point for a
 * root that already exists. bind looks the children up one by one in the order the fields are
 * declared and keeps each in a typed local. It builds the object only once all 42 are found. The
 * first id that yields no view stops the search and is named in a NullPointerException, so a
 * partly bound object is never returned.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valriza.pocketpay.R;

public final class FragmentProfileMenuBinding implements ViewBinding {
  /**
   * Top of the tree, taken by casting the view given to bind; unlike in
   * FragmentPickContactsBinding, no public field aliases it, and every field below comes from a
   * lookup beneath the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout accountCards;

  /**
   * The three appCompatTextView fields carry their ids' names as they stand; each view must be an
   * AppCompatTextView at runtime or the cast in bind fails.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final AppCompatTextView appCompatTextView4;

  @NonNull
  public final AppCompatTextView appCompatTextView5;

  @NonNull
  public final ImageView backgroundCircles;

  @NonNull
  public final ConstraintLayout clProfileImage;

  /**
   * The Guideline fields from here through guideline, plus mainGuideline, are all required, so a
   * layout that drops one of them makes bind throw even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline glHorizontal1;

  @NonNull
  public final Guideline glHorizontal2;

  @NonNull
  public final Guideline glVertical;

  @NonNull
  public final Guideline glh1;

  @NonNull
  public final Guideline glh2;

  @NonNull
  public final Guideline glh3;

  @NonNull
  public final Guideline glh4;

  @NonNull
  public final Guideline glh5;

  @NonNull
  public final Guideline glh6;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout help;

  @NonNull
  public final ImageView imageCamera;

  @NonNull
  public final ImageView imageCards;

  /**
   * Typed as the RoundedImageView library class, so the view with id image_profile must be that
   * class or a subclass, not a plain ImageView.
   */
  @NonNull
  public final RoundedImageView imageProfile;

  @NonNull
  public final ImageView imageSecurity;

  @NonNull
  public final ImageView imageSwapKey;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView ivStatusMessage;

  /**
   * A LinearLayout among ConstraintLayout containers; ivStatusMessage gets its own lookup and
   * field, whatever its place in the tree.
   */
  @NonNull
  public final LinearLayout llStatusMessage;

  @NonNull
  public final Guideline mainGuideline;

  @NonNull
  public final ConstraintLayout menuContainer;

  @NonNull
  public final AppCompatTextView profileName;

  @NonNull
  public final ConstraintLayout promotions;

  @NonNull
  public final ImageView qr;

  @NonNull
  public final ConstraintLayout security;

  @NonNull
  public final ConstraintLayout swapCredit;

  @NonNull
  public final ConstraintLayout swapKey;

  @NonNull
  public final AppCompatTextView textCards;

  @NonNull
  public final AppCompatTextView textLimit;

  @NonNull
  public final AppCompatTextView textSecurity;

  @NonNull
  public final AppCompatTextView textSwapKey;

  @NonNull
  public final AppCompatTextView textTag;

  /**
   * AndroidX AppCompat Toolbar; a platform android.widget.Toolbar with this id would fail the cast
   * in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvLastSession;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; arguments follow
   * the field order, and swapping two of the same type, such as two Guidelines, would compile but
   * bind the wrong views.
   */
  private FragmentProfileMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout accountCards, @NonNull AppCompatTextView appCompatTextView2,
      @NonNull AppCompatTextView appCompatTextView4, @NonNull AppCompatTextView appCompatTextView5,
      @NonNull ImageView backgroundCircles, @NonNull ConstraintLayout clProfileImage,
      @NonNull Guideline glHorizontal1, @NonNull Guideline glHorizontal2,
      @NonNull Guideline glVertical, @NonNull Guideline glh1, @NonNull Guideline glh2,
      @NonNull Guideline glh3, @NonNull Guideline glh4, @NonNull Guideline glh5,
      @NonNull Guideline glh6, @NonNull Guideline guideline, @NonNull ConstraintLayout help,
      @NonNull ImageView imageCamera, @NonNull ImageView imageCards,
      @NonNull RoundedImageView imageProfile, @NonNull ImageView imageSecurity,
      @NonNull ImageView imageSwapKey, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull ImageView ivStatusMessage, @NonNull LinearLayout llStatusMessage,
      @NonNull Guideline mainGuideline, @NonNull ConstraintLayout menuContainer,
      @NonNull AppCompatTextView profileName, @NonNull ConstraintLayout promotions,
      @NonNull ImageView qr, @NonNull ConstraintLayout security,
      @NonNull ConstraintLayout swapCredit, @NonNull ConstraintLayout swapKey,
      @NonNull AppCompatTextView textCards, @NonNull AppCompatTextView textLimit,
      @NonNull AppCompatTextView textSecurity, @NonNull AppCompatTextView textSwapKey,
      @NonNull AppCompatTextView textTag, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvLastSession) {
    this.rootView = rootView;
    this.accountCards = accountCards;
    this.appCompatTextView2 = appCompatTextView2;
    this.appCompatTextView4 = appCompatTextView4;
    this.appCompatTextView5 = appCompatTextView5;
    this.backgroundCircles = backgroundCircles;
    this.clProfileImage = clProfileImage;
    this.glHorizontal1 = glHorizontal1;
    this.glHorizontal2 = glHorizontal2;
    this.glVertical = glVertical;
    this.glh1 = glh1;
    this.glh2 = glh2;
    this.glh3 = glh3;
    this.glh4 = glh4;
    this.glh5 = glh5;
    this.glh6 = glh6;
    this.guideline = guideline;
    this.help = help;
    this.imageCamera = imageCamera;
    this.imageCards = imageCards;
    this.imageProfile = imageProfile;
    this.imageSecurity = imageSecurity;
    this.imageSwapKey = imageSwapKey;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.ivStatusMessage = ivStatusMessage;
    this.llStatusMessage = llStatusMessage;
    this.mainGuideline = mainGuideline;
    this.menuContainer = menuContainer;
    this.profileName = profileName;
    this.promotions = promotions;
    this.qr = qr;
    this.security = security;
    this.swapCredit = swapCredit;
    this.swapKey = swapKey;
    this.textCards = textCards;
    this.textLimit = textLimit;
    this.textSecurity = textSecurity;
    this.textSwapKey = textSwapKey;
    this.textTag = textTag;
    this.toolbar = toolbar;
    this.tvLastSession = tvLastSession;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, cast to ConstraintLayout; it is fixed at construction.
    return rootView;
  }

  @NonNull
  public static FragmentProfileMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // For a tree with no parent: no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, which uses parent only for layout params;
    // addView below does the attaching, so true with a null parent throws at parent.addView.
    View root = inflater.inflate(R.layout.fragment_profile_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing a required id throws while its root is
    // already inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileMenuBinding bind(@NonNull View rootView) {
    // id sits outside the labeled block so the code after it can read the id that was sought when
    // a break happened.
    int id;
    missingId: {
      // Every step sets id before its lookup; a lookup added without that assignment would, on
      // failure, report the previous step's id.
      id = R.id.account_cards;
      // findChildViewById takes its return type from this variable, so the class check happens at
      // this assignment, and a mismatch throws ClassCastException instead of breaking out.
      ConstraintLayout accountCards = ViewBindings.findChildViewById(rootView, id);
      if (accountCards == null) {
        break missingId;
      }

      id = R.id.appCompatTextView2;
      AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView2 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView4;
      AppCompatTextView appCompatTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView4 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView5;
      AppCompatTextView appCompatTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView5 == null) {
        break missingId;
      }

      id = R.id.background_circles;
      ImageView backgroundCircles = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCircles == null) {
        break missingId;
      }

      id = R.id.cl_profile_image;
      ConstraintLayout clProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (clProfileImage == null) {
        break missingId;
      }

      // Worked case: with only glHorizontal2 absent, account_cards through glHorizontal1 pass, id
      // becomes R.id.glHorizontal2, the lookup gives null, and the break skips every later lookup,
      // so a second missing view is not reported in the same run.
      id = R.id.glHorizontal1;
      Guideline glHorizontal1 = ViewBindings.findChildViewById(rootView, id);
      if (glHorizontal1 == null) {
        break missingId;
      }

      id = R.id.glHorizontal2;
      Guideline glHorizontal2 = ViewBindings.findChildViewById(rootView, id);
      if (glHorizontal2 == null) {
        break missingId;
      }

      id = R.id.glVertical;
      Guideline glVertical = ViewBindings.findChildViewById(rootView, id);
      if (glVertical == null) {
        break missingId;
      }

      id = R.id.glh1;
      Guideline glh1 = ViewBindings.findChildViewById(rootView, id);
      if (glh1 == null) {
        break missingId;
      }

      id = R.id.glh2;
      Guideline glh2 = ViewBindings.findChildViewById(rootView, id);
      if (glh2 == null) {
        break missingId;
      }

      id = R.id.glh3;
      Guideline glh3 = ViewBindings.findChildViewById(rootView, id);
      if (glh3 == null) {
        break missingId;
      }

      id = R.id.glh4;
      Guideline glh4 = ViewBindings.findChildViewById(rootView, id);
      if (glh4 == null) {
        break missingId;
      }

      id = R.id.glh5;
      Guideline glh5 = ViewBindings.findChildViewById(rootView, id);
      if (glh5 == null) {
        break missingId;
      }

      id = R.id.glh6;
      Guideline glh6 = ViewBindings.findChildViewById(rootView, id);
      if (glh6 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.help;
      ConstraintLayout help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.image_camera;
      ImageView imageCamera = ViewBindings.findChildViewById(rootView, id);
      if (imageCamera == null) {
        break missingId;
      }

      id = R.id.image_cards;
      ImageView imageCards = ViewBindings.findChildViewById(rootView, id);
      if (imageCards == null) {
        break missingId;
      }

      id = R.id.image_profile;
      RoundedImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.image_security;
      ImageView imageSecurity = ViewBindings.findChildViewById(rootView, id);
      if (imageSecurity == null) {
        break missingId;
      }

      id = R.id.image_swap_key;
      ImageView imageSwapKey = ViewBindings.findChildViewById(rootView, id);
      if (imageSwapKey == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.iv_status_message;
      ImageView ivStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusMessage == null) {
        break missingId;
      }

      // ll_status_message and iv_status_message are each sought from the root, so these two steps
      // do not depend on how the views are nested.
      id = R.id.ll_status_message;
      LinearLayout llStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (llStatusMessage == null) {
        break missingId;
      }

      id = R.id.mainGuideline;
      Guideline mainGuideline = ViewBindings.findChildViewById(rootView, id);
      if (mainGuideline == null) {
        break missingId;
      }

      id = R.id.menu_container;
      ConstraintLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.profile_name;
      AppCompatTextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.promotions;
      ConstraintLayout promotions = ViewBindings.findChildViewById(rootView, id);
      if (promotions == null) {
        break missingId;
      }

      id = R.id.qr;
      ImageView qr = ViewBindings.findChildViewById(rootView, id);
      if (qr == null) {
        break missingId;
      }

      id = R.id.security;
      ConstraintLayout security = ViewBindings.findChildViewById(rootView, id);
      if (security == null) {
        break missingId;
      }

      id = R.id.swap_credit;
      ConstraintLayout swapCredit = ViewBindings.findChildViewById(rootView, id);
      if (swapCredit == null) {
        break missingId;
      }

      id = R.id.swap_key;
      ConstraintLayout swapKey = ViewBindings.findChildViewById(rootView, id);
      if (swapKey == null) {
        break missingId;
      }

      id = R.id.text_cards;
      AppCompatTextView textCards = ViewBindings.findChildViewById(rootView, id);
      if (textCards == null) {
        break missingId;
      }

      id = R.id.text_limit;
      AppCompatTextView textLimit = ViewBindings.findChildViewById(rootView, id);
      if (textLimit == null) {
        break missingId;
      }

      id = R.id.text_security;
      AppCompatTextView textSecurity = ViewBindings.findChildViewById(rootView, id);
      if (textSecurity == null) {
        break missingId;
      }

      id = R.id.text_swap_key;
      AppCompatTextView textSwapKey = ViewBindings.findChildViewById(rootView, id);
      if (textSwapKey == null) {
        break missingId;
      }

      id = R.id.text_tag;
      AppCompatTextView textTag = ViewBindings.findChildViewById(rootView, id);
      if (textTag == null) {
        break missingId;
      }

      // FragmentPinBinding seeks the same R.id.toolbar, but each bind searches only the root it is
      // given, so neither binding picks up the other's toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_last_session;
      AppCompatTextView tvLastSession = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSession == null) {
        break missingId;
      }

      // Reached only when all 42 lookups succeed; the root is cast only here, so a root of another
      // ViewGroup type passes every lookup and then throws ClassCastException.
      return new FragmentProfileMenuBinding((ConstraintLayout) rootView, accountCards,
          appCompatTextView2, appCompatTextView4, appCompatTextView5, backgroundCircles,
          clProfileImage, glHorizontal1, glHorizontal2, glVertical, glh1, glh2, glh3, glh4, glh5,
          glh6, guideline, help, imageCamera, imageCards, imageProfile, imageSecurity,
          imageSwapKey, imageView4, imageView5, imageView6, ivStatusMessage, llStatusMessage,
          mainGuideline, menuContainer, profileName, promotions, qr, security, swapCredit, swapKey,
          textCards, textLimit, textSecurity, textSwapKey, textTag, toolbar, tvLastSession);
    }
    // getResourceName gives the package-qualified name of the failing id for the message; the
    // exception is a NullPointerException although nothing null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
