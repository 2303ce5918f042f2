/*
 * Binds the signature-identity layout by inflating R.layout.fragment_sign_identity and handing the
 * root to bind. bind resolves the erase and save buttons, a divider, the ESignView and two text
 * views by id into final public fields beside the ConstraintLayout root. Lookups follow that
 * order, and the first missing view ends bind with a NullPointerException carrying its resource
 * name. So no field of a returned binding is null.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;
import com.valriza.pocketpay.view.ESignView;

public final class FragmentSignIdentityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnErase;

  @NonNull
  public final AppCompatButton btnSaveSign;

  @NonNull
  public final View divider;

  /**
   * The layout must declare an ESignView or a subclass at R.id.sign. findChildViewById's generic
   * result is cast on assignment, so another type throws ClassCastException in bind.
   */
  @NonNull
  public final ESignView sign;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentSignIdentityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnErase, @NonNull AppCompatButton btnSaveSign,
      @NonNull View divider, @NonNull ESignView sign, @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnErase = btnErase;
    this.btnSaveSign = btnSaveSign;
    this.divider = divider;
    this.sign = sign;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no container layout params and no attaching; the caller adds getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so attaching only happens through addView. That call needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sign_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignIdentityBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_erase;
      AppCompatButton btnErase = ViewBindings.findChildViewById(rootView, id);
      if (btnErase == null) {
        break missingId;
      }

      id = R.id.btn_save_sign;
      AppCompatButton btnSaveSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveSign == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.sign;
      ESignView sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      // R.id.tv_subtitle and R.id.tv_title are also used by the card-source bottom sheet binding.
      // Here the search only covers this rootView's subtree, so views from that layout cannot
      // match.
      id = R.id.tv_subtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentSignIdentityBinding((ConstraintLayout) rootView, btnErase, btnSaveSign,
          divider, sign, tvSubtitle, tvTitle);
    }
    // Reached only by a break, so id names the first view that was not found, converted by
    // getResourceName for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
