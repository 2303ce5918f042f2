/*
 * Binds the fragment_account_statement_list layout: a ConstraintLayout root with eight directly
 * referenced descendants and one nested subtree, layout_header, wrapped in its own
 * LayoutHeaderBinding. inflate builds the tree, bind resolves each id in order and hands the
 * header subtree to LayoutHeaderBinding.bind, and the constructor stores everything in final
 * fields. A caller reaches header widgets through layoutHeader rather than through fields of this
 * class.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class FragmentAccountStatementListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with id cl_footer is required to be a LinearLayout; bind assigns it to that type, so
   * a view of another class throws ClassCastException.
   */
  @NonNull
  public final LinearLayout clFooter;

  /**
   * Holds a binding object, not a view; it comes from LayoutHeaderBinding.bind over the view found
   * under layout_header.
   */
  @NonNull
  public final LayoutHeaderBinding layoutHeader;

  @NonNull
  public final LinearLayout llContactToSupport;

  @NonNull
  public final RecyclerView rvAccountStatements;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmptyListMessage;

  @NonNull
  public final TextView tvNeedsOthersAccountStatement;

  @NonNull
  public final TextView tvSendMeAll;

  @NonNull
  public final TextView tvSupport;

  private FragmentAccountStatementListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clFooter, @NonNull LayoutHeaderBinding layoutHeader,
      @NonNull LinearLayout llContactToSupport, @NonNull RecyclerView rvAccountStatements,
      @NonNull Toolbar toolbar, @NonNull TextView tvEmptyListMessage,
      @NonNull TextView tvNeedsOthersAccountStatement, @NonNull TextView tvSendMeAll,
      @NonNull TextView tvSupport) {
    this.rootView = rootView;
    this.clFooter = clFooter;
    this.layoutHeader = layoutHeader;
    this.llContactToSupport = llContactToSupport;
    this.rvAccountStatements = rvAccountStatements;
    this.toolbar = toolbar;
    this.tvEmptyListMessage = tvEmptyListMessage;
    this.tvNeedsOthersAccountStatement = tvNeedsOthersAccountStatement;
    this.tvSendMeAll = tvSendMeAll;
    this.tvSupport = tvSupport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountStatementListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountStatementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attachment is done below, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account_statement_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountStatementListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.cl_footer;
      LinearLayout clFooter = ViewBindings.findChildViewById(rootView, id);
      if (clFooter == null) {
        break missingId;
      }

      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // Runs right after the presence check, so any exception from the nested bind propagates from
      // here and the lookups after it never run; the outer missing-id message is not built for ids
      // inside the header.
      LayoutHeaderBinding binding_layoutHeader = LayoutHeaderBinding.bind(layoutHeader);

      id = R.id.ll_contact_to_support;
      LinearLayout llContactToSupport = ViewBindings.findChildViewById(rootView, id);
      if (llContactToSupport == null) {
        break missingId;
      }

      id = R.id.rv_account_statements;
      RecyclerView rvAccountStatements = ViewBindings.findChildViewById(rootView, id);
      if (rvAccountStatements == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as the AppCompat Toolbar, so a platform android.widget.Toolbar with this id would
      // not match the assignment.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_empty_list_message;
      TextView tvEmptyListMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyListMessage == null) {
        break missingId;
      }

      id = R.id.tv_needs_others_account_statement;
      TextView tvNeedsOthersAccountStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedsOthersAccountStatement == null) {
        break missingId;
      }

      id = R.id.tv_send_me_all;
      TextView tvSendMeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMeAll == null) {
        break missingId;
      }

      id = R.id.tv_support;
      TextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      return new FragmentAccountStatementListBinding((ConstraintLayout) rootView, clFooter,
          binding_layoutHeader, llContactToSupport, rvAccountStatements, toolbar, tvEmptyListMessage,
          tvNeedsOthersAccountStatement, tvSendMeAll, tvSupport);
    }
    // Example: if tv_send_me_all is absent but everything before it, including the header, bound,
    // id is R.id.tv_send_me_all and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
