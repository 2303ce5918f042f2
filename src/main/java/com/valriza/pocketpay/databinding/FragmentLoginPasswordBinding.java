/*
 * Keeps typed references to the views of the login-password layout, so callers reach each view
 * through a field instead of repeated id lookups. Both inflate methods end in bind, and bind can
 * also take a view tree that is already built. bind looks up each required child by id, stops at
 * the first one that is absent and throws, and otherwise passes every view it found to the private
 * constructor. Every field is final and set once, and getRoot returns the LinearLayout at the top
 * of the tree.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;
import com.valriza.pocketpay.view.EditTextCreatePassword;

public final class FragmentLoginPasswordBinding implements ViewBinding {
  /**
   * The top of the tree, reachable only through getRoot. bind casts it to LinearLayout, so a
   * layout with any other root type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding for an included section, not a raw view. bind finds the section's view by id
   * and wraps it with BottomButtonSectionBinding.bind.
   */
  @NonNull
  public final BottomButtonSectionBinding bottomButtonSection;

  @NonNull
  public final ConstraintLayout constr;

  @NonNull
  public final EditTextCreatePassword etcpPassword;

  @NonNull
  public final AppCompatImageView ivShowSupport;

  @NonNull
  public final TextView msg;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final Button skipIntro;

  @NonNull
  public final ImageView swapLogo;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleMsgContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarContainer;

  @NonNull
  public final AppCompatTextView tvForgotPassword;

  @NonNull
  public final AppCompatTextView tvMail;

  @NonNull
  public final AppCompatTextView tvMailDescription;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNotMe;

  @NonNull
  public final AppCompatTextView tvWelcome;

  /**
   * The constructor is private so that instances come only from bind, which has checked every
   * argument for null before calling it.
   */
  private FragmentLoginPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull BottomButtonSectionBinding bottomButtonSection, @NonNull ConstraintLayout constr,
      @NonNull EditTextCreatePassword etcpPassword, @NonNull AppCompatImageView ivShowSupport,
      @NonNull TextView msg, @NonNull NestedScrollView nestedScroll, @NonNull Button skipIntro,
      @NonNull ImageView swapLogo, @NonNull TextView title, @NonNull LinearLayout titleMsgContainer,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout toolbarContainer,
      @NonNull AppCompatTextView tvForgotPassword, @NonNull AppCompatTextView tvMail,
      @NonNull AppCompatTextView tvMailDescription, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvNotMe, @NonNull AppCompatTextView tvWelcome) {
    this.rootView = rootView;
    this.bottomButtonSection = bottomButtonSection;
    this.constr = constr;
    this.etcpPassword = etcpPassword;
    this.ivShowSupport = ivShowSupport;
    this.msg = msg;
    this.nestedScroll = nestedScroll;
    this.skipIntro = skipIntro;
    this.swapLogo = swapLogo;
    this.title = title;
    this.titleMsgContainer = titleMsgContainer;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.tvForgotPassword = tvForgotPassword;
    this.tvMail = tvMail;
    this.tvMailDescription = tvMailDescription;
    this.tvName = tvName;
    this.tvNotMe = tvNotMe;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching. With false, inflate returns the layout's
    // own root rather than the parent, and the parent is still used to build layout params. Adding
    // the view by hand below keeps root pointing at the inflated view that bind needs.
    View root = inflater.inflate(R.layout.fragment_login_password, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // Every null check breaks out of this labelled block, and only a complete pass reaches the
    // return inside it. The code after the block therefore runs only when a required view is
    // missing.
    missingId: {
      id = R.id.bottom_button_section;
      // findChildViewById searches the children of rootView and their descendants, but not
      // rootView itself. It returns null when rootView is not a ViewGroup, and then this first
      // lookup already fails.
      View bottomButtonSection = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonSection == null) {
        break missingId;
      }
      // The included section is bound only after its view has been found, so a missing section is
      // reported by its own id here.
      BottomButtonSectionBinding binding_bottomButtonSection = BottomButtonSectionBinding.bind(bottomButtonSection);

      id = R.id.constr;
      ConstraintLayout constr = ViewBindings.findChildViewById(rootView, id);
      if (constr == null) {
        break missingId;
      }

      id = R.id.etcp_password;
      EditTextCreatePassword etcpPassword = ViewBindings.findChildViewById(rootView, id);
      if (etcpPassword == null) {
        break missingId;
      }

      id = R.id.iv_show_support;
      AppCompatImageView ivShowSupport = ViewBindings.findChildViewById(rootView, id);
      if (ivShowSupport == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.skip_intro;
      Button skipIntro = ViewBindings.findChildViewById(rootView, id);
      if (skipIntro == null) {
        break missingId;
      }

      id = R.id.swapLogo;
      ImageView swapLogo = ViewBindings.findChildViewById(rootView, id);
      if (swapLogo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_msg_container;
      LinearLayout titleMsgContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleMsgContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      RelativeLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      AppCompatTextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_mail;
      AppCompatTextView tvMail = ViewBindings.findChildViewById(rootView, id);
      if (tvMail == null) {
        break missingId;
      }

      id = R.id.tv_mail_description;
      AppCompatTextView tvMailDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMailDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_not_me;
      AppCompatTextView tvNotMe = ViewBindings.findChildViewById(rootView, id);
      if (tvNotMe == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      AppCompatTextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // bottomButtonSection is passed in as its binding object, while every other argument is
      // passed as the view that was found.
      return new FragmentLoginPasswordBinding((LinearLayout) rootView, binding_bottomButtonSection,
          constr, etcpPassword, ivShowSupport, msg, nestedScroll, skipIntro, swapLogo, title,
          titleMsgContainer, toolbar, toolbarContainer, tvForgotPassword, tvMail, tvMailDescription,
          tvName, tvNotMe, tvWelcome);
    }
    // If tv_mail were absent, id would still hold R.id.tv_mail from its assignment.
    // getResourceName would then give the full name in package:type/entry form, such as
    // com.valriza.pocketpay:id/tv_mail, and the views found before it would be dropped.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in a fixed order, so when several views are absent, only the first one in that
    // order is named in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
