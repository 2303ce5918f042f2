/*
 * Binds the dialog_group_transactions layout, whose root must be a ConstraintLayout, to fields for
 * a RecyclerView and two text views. The inflate overloads inflate the layout and hand the root to
 * bind. bind looks up rv_transactions, tv_description and tv_title in that order and builds the
 * binding only when all three are found.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

/**
 * Binding for dialog_group_transactions.xml.
 */
public final class DialogGroupTransactionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTransactions;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private DialogGroupTransactionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTransactions, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvTransactions = rvTransactions;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_group_transactions, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException. The
    // one-argument overload never passes true, but other callers that do must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGroupTransactionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_transactions;
      RecyclerView rvTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactions == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if a rootView handed to bind directly is not a
      // ConstraintLayout.
      return new DialogGroupTransactionsBinding((ConstraintLayout) rootView, rvTransactions,
          tvDescription, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. For
    // example, if the list is absent, the message carries the full resource name of
    // rv_transactions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
