/*
 * Binds the views of the transaction ticket layout to typed fields, so callers reach each widget
 * without their own lookups. Callers either call one of the inflate methods, which inflate
 * R.layout.layout_transaction_ticket and hand the new root to bind, or call bind directly on a
 * view tree that already holds that layout. bind looks up each required id under the root in a
 * fixed order and stops at the first one it cannot find, throwing with that id's resource name. If
 * every lookup succeeds, bind passes all found views to the private constructor. The resulting
 * object only holds final references, so it reflects whatever state those views are in when a
 * caller reads them.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valriza.pocketpay.R;

public final class LayoutTransactionTicketBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(). It is the view that bind received, typed as
   * CoordinatorLayout because bind casts the root to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnPay;

  @NonNull
  public final AppCompatButton btnReject;

  @NonNull
  public final ConstraintLayout clDateFee;

  @NonNull
  public final AppCompatTextView emojiFour;

  @NonNull
  public final AppCompatTextView emojiOne;

  @NonNull
  public final AppCompatTextView emojiThree;

  @NonNull
  public final AppCompatTextView emojiTwo;

  /**
   * gDate, gFee, gFolio, gShare and groupRejectPay are ConstraintLayout Group helpers. A Group has
   * no children of its own; it refers to other views by id, so setting its visibility shows or
   * hides those views together.
   */
  @NonNull
  public final Group gDate;

  @NonNull
  public final Group gFee;

  @NonNull
  public final Group gFolio;

  @NonNull
  public final Group gShare;

  /**
   * Typed as plain View, the widest type, so bind accepts any view class under this id, and
   * callers get no widget-specific methods without a cast. The same holds for gl2, handlebar and
   * statusBar.
   */
  @NonNull
  public final View gl1;

  @NonNull
  public final View gl2;

  @NonNull
  public final Group groupRejectPay;

  @NonNull
  public final View handlebar;

  /**
   * A RoundedImageView from the makeramen library rather than a platform ImageView, so corner
   * settings for this picture go through that class's API.
   */
  @NonNull
  public final RoundedImageView ivPicture;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivTitle;

  /**
   * Not a View but the nested binding that bind builds from the view with id layout_alert. The
   * view itself is not stored in this class.
   */
  @NonNull
  public final LayoutTicketAlertBinding layoutAlert;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llAtm;

  @NonNull
  public final LinearLayout llBank;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llDestination;

  @NonNull
  public final LinearLayout llReference;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llTrackingKey;

  @NonNull
  public final AppCompatTextView reactionTitle;

  @NonNull
  public final ScrollView scrollBody;

  @NonNull
  public final ScrollView scrollHeader;

  @NonNull
  public final View statusBar;

  /**
   * Found by no lookup: bind casts the root itself into this field, so ticket and getRoot() return
   * one and the same object.
   */
  @NonNull
  public final CoordinatorLayout ticket;

  @NonNull
  public final ConstraintLayout ticketBody;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv10;

  @NonNull
  public final AppCompatTextView tv11;

  @NonNull
  public final AppCompatTextView tv12;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final AppCompatTextView tv4;

  @NonNull
  public final AppCompatTextView tv5;

  @NonNull
  public final AppCompatTextView tv6;

  @NonNull
  public final AppCompatTextView tv7;

  @NonNull
  public final AppCompatTextView tv8;

  @NonNull
  public final AppCompatTextView tv9;

  @NonNull
  public final AppCompatTextView tvAccount;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvAtmNum;

  @NonNull
  public final AppCompatTextView tvAtmPassword;

  @NonNull
  public final AppCompatTextView tvBank;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDestination;

  @NonNull
  public final AppCompatTextView tvFee;

  @NonNull
  public final AppCompatTextView tvFolio;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvReference;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvSupport;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * All fields are final, so each is set once by the constructor and never reassigned. Swapping a
   * view in the tree later does not update this object.
   */
  @NonNull
  public final AppCompatTextView tvTrackingKey;

  /**
   * Private, so bind is the only way in, and it stores each argument as given. Many parameters
   * share the AppCompatTextView type, so passing two of them in swapped positions still compiles
   * but wires each field to the other's view. The argument list in bind must match this order
   * exactly.
   */
  private LayoutTransactionTicketBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnPay, @NonNull AppCompatButton btnReject,
      @NonNull ConstraintLayout clDateFee, @NonNull AppCompatTextView emojiFour,
      @NonNull AppCompatTextView emojiOne, @NonNull AppCompatTextView emojiThree,
      @NonNull AppCompatTextView emojiTwo, @NonNull Group gDate, @NonNull Group gFee,
      @NonNull Group gFolio, @NonNull Group gShare, @NonNull View gl1, @NonNull View gl2,
      @NonNull Group groupRejectPay, @NonNull View handlebar, @NonNull RoundedImageView ivPicture,
      @NonNull AppCompatImageView ivShare, @NonNull AppCompatImageView ivTitle,
      @NonNull LayoutTicketAlertBinding layoutAlert, @NonNull LinearLayout llAccount,
      @NonNull LinearLayout llAtm, @NonNull LinearLayout llBank, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llDestination, @NonNull LinearLayout llReference,
      @NonNull LinearLayout llStatus, @NonNull LinearLayout llTrackingKey,
      @NonNull AppCompatTextView reactionTitle, @NonNull ScrollView scrollBody,
      @NonNull ScrollView scrollHeader, @NonNull View statusBar,
      @NonNull CoordinatorLayout ticket, @NonNull ConstraintLayout ticketBody,
      @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tv10,
      @NonNull AppCompatTextView tv11, @NonNull AppCompatTextView tv12,
      @NonNull AppCompatTextView tv2, @NonNull AppCompatTextView tv3,
      @NonNull AppCompatTextView tv4, @NonNull AppCompatTextView tv5,
      @NonNull AppCompatTextView tv6, @NonNull AppCompatTextView tv7,
      @NonNull AppCompatTextView tv8, @NonNull AppCompatTextView tv9,
      @NonNull AppCompatTextView tvAccount, @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvAtmNum, @NonNull AppCompatTextView tvAtmPassword,
      @NonNull AppCompatTextView tvBank, @NonNull AppCompatTextView tvComment,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvDestination,
      @NonNull AppCompatTextView tvFee, @NonNull AppCompatTextView tvFolio,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvReference,
      @NonNull AppCompatTextView tvShare, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvSupport, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTrackingKey) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.btnCancel = btnCancel;
    this.btnPay = btnPay;
    this.btnReject = btnReject;
    this.clDateFee = clDateFee;
    this.emojiFour = emojiFour;
    this.emojiOne = emojiOne;
    this.emojiThree = emojiThree;
    this.emojiTwo = emojiTwo;
    this.gDate = gDate;
    this.gFee = gFee;
    this.gFolio = gFolio;
    this.gShare = gShare;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.groupRejectPay = groupRejectPay;
    this.handlebar = handlebar;
    this.ivPicture = ivPicture;
    this.ivShare = ivShare;
    this.ivTitle = ivTitle;
    this.layoutAlert = layoutAlert;
    this.llAccount = llAccount;
    this.llAtm = llAtm;
    this.llBank = llBank;
    this.llComment = llComment;
    this.llDestination = llDestination;
    this.llReference = llReference;
    this.llStatus = llStatus;
    this.llTrackingKey = llTrackingKey;
    this.reactionTitle = reactionTitle;
    this.scrollBody = scrollBody;
    this.scrollHeader = scrollHeader;
    this.statusBar = statusBar;
    this.ticket = ticket;
    this.ticketBody = ticketBody;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvAccount = tvAccount;
    this.tvAmount = tvAmount;
    this.tvAtmNum = tvAtmNum;
    this.tvAtmPassword = tvAtmPassword;
    this.tvBank = tvBank;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvDestination = tvDestination;
    this.tvFee = tvFee;
    this.tvFolio = tvFolio;
    this.tvName = tvName;
    this.tvReference = tvReference;
    this.tvShare = tvShare;
    this.tvStatus = tvStatus;
    this.tvSupport = tvSupport;
    this.tvTitle = tvTitle;
    this.tvTrackingKey = tvTrackingKey;
  }

  /**
   * Implements ViewBinding.getRoot with the narrower CoordinatorLayout return type, so callers
   * need no cast to use coordinator-specific methods.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attach. With no parent, the root's layout_* attributes from
   * the XML cannot be turned into layout params. Use the three-argument form when the future
   * parent is known.
   */
  @NonNull
  public static LayoutTransactionTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build layout params for the root; attaching is
   * done separately below. Precondition: when attachToParent is true, parent must be non-null,
   * because parent.addView is then called on it.
   */
  @NonNull
  public static LayoutTransactionTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps LayoutInflater from attaching. When it attaches, it returns the parent
    // instead of the inflated root. bind needs the layout's own root, both to search its children
    // and to cast it to CoordinatorLayout.
    View root = inflater.inflate(R.layout.layout_transaction_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView. If a required id is missing, bind throws here while the inflated
    // view is already in the parent.
    return bind(root);
  }

  /**
   * Accepts a view tree that already holds this layout, for example one inflated elsewhere. Every
   * required id must resolve under rootView. rootView itself must be a CoordinatorLayout, or the
   * casts below throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static LayoutTransactionTicketBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id kept for the error message.
    int id;
    // The labeled block works in place of many early returns. Every break skips the final return
    // and lands on the throw after the block, which is how bind exits when any view is missing.
    missingId: {
      // Each step sets id before the lookup, so if the lookup yields null, id still names that
      // view when control reaches the throw. ViewBindings.findChildViewById searches the subtrees
      // of rootView's children, not rootView itself.
      id = R.id.bottom_container;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnPay;
      AppCompatButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btnReject;
      AppCompatButton btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.clDateFee;
      ConstraintLayout clDateFee = ViewBindings.findChildViewById(rootView, id);
      if (clDateFee == null) {
        break missingId;
      }

      id = R.id.emoji_four;
      AppCompatTextView emojiFour = ViewBindings.findChildViewById(rootView, id);
      if (emojiFour == null) {
        break missingId;
      }

      id = R.id.emoji_one;
      AppCompatTextView emojiOne = ViewBindings.findChildViewById(rootView, id);
      if (emojiOne == null) {
        break missingId;
      }

      id = R.id.emoji_three;
      AppCompatTextView emojiThree = ViewBindings.findChildViewById(rootView, id);
      if (emojiThree == null) {
        break missingId;
      }

      id = R.id.emoji_two;
      AppCompatTextView emojiTwo = ViewBindings.findChildViewById(rootView, id);
      if (emojiTwo == null) {
        break missingId;
      }

      id = R.id.gDate;
      Group gDate = ViewBindings.findChildViewById(rootView, id);
      if (gDate == null) {
        break missingId;
      }

      id = R.id.gFee;
      Group gFee = ViewBindings.findChildViewById(rootView, id);
      if (gFee == null) {
        break missingId;
      }

      id = R.id.gFolio;
      Group gFolio = ViewBindings.findChildViewById(rootView, id);
      if (gFolio == null) {
        break missingId;
      }

      id = R.id.gShare;
      Group gShare = ViewBindings.findChildViewById(rootView, id);
      if (gShare == null) {
        break missingId;
      }

      id = R.id.gl1;
      View gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.gl2;
      View gl2 = ViewBindings.findChildViewById(rootView, id);
      if (gl2 == null) {
        break missingId;
      }

      id = R.id.groupRejectPay;
      Group groupRejectPay = ViewBindings.findChildViewById(rootView, id);
      if (groupRejectPay == null) {
        break missingId;
      }

      id = R.id.handlebar;
      View handlebar = ViewBindings.findChildViewById(rootView, id);
      if (handlebar == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      RoundedImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.layout_alert;
      // Found as a plain View and null-checked first, so the nested binding receives just that
      // subtree rather than the whole ticket root.
      View layoutAlert = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlert == null) {
        break missingId;
      }
      // Only this nested binding is passed to the constructor, in the layoutAlert position; the
      // layoutAlert View local is dropped after this step.
      LayoutTicketAlertBinding binding_layoutAlert = LayoutTicketAlertBinding.bind(layoutAlert);

      id = R.id.llAccount;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.llAtm;
      LinearLayout llAtm = ViewBindings.findChildViewById(rootView, id);
      if (llAtm == null) {
        break missingId;
      }

      id = R.id.llBank;
      LinearLayout llBank = ViewBindings.findChildViewById(rootView, id);
      if (llBank == null) {
        break missingId;
      }

      id = R.id.llComment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.llDestination;
      LinearLayout llDestination = ViewBindings.findChildViewById(rootView, id);
      if (llDestination == null) {
        break missingId;
      }

      id = R.id.llReference;
      LinearLayout llReference = ViewBindings.findChildViewById(rootView, id);
      if (llReference == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.llTrackingKey;
      LinearLayout llTrackingKey = ViewBindings.findChildViewById(rootView, id);
      if (llTrackingKey == null) {
        break missingId;
      }

      id = R.id.reaction_title;
      AppCompatTextView reactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (reactionTitle == null) {
        break missingId;
      }

      id = R.id.scrollBody;
      ScrollView scrollBody = ViewBindings.findChildViewById(rootView, id);
      if (scrollBody == null) {
        break missingId;
      }

      id = R.id.scrollHeader;
      ScrollView scrollHeader = ViewBindings.findChildViewById(rootView, id);
      if (scrollHeader == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // The root serves as ticket and is cast directly, since findChildViewById only looks below
      // the root and could never return it. id is not changed here, and each later step sets id
      // again before its lookup, so a missing-view message never names the ticket.
      CoordinatorLayout ticket = (CoordinatorLayout) rootView;

      id = R.id.ticketBody;
      ConstraintLayout ticketBody = ViewBindings.findChildViewById(rootView, id);
      if (ticketBody == null) {
        break missingId;
      }

      // Lookups follow the names in string order, so tv10, tv11 and tv12 come before tv2. Only the
      // first missing id is reported. If both tv2 and tv10 were absent, the message would name
      // tv10, and tv2 would only show up on a later run once tv10 is in the layout.
      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv10;
      AppCompatTextView tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv11;
      AppCompatTextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv12;
      AppCompatTextView tv12 = ViewBindings.findChildViewById(rootView, id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tv2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      AppCompatTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      AppCompatTextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      AppCompatTextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      AppCompatTextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      AppCompatTextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      AppCompatTextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv9;
      AppCompatTextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      AppCompatTextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAtmNum;
      AppCompatTextView tvAtmNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAtmNum == null) {
        break missingId;
      }

      id = R.id.tvAtmPassword;
      AppCompatTextView tvAtmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvAtmPassword == null) {
        break missingId;
      }

      id = R.id.tvBank;
      AppCompatTextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tvComment;
      AppCompatTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDestination;
      AppCompatTextView tvDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvDestination == null) {
        break missingId;
      }

      id = R.id.tvFee;
      AppCompatTextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tvFolio;
      AppCompatTextView tvFolio = ViewBindings.findChildViewById(rootView, id);
      if (tvFolio == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReference;
      AppCompatTextView tvReference = ViewBindings.findChildViewById(rootView, id);
      if (tvReference == null) {
        break missingId;
      }

      id = R.id.tvShare;
      AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSupport;
      AppCompatTextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTrackingKey;
      AppCompatTextView tvTrackingKey = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackingKey == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The arguments must line up one for one with the
      // constructor's parameters. The root goes in twice: once cast as rootView and once as the
      // already-cast ticket.
      return new LayoutTransactionTicketBinding((CoordinatorLayout) rootView, bottomContainer,
          btnCancel, btnPay, btnReject, clDateFee, emojiFour, emojiOne, emojiThree, emojiTwo, gDate,
          gFee, gFolio, gShare, gl1, gl2, groupRejectPay, handlebar, ivPicture, ivShare, ivTitle,
          binding_layoutAlert, llAccount, llAtm, llBank, llComment, llDestination, llReference,
          llStatus, llTrackingKey, reactionTitle, scrollBody, scrollHeader, statusBar, ticket,
          ticketBody, tv1, tv10, tv11, tv12, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tvAccount,
          tvAmount, tvAtmNum, tvAtmPassword, tvBank, tvComment, tvDate, tvDestination, tvFee,
          tvFolio, tvName, tvReference, tvShare, tvStatus, tvSupport, tvTitle, tvTrackingKey);
    }
    // The name comes back in "package:type/entry" form, e.g.
    // "com.valriza.pocketpay:id/btnPay", so the message points at the layout id rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, an unchecked exception, so callers need not declare it. With
    // the sample name above, the message reads "Missing required view with ID:
    // com.valriza.pocketpay:id/btnPay".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
