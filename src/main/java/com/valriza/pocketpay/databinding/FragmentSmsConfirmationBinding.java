/*
 * Holds typed references to the views of the fragment_sms_confirmation layout so callers can reach
 * them without repeated lookups. Callers get an instance through inflate, which builds the view
 * tree and hands its root to bind, or by calling bind on an existing tree. bind finds each
 * required view by resource id in a fixed order and throws if any is absent, so every public field
 * is non-null once construction succeeds. The toolbar is wrapped in its own nested binding, and
 * parent is the same object that getRoot returns.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class FragmentSmsConfirmationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout bottomButtonSection;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final TextView changeNumber;

  @NonNull
  public final LinearLayout codeContainer;

  @NonNull
  public final ConstraintLayout constr;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView number;

  /**
   * Not found by id: bind fills this with the root view itself, so it is the same ConstraintLayout
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView resendSms;

  @NonNull
  public final TextSwitcher seconds;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleMsgContainer;

  /**
   * A nested binding over the toolbar view, not the view itself; bind builds it from the view it
   * finds under the toolbar id.
   */
  @NonNull
  public final ToolbarBackTitleBinding toolbar;

  @NonNull
  public final TextView txt;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null before calling this.
   */
  private FragmentSmsConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomButtonSection, @NonNull Button buttonContinue,
      @NonNull TextView changeNumber, @NonNull LinearLayout codeContainer,
      @NonNull ConstraintLayout constr, @NonNull TextView line1, @NonNull TextView line2,
      @NonNull TextView msg, @NonNull TextView number, @NonNull ConstraintLayout parent,
      @NonNull TextView resendSms, @NonNull TextSwitcher seconds, @NonNull TextView title,
      @NonNull LinearLayout titleMsgContainer, @NonNull ToolbarBackTitleBinding toolbar,
      @NonNull TextView txt) {
    this.rootView = rootView;
    this.bottomButtonSection = bottomButtonSection;
    this.buttonContinue = buttonContinue;
    this.changeNumber = changeNumber;
    this.codeContainer = codeContainer;
    this.constr = constr;
    this.line1 = line1;
    this.line2 = line2;
    this.msg = msg;
    this.number = number;
    this.parent = parent;
    this.resendSms = resendSms;
    this.seconds = seconds;
    this.title = title;
    this.titleMsgContainer = titleMsgContainer;
    this.toolbar = toolbar;
    this.txt = txt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public static FragmentSmsConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // attachToRoot is kept false and attachment is done below, so bind gets this layout's own root
    // rather than the parent. When attachToParent is true, parent must be non-null because it is
    // used directly.
    View root = inflater.inflate(R.layout.fragment_sms_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsConfirmationBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the block is left early it holds the id of the first view
    // that was not found.
    int id;
    // A missing view breaks out of this labeled block to the error path below; only a complete set
    // of views reaches the return.
    missingId: {
      id = R.id.bottom_button_section;
      LinearLayout bottomButtonSection = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonSection == null) {
        break missingId;
      }

      id = R.id.button_continue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.change_number;
      TextView changeNumber = ViewBindings.findChildViewById(rootView, id);
      if (changeNumber == null) {
        break missingId;
      }

      id = R.id.codeContainer;
      LinearLayout codeContainer = ViewBindings.findChildViewById(rootView, id);
      if (codeContainer == null) {
        break missingId;
      }

      id = R.id.constr;
      ConstraintLayout constr = ViewBindings.findChildViewById(rootView, id);
      if (constr == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // The root itself becomes the parent field without an id lookup. This cast needs the layout
      // root to be a ConstraintLayout; any other root type throws ClassCastException here instead
      // of the missing-view message.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.resend_sms;
      TextView resendSms = ViewBindings.findChildViewById(rootView, id);
      if (resendSms == null) {
        break missingId;
      }

      id = R.id.seconds;
      TextSwitcher seconds = ViewBindings.findChildViewById(rootView, id);
      if (seconds == null) {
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
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar field holds a binding built over this view, not the raw view, and it is built
      // before the remaining lookup for txt.
      ToolbarBackTitleBinding binding_toolbar = ToolbarBackTitleBinding.bind(toolbar);

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      return new FragmentSmsConfirmationBinding((ConstraintLayout) rootView, bottomButtonSection,
          buttonContinue, changeNumber, codeContainer, constr, line1, line2, msg, number, parent,
          resendSms, seconds, title, titleMsgContainer, binding_toolbar, txt);
    }
    // Turns the failing id into its resource name, so a missing button_continue gives a message
    // ending in a name of the form package:id/button_continue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
