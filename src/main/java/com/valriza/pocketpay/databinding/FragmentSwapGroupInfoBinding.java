/*
 * Holds references to the 44 child views of the fragment_swap_group_info layout, so fragment code
 * can reach them without repeated lookups. Both inflate overloads inflate that layout and pass the
 * root to bind. bind looks up each child id in a fixed order and builds the instance through the
 * private constructor. If any id is absent, bind throws a NullPointerException naming the first
 * one missing, so no instance can exist with a null field. The fields are final and set once, and
 * getRoot returns the same ConstraintLayout that bind received.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valriza.pocketpay.R;

public final class FragmentSwapGroupInfoBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and the other fields declared as plain View offer only View methods, such as
   * visibility and click listeners; whatever concrete class the layout uses for them is not
   * exposed here.
   */
  @NonNull
  public final View backgroundClabeNote;

  @NonNull
  public final View bgPhoto;

  @NonNull
  public final ConstraintLayout clBalance;

  @NonNull
  public final ConstraintLayout clClabeInfo;

  @NonNull
  public final View dividerBottomAddMembers;

  @NonNull
  public final View dividerBottomMembers;

  @NonNull
  public final View dividerBottomShareLink;

  @NonNull
  public final View dividerBottomTransactions;

  @NonNull
  public final View dividerHor;

  @NonNull
  public final View dividerTopMembers;

  @NonNull
  public final View dividerTopTransactions;

  /**
   * A Guideline is a ConstraintLayout helper that draws nothing; its position can be moved at run
   * time with setGuidelinePercent or setGuidelineBegin.
   */
  @NonNull
  public final Guideline gl50;

  @NonNull
  public final ImageView ivAddMembers;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCopyClabeSuccessful;

  /**
   * Declared as RoundedImageView rather than ImageView, so code using this field can call that
   * class's own methods without a cast.
   */
  @NonNull
  public final RoundedImageView ivPhoto;

  @NonNull
  public final ImageView ivShareLink;

  @NonNull
  public final LinearLayout llAddMembers;

  @NonNull
  public final LinearLayout llCopyClabe;

  @NonNull
  public final LinearLayout llCopyClabeSuccessful;

  @NonNull
  public final LinearLayout llMembersHeader;

  @NonNull
  public final LinearLayout llShareLink;

  /**
   * Typed ConstraintLayout despite its ll prefix, so code that treats it as a LinearLayout will
   * not compile.
   */
  @NonNull
  public final ConstraintLayout llTransactions;

  /**
   * bind only finds this list; it shows no rows until the caller gives it a layout manager and an
   * adapter.
   */
  @NonNull
  public final RecyclerView rvMembers;

  /**
   * This is the appcompat Toolbar, not android.widget.Toolbar, so it is the type that
   * AppCompatActivity.setSupportActionBar accepts.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddMembersTitle;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvBankTitle;

  @NonNull
  public final TextView tvBeneficiary;

  @NonNull
  public final TextView tvBeneficiaryTitle;

  @NonNull
  public final TextView tvClabe;

  @NonNull
  public final TextView tvClabeDescription;

  @NonNull
  public final TextView tvClabeTitle;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvMembersCount;

  @NonNull
  public final TextView tvMembersTitle;

  @NonNull
  public final TextView tvPayToAny;

  @NonNull
  public final TextView tvPayToGroup;

  @NonNull
  public final TextView tvShareLinkTitle;

  @NonNull
  public final TextView tvTitleGroupTransactions;

  @NonNull
  public final TextView tvToggleMemberList;

  @NonNull
  public final TextView tvTransactionsHistory;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null. Many
   * parameters share a type, so swapping two arguments here or in bind would still compile and
   * would silently wire the wrong views; the order must match in both places.
   */
  private FragmentSwapGroupInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundClabeNote, @NonNull View bgPhoto, @NonNull ConstraintLayout clBalance,
      @NonNull ConstraintLayout clClabeInfo, @NonNull View dividerBottomAddMembers,
      @NonNull View dividerBottomMembers, @NonNull View dividerBottomShareLink,
      @NonNull View dividerBottomTransactions, @NonNull View dividerHor,
      @NonNull View dividerTopMembers, @NonNull View dividerTopTransactions,
      @NonNull Guideline gl50, @NonNull ImageView ivAddMembers, @NonNull ImageView ivArrow,
      @NonNull ImageView ivCopyClabeSuccessful, @NonNull RoundedImageView ivPhoto,
      @NonNull ImageView ivShareLink, @NonNull LinearLayout llAddMembers,
      @NonNull LinearLayout llCopyClabe, @NonNull LinearLayout llCopyClabeSuccessful,
      @NonNull LinearLayout llMembersHeader, @NonNull LinearLayout llShareLink,
      @NonNull ConstraintLayout llTransactions, @NonNull RecyclerView rvMembers,
      @NonNull Toolbar toolbar, @NonNull TextView tvAddMembersTitle, @NonNull TextView tvBalance,
      @NonNull TextView tvBalanceTitle, @NonNull TextView tvBank, @NonNull TextView tvBankTitle,
      @NonNull TextView tvBeneficiary, @NonNull TextView tvBeneficiaryTitle,
      @NonNull TextView tvClabe, @NonNull TextView tvClabeDescription,
      @NonNull TextView tvClabeTitle, @NonNull TextView tvGroupName,
      @NonNull TextView tvMembersCount, @NonNull TextView tvMembersTitle,
      @NonNull TextView tvPayToAny, @NonNull TextView tvPayToGroup,
      @NonNull TextView tvShareLinkTitle, @NonNull TextView tvTitleGroupTransactions,
      @NonNull TextView tvToggleMemberList, @NonNull TextView tvTransactionsHistory) {
    this.rootView = rootView;
    this.backgroundClabeNote = backgroundClabeNote;
    this.bgPhoto = bgPhoto;
    this.clBalance = clBalance;
    this.clClabeInfo = clClabeInfo;
    this.dividerBottomAddMembers = dividerBottomAddMembers;
    this.dividerBottomMembers = dividerBottomMembers;
    this.dividerBottomShareLink = dividerBottomShareLink;
    this.dividerBottomTransactions = dividerBottomTransactions;
    this.dividerHor = dividerHor;
    this.dividerTopMembers = dividerTopMembers;
    this.dividerTopTransactions = dividerTopTransactions;
    this.gl50 = gl50;
    this.ivAddMembers = ivAddMembers;
    this.ivArrow = ivArrow;
    this.ivCopyClabeSuccessful = ivCopyClabeSuccessful;
    this.ivPhoto = ivPhoto;
    this.ivShareLink = ivShareLink;
    this.llAddMembers = llAddMembers;
    this.llCopyClabe = llCopyClabe;
    this.llCopyClabeSuccessful = llCopyClabeSuccessful;
    this.llMembersHeader = llMembersHeader;
    this.llShareLink = llShareLink;
    this.llTransactions = llTransactions;
    this.rvMembers = rvMembers;
    this.toolbar = toolbar;
    this.tvAddMembersTitle = tvAddMembersTitle;
    this.tvBalance = tvBalance;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvBank = tvBank;
    this.tvBankTitle = tvBankTitle;
    this.tvBeneficiary = tvBeneficiary;
    this.tvBeneficiaryTitle = tvBeneficiaryTitle;
    this.tvClabe = tvClabe;
    this.tvClabeDescription = tvClabeDescription;
    this.tvClabeTitle = tvClabeTitle;
    this.tvGroupName = tvGroupName;
    this.tvMembersCount = tvMembersCount;
    this.tvMembersTitle = tvMembersTitle;
    this.tvPayToAny = tvPayToAny;
    this.tvPayToGroup = tvPayToGroup;
    this.tvShareLinkTitle = tvShareLinkTitle;
    this.tvTitleGroupTransactions = tvTitleGroupTransactions;
    this.tvToggleMemberList = tvToggleMemberList;
    this.tvTransactionsHistory = tvTransactionsHistory;
  }

  /**
   * Overrides ViewBinding.getRoot with a covariant ConstraintLayout return, so callers get the
   * layout type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's layout_ attributes get no LayoutParams from a
   * container, and nothing is attached.
   */
  @NonNull
  public static FragmentSwapGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwapGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. With a non-null parent, the inflater then only uses parent
    // to build LayoutParams for the root and returns the layout root itself. Passing true would
    // return the parent instead, and bind would be handed the wrong view.
    View root = inflater.inflate(R.layout.fragment_swap_group_info, parent, false);
    if (attachToParent) {
      // Adds the root as parent's last child, keeping the LayoutParams created during inflation.
      parent.addView(root);
    }
    // bind throws if any required id is absent, so a layout edit that drops or renames an id fails
    // here, at inflation time, rather than later at first use.
    return bind(root);
  }

  @NonNull
  public static FragmentSwapGroupInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A labeled block rather than a loop: every failed lookup breaks to the code after the block,
    // and full success returns from inside it, so the throw below is reached only on a miss.
    missingId: {
      // Lookups run in this fixed order, so when several ids are missing only the earliest is
      // reported. For example, if bg_photo and tv_bank were both absent, id would hold
      // R.id.bg_photo at the break.
      id = R.id.background_clabe_note;
      View backgroundClabeNote = ViewBindings.findChildViewById(rootView, id);
      if (backgroundClabeNote == null) {
        break missingId;
      }

      id = R.id.bg_photo;
      View bgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (bgPhoto == null) {
        break missingId;
      }

      id = R.id.cl_balance;
      // The generic lookup result gets a checked cast at this assignment. If cl_balance were some
      // other class, bind would throw ClassCastException instead of taking the missing-id path;
      // the same holds for every non-View field below.
      ConstraintLayout clBalance = ViewBindings.findChildViewById(rootView, id);
      if (clBalance == null) {
        break missingId;
      }

      id = R.id.cl_clabe_info;
      ConstraintLayout clClabeInfo = ViewBindings.findChildViewById(rootView, id);
      if (clClabeInfo == null) {
        break missingId;
      }

      id = R.id.divider_bottom_add_members;
      View dividerBottomAddMembers = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottomAddMembers == null) {
        break missingId;
      }

      id = R.id.divider_bottom_members;
      View dividerBottomMembers = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottomMembers == null) {
        break missingId;
      }

      id = R.id.divider_bottom_share_link;
      View dividerBottomShareLink = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottomShareLink == null) {
        break missingId;
      }

      id = R.id.divider_bottom_transactions;
      View dividerBottomTransactions = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottomTransactions == null) {
        break missingId;
      }

      id = R.id.divider_hor;
      View dividerHor = ViewBindings.findChildViewById(rootView, id);
      if (dividerHor == null) {
        break missingId;
      }

      id = R.id.divider_top_members;
      View dividerTopMembers = ViewBindings.findChildViewById(rootView, id);
      if (dividerTopMembers == null) {
        break missingId;
      }

      id = R.id.divider_top_transactions;
      View dividerTopTransactions = ViewBindings.findChildViewById(rootView, id);
      if (dividerTopTransactions == null) {
        break missingId;
      }

      id = R.id.gl_50;
      Guideline gl50 = ViewBindings.findChildViewById(rootView, id);
      if (gl50 == null) {
        break missingId;
      }

      id = R.id.iv_add_members;
      ImageView ivAddMembers = ViewBindings.findChildViewById(rootView, id);
      if (ivAddMembers == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_copy_clabe_successful;
      ImageView ivCopyClabeSuccessful = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyClabeSuccessful == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      // The view found for iv_photo must be a RoundedImageView or a subclass of it.
      RoundedImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_share_link;
      ImageView ivShareLink = ViewBindings.findChildViewById(rootView, id);
      if (ivShareLink == null) {
        break missingId;
      }

      id = R.id.ll_add_members;
      LinearLayout llAddMembers = ViewBindings.findChildViewById(rootView, id);
      if (llAddMembers == null) {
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

      id = R.id.ll_members_header;
      LinearLayout llMembersHeader = ViewBindings.findChildViewById(rootView, id);
      if (llMembersHeader == null) {
        break missingId;
      }

      id = R.id.ll_share_link;
      LinearLayout llShareLink = ViewBindings.findChildViewById(rootView, id);
      if (llShareLink == null) {
        break missingId;
      }

      id = R.id.ll_transactions;
      // ll_transactions must be a ConstraintLayout in the layout for this assignment to succeed.
      ConstraintLayout llTransactions = ViewBindings.findChildViewById(rootView, id);
      if (llTransactions == null) {
        break missingId;
      }

      id = R.id.rv_members;
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      // R.id.toolbar is the same constant FragmentSwapGroupListBinding.bind looks up; each binding
      // searches only under the rootView it is given.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_members_title;
      TextView tvAddMembersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMembersTitle == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_title;
      TextView tvBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_bank;
      TextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tv_bank_title;
      TextView tvBankTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBankTitle == null) {
        break missingId;
      }

      id = R.id.tv_beneficiary;
      TextView tvBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (tvBeneficiary == null) {
        break missingId;
      }

      id = R.id.tv_beneficiary_title;
      TextView tvBeneficiaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBeneficiaryTitle == null) {
        break missingId;
      }

      id = R.id.tv_clabe;
      TextView tvClabe = ViewBindings.findChildViewById(rootView, id);
      if (tvClabe == null) {
        break missingId;
      }

      id = R.id.tv_clabe_description;
      TextView tvClabeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvClabeDescription == null) {
        break missingId;
      }

      id = R.id.tv_clabe_title;
      TextView tvClabeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClabeTitle == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_members_count;
      TextView tvMembersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMembersCount == null) {
        break missingId;
      }

      id = R.id.tv_members_title;
      TextView tvMembersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMembersTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay_to_any;
      TextView tvPayToAny = ViewBindings.findChildViewById(rootView, id);
      if (tvPayToAny == null) {
        break missingId;
      }

      id = R.id.tv_pay_to_group;
      TextView tvPayToGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvPayToGroup == null) {
        break missingId;
      }

      id = R.id.tv_share_link_title;
      TextView tvShareLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLinkTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_group_transactions;
      TextView tvTitleGroupTransactions = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGroupTransactions == null) {
        break missingId;
      }

      id = R.id.tv_toggle_member_list;
      TextView tvToggleMemberList = ViewBindings.findChildViewById(rootView, id);
      if (tvToggleMemberList == null) {
        break missingId;
      }

      // This is the last lookup: reaching the return below means all 44 ids were found.
      id = R.id.tv_transactions_history;
      TextView tvTransactionsHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionsHistory == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. A root of another class throws
      // ClassCastException here, even though every child lookup has passed.
      return new FragmentSwapGroupInfoBinding((ConstraintLayout) rootView, backgroundClabeNote,
          bgPhoto, clBalance, clClabeInfo, dividerBottomAddMembers, dividerBottomMembers,
          dividerBottomShareLink, dividerBottomTransactions, dividerHor, dividerTopMembers,
          dividerTopTransactions, gl50, ivAddMembers, ivArrow, ivCopyClabeSuccessful, ivPhoto,
          ivShareLink, llAddMembers, llCopyClabe, llCopyClabeSuccessful, llMembersHeader,
          llShareLink, llTransactions, rvMembers, toolbar, tvAddMembersTitle, tvBalance,
          tvBalanceTitle, tvBank, tvBankTitle, tvBeneficiary, tvBeneficiaryTitle, tvClabe,
          tvClabeDescription, tvClabeTitle, tvGroupName, tvMembersCount, tvMembersTitle,
          tvPayToAny, tvPayToGroup, tvShareLinkTitle, tvTitleGroupTransactions, tvToggleMemberList,
          tvTransactionsHistory);
    }
    // Turns the numeric id into its resource name so the message names the view, for example
    // "com.valriza.pocketpay:id/tv_balance" when tv_balance is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull promise: no caller ever receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
