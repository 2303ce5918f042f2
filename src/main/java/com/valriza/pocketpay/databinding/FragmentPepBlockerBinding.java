/*
 * Binds ten required entries of the fragment_pep_blocker layout to final fields. Either inflate
 * overload builds the tree from that layout and passes its root to bind. bind resolves the ids in
 * a fixed order and stops with a NullPointerException at the first one absent; otherwise it builds
 * the instance in a single constructor call. The footer entry is wrapped in a
 * LayoutFooterButtonBinding, while tiet_card_clabe and til_card_clabe are bound as MonitorEditText
 * and TextInputLayout.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.valriza.pocketpay.R;
import com.valriza.pocketpay.view.MonitorEditText;

public final class FragmentPepBlockerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * A nested binding, not a view; it is built from the view with id footer before the remaining
   * lookups run.
   */
  @NonNull
  public final LayoutFooterButtonBinding footer;

  @NonNull
  public final AppCompatImageView ivAlert;

  @NonNull
  public final AppCompatImageView ivShowSupport;

  @NonNull
  public final LinearLayout llAlert;

  /**
   * Typed as MonitorEditText, so the view with id tiet_card_clabe must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MonitorEditText tietCardClabe;

  @NonNull
  public final TextInputLayout tilCardClabe;

  @NonNull
  public final AppCompatTextView tvAlert;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Reached only from bind after every lookup has returned non-null; it copies references without
   * checking them.
   */
  private FragmentPepBlockerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull LayoutFooterButtonBinding footer,
      @NonNull AppCompatImageView ivAlert, @NonNull AppCompatImageView ivShowSupport,
      @NonNull LinearLayout llAlert, @NonNull MonitorEditText tietCardClabe,
      @NonNull TextInputLayout tilCardClabe, @NonNull AppCompatTextView tvAlert,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.footer = footer;
    this.ivAlert = ivAlert;
    this.ivShowSupport = ivShowSupport;
    this.llAlert = llAlert;
    this.tietCardClabe = tietCardClabe;
    this.tilCardClabe = tilCardClabe;
    this.tvAlert = tvAlert;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPepBlockerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the root is added after inflation and
   * before bind, so it stays attached even if bind then throws.
   */
  @NonNull
  public static FragmentPepBlockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is this layout's root, not
    // parent.
    View root = inflater.inflate(R.layout.fragment_pep_blocker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPepBlockerBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; after a break it still holds the failing id, which the
    // code after the block uses for the message.
    int id;
    missingId: {
      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      // Looked up as a plain View because only the binding built from it is stored.
      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      LayoutFooterButtonBinding binding_footer = LayoutFooterButtonBinding.bind(footer);

      id = R.id.iv_alert;
      AppCompatImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.iv_show_support;
      AppCompatImageView ivShowSupport = ViewBindings.findChildViewById(rootView, id);
      if (ivShowSupport == null) {
        break missingId;
      }

      id = R.id.ll_alert;
      LinearLayout llAlert = ViewBindings.findChildViewById(rootView, id);
      if (llAlert == null) {
        break missingId;
      }

      id = R.id.tiet_card_clabe;
      // The assignment casts to MonitorEditText, so a view of another class here fails with
      // ClassCastException rather than reaching the missing-id message.
      MonitorEditText tietCardClabe = ViewBindings.findChildViewById(rootView, id);
      if (tietCardClabe == null) {
        break missingId;
      }

      id = R.id.til_card_clabe;
      TextInputLayout tilCardClabe = ViewBindings.findChildViewById(rootView, id);
      if (tilCardClabe == null) {
        break missingId;
      }

      id = R.id.tv_alert;
      AppCompatTextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order matters: tvAlert, tvMessage and tvTitle share a type, as do ivAlert and
      // ivShowSupport, so swapping them would compile yet bind the wrong views; the root cast also
      // requires a ConstraintLayout.
      return new FragmentPepBlockerBinding((ConstraintLayout) rootView, clHeader, binding_footer,
          ivAlert, ivShowSupport, llAlert, tietCardClabe, tilCardClabe, tvAlert, tvMessage, tvTitle);
    }
    // A missing edit text, for example, yields a message ending in
    // "com.valriza.pocketpay:id/tiet_card_clabe".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives an instance with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
