/*
 * Binds the views of the fragment_payment_preview layout to typed fields so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree from that layout and
 * hands its root to bind. bind resolves each required id in a fixed order, checks each result for
 * null, and passes them all to the private constructor in one step. The entries
 * l_content_full_screen and l_footer are wrapped in their own binding objects rather than kept as
 * bare views. The resulting object holds only references, with no inflater, parent or other state,
 * and a failed lookup ends the whole bind with an exception.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

/**
 * Every field is final and set once by the private constructor, so an instance exists only through
 * inflate or bind and its references never change afterwards.
 */
public final class FragmentPaymentPreviewBinding implements ViewBinding {
  /**
   * Root of the bound tree; it stays private and is exposed through getRoot, which returns it
   * typed as ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so whatever view class carries bar_2 is accepted; the more specific
   * fields below require their view to be of the declared class.
   */
  @NonNull
  public final View bar2;

  @NonNull
  public final AppCompatButton btnFullScreenAction;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clRequestLocationFullScreen;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivFee;

  @NonNull
  public final AppCompatImageView ivMessage;

  @NonNull
  public final AppCompatImageView ivPaymentMethod;

  @NonNull
  public final AppCompatImageView ivReceiverName;

  @NonNull
  public final AppCompatImageView ivReceiverType;

  /**
   * Not a view but a nested binding built over the view with id l_content_full_screen; views
   * inside it are reached through that object, not through this class.
   */
  @NonNull
  public final LayoutRequestLocationPaymentContentBinding lContentFullScreen;

  /**
   * Also a nested binding, built over the view with id l_footer in the same way as
   * lContentFullScreen.
   */
  @NonNull
  public final LayoutFooterButtonBinding lFooter;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvAmountDescription;

  @NonNull
  public final AppCompatTextView tvAmountValue;

  @NonNull
  public final AppCompatTextView tvContentTitle;

  @NonNull
  public final AppCompatTextView tvFeeDescription;

  @NonNull
  public final AppCompatTextView tvFeeValue;

  @NonNull
  public final AppCompatTextView tvMessage2;

  @NonNull
  public final AppCompatTextView tvMessageDescription;

  @NonNull
  public final AppCompatTextView tvMessageValue;

  @NonNull
  public final AppCompatTextView tvPaymentMethodDescription;

  @NonNull
  public final AppCompatTextView tvPaymentMethodValue;

  @NonNull
  public final AppCompatTextView tvReceiverNameDescription;

  @NonNull
  public final AppCompatTextView tvReceiverNameValue;

  @NonNull
  public final AppCompatTextView tvReceiverTypeDescription;

