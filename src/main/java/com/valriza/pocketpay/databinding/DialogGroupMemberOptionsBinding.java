/*
 * Wraps the view tree of the dialog_group_member_options layout and holds typed references to its
 * two text views. Callers either use an inflate overload, which ends in bind, or pass an existing
 * root to bind directly. bind resolves every required child before the constructor runs, so each
 * public field is set once and is never null.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

/**
 * Binding for dialog_group_member_options.xml.
 */
public final class DialogGroupMemberOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAdmin;

  @NonNull
  public final TextView tvDelete;

  private DialogGroupMemberOptionsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAdmin,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.tvAdmin = tvAdmin;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupMemberOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupMemberOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. Inflating with false still lets parent supply
    // layout parameters, and the view is attached by hand in the next step.
    View root = inflater.inflate(R.layout.dialog_group_member_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGroupMemberOptionsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress. When a lookup returns null, the break
    // leaves the block, later lookups are skipped, and the message below names that first missing
    // view.
    missingId: {
      id = R.id.tv_admin;
      TextView tvAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmin == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      return new DialogGroupMemberOptionsBinding((LinearLayout) rootView, tvAdmin, tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