  @NonNull
  public final AppCompatTextView tvReceiverTypeValue;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Called only from bind once every lookup has succeeded, so each argument arrives non-null; the
   * constructor does no checking of its own.
   */
  private FragmentPaymentPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull View bar2,
      @NonNull AppCompatButton btnFullScreenAction, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clRequestLocationFullScreen,
      @NonNull ImageView ivClose, @NonNull AppCompatImageView ivFee,
      @NonNull AppCompatImageView ivMessage, @NonNull AppCompatImageView ivPaymentMethod,
      @NonNull AppCompatImageView ivReceiverName, @NonNull AppCompatImageView ivReceiverType,
      @NonNull LayoutRequestLocationPaymentContentBinding lContentFullScreen,
      @NonNull LayoutFooterButtonBinding lFooter, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvAmountDescription, @NonNull AppCompatTextView tvAmountValue,
      @NonNull AppCompatTextView tvContentTitle, @NonNull AppCompatTextView tvFeeDescription,
      @NonNull AppCompatTextView tvFeeValue, @NonNull AppCompatTextView tvMessage2,
      @NonNull AppCompatTextView tvMessageDescription, @NonNull AppCompatTextView tvMessageValue,
      @NonNull AppCompatTextView tvPaymentMethodDescription,
      @NonNull AppCompatTextView tvPaymentMethodValue,
      @NonNull AppCompatTextView tvReceiverNameDescription,
      @NonNull AppCompatTextView tvReceiverNameValue,
      @NonNull AppCompatTextView tvReceiverTypeDescription,
      @NonNull AppCompatTextView tvReceiverTypeValue, @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView tvTitle) {
    // Keeps references, not copies, so changes made through these fields act directly on the views
    // in the tree under rootView.
    this.rootView = rootView;
    this.bar2 = bar2;
    this.btnFullScreenAction = btnFullScreenAction;
    this.clContent = clContent;
    this.clHeader = clHeader;
    this.clRequestLocationFullScreen = clRequestLocationFullScreen;
    this.ivClose = ivClose;
    this.ivFee = ivFee;
    this.ivMessage = ivMessage;
    this.ivPaymentMethod = ivPaymentMethod;
    this.ivReceiverName = ivReceiverName;
    this.ivReceiverType = ivReceiverType;
    this.lContentFullScreen = lContentFullScreen;
    this.lFooter = lFooter;
    this.toolbar = toolbar;
    this.tvAmountDescription = tvAmountDescription;
    this.tvAmountValue = tvAmountValue;
    this.tvContentTitle = tvContentTitle;
    this.tvFeeDescription = tvFeeDescription;
    this.tvFeeValue = tvFeeValue;
    this.tvMessage2 = tvMessage2;
    this.tvMessageDescription = tvMessageDescription;
    this.tvMessageValue = tvMessageValue;
    this.tvPaymentMethodDescription = tvPaymentMethodDescription;
    this.tvPaymentMethodValue = tvPaymentMethodValue;
    this.tvReceiverNameDescription = tvReceiverNameDescription;
    this.tvReceiverNameValue = tvReceiverNameValue;
    this.tvReceiverTypeDescription = tvReceiverTypeDescription;
    this.tvReceiverTypeValue = tvReceiverTypeValue;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same instance bind received, typed as ConstraintLayout, which narrows the plain
   * View return type of ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static FragmentPaymentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because parent.addView is called on it
   * directly; a null parent with true fails with a NullPointerException after inflation.
   */
  @NonNull
  public static FragmentPaymentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater uses parent only to build layout parameters and
    // returns this layout's root rather than parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_payment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a required id is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any existing tree, not only one from inflate; rootView must be a ConstraintLayout, or
   * the cast in the final return throws ClassCastException after every lookup has passed.
   */
  @NonNull
  public static FragmentPaymentPreviewBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; when a lookup fails, control leaves the labeled
    // block with id still set to the failing id, which the code after the block turns into the
    // error message.
    int id;
    // Each break exits only this labeled block, skipping the constructor call and falling through
    // to the throw; the block can end only by return or by break.
    missingId: {
      // Lookups run in this fixed order and stop at the first failure: with bar_2 present but
      // btn_full_screen_action absent, id is left at btn_full_screen_action, the message names it,
      // and later ids are never searched, so several missing ids are reported one at a time.
      id = R.id.bar_2;
      // ViewBindings.findChildViewById searches the views beneath rootView and returns null when
      // the id is absent, which is the case each following check tests.
      View bar2 = ViewBindings.findChildViewById(rootView, id);
      if (bar2 == null) {
        break missingId;
      }

      id = R.id.btn_full_screen_action;
      // The result is cast to the declared type on assignment, so a view with this id but of
      // another class throws ClassCastException instead of taking the missing-id path.
      AppCompatButton btnFullScreenAction = ViewBindings.findChildViewById(rootView, id);
      if (btnFullScreenAction == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_request_location_full_screen;
      ConstraintLayout clRequestLocationFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (clRequestLocationFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_fee;
      AppCompatImageView ivFee = ViewBindings.findChildViewById(rootView, id);
      if (ivFee == null) {
        break missingId;
      }

      id = R.id.iv_message;
      AppCompatImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_payment_method;
      AppCompatImageView ivPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentMethod == null) {
        break missingId;
      }

      id = R.id.iv_receiver_name;
      AppCompatImageView ivReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiverName == null) {
        break missingId;
      }

      id = R.id.iv_receiver_type;
      AppCompatImageView ivReceiverType = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiverType == null) {
        break missingId;
      }

      id = R.id.l_content_full_screen;
      // Found as a plain View because only the binding built over it is kept, not the view itself.
      View lContentFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (lContentFullScreen == null) {
        break missingId;
      }
      // The nested bind runs as soon as the view is found and before the remaining ids are
      // checked, so whatever it does happens in the middle of this sequence.
      LayoutRequestLocationPaymentContentBinding binding_lContentFullScreen =
          LayoutRequestLocationPaymentContentBinding.bind(lContentFullScreen);

      id = R.id.l_footer;
      View lFooter = ViewBindings.findChildViewById(rootView, id);
      if (lFooter == null) {
        break missingId;
      }
      // Same pattern as lContentFullScreen: the footer view is wrapped at once, and only the
      // wrapping binding goes to the constructor.
      LayoutFooterButtonBinding binding_lFooter = LayoutFooterButtonBinding.bind(lFooter);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_amount_description;
      AppCompatTextView tvAmountDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountDescription == null) {
        break missingId;
      }

      id = R.id.tv_amount_value;
      AppCompatTextView tvAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      AppCompatTextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_fee_description;
      AppCompatTextView tvFeeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeDescription == null) {
        break missingId;
      }

      id = R.id.tv_fee_value;
      AppCompatTextView tvFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeValue == null) {
        break missingId;
      }

      id = R.id.tv_message_2;
      AppCompatTextView tvMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage2 == null) {
        break missingId;
      }

      id = R.id.tv_message_description;
      AppCompatTextView tvMessageDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDescription == null) {
        break missingId;
      }

      id = R.id.tv_message_value;
      AppCompatTextView tvMessageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageValue == null) {
        break missingId;
      }

      id = R.id.tv_payment_method_description;
      AppCompatTextView tvPaymentMethodDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodDescription == null) {
        break missingId;
      }

      id = R.id.tv_payment_method_value;
      AppCompatTextView tvPaymentMethodValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodValue == null) {
        break missingId;
      }

      id = R.id.tv_receiver_name_description;
      AppCompatTextView tvReceiverNameDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverNameDescription == null) {
        break missingId;
      }

      id = R.id.tv_receiver_name_value;
      AppCompatTextView tvReceiverNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverNameValue == null) {
        break missingId;
      }

      id = R.id.tv_receiver_type_description;
      AppCompatTextView tvReceiverTypeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverTypeDescription == null) {
        break missingId;
      }

      id = R.id.tv_receiver_type_value;
      AppCompatTextView tvReceiverTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverTypeValue == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required id was found.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly; many neighboring
      // arguments share a type, so swapping two AppCompatTextView or AppCompatImageView arguments
      // would still compile and bind the wrong view to a field.
      return new FragmentPaymentPreviewBinding((ConstraintLayout) rootView, bar2,
          btnFullScreenAction, clContent, clHeader, clRequestLocationFullScreen, ivClose, ivFee,
          ivMessage, ivPaymentMethod, ivReceiverName, ivReceiverType, binding_lContentFullScreen,
          binding_lFooter, toolbar, tvAmountDescription, tvAmountValue, tvContentTitle,
          tvFeeDescription, tvFeeValue, tvMessage2, tvMessageDescription, tvMessageValue,
          tvPaymentMethodDescription, tvPaymentMethodValue, tvReceiverNameDescription,
          tvReceiverNameValue, tvReceiverTypeDescription, tvReceiverTypeValue, tvSubtitle, tvTitle);
    }
    // Turns the id into its full resource name for the message. If tv_title were absent the
    // message would end in "com.valriza.pocketpay:id/tv_title". Throwing instead of returning
    // null means callers never receive a partly bound object.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure type is NullPointerException, so callers that want to handle a missing layout id
    // must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
