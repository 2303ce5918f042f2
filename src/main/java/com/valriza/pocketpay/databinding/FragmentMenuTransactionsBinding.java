/*
 * Gives typed, null-checked access to the root and six child views of layout
 * R.layout.fragment_menu_transactions. Callers obtain an instance from an inflate overload or
 * directly from bind. bind resolves the ids one by one, from btnCancel to tvMenuTitle, and throws
 * at the first absent one, so a returned instance always has every field set. The fields are
 * final, so one instance stays tied to one view tree.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

/**
 * Suppresses warnings for public view fields that callers leave unused.
 */
@SuppressWarnings("UnusedDeclaration")
public final class FragmentMenuTransactionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView btnPayToCardCLABE;

  @NonNull
  public final TextView btnPayToContact;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ConstraintLayout menuTitle;

  @NonNull
  public final TextView tvMenuTitle;

  /**
   * Private constructor; bind is the single entry point and passes it only non-null views.
   */
  private FragmentMenuTransactionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull TextView btnPayToCardCLABE,
      @NonNull TextView btnPayToContact, @NonNull ConstraintLayout content,
      @NonNull ConstraintLayout menuTitle, @NonNull TextView tvMenuTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPayToCardCLABE = btnPayToCardCLABE;
    this.btnPayToContact = btnPayToContact;
    this.content = content;
    this.menuTitle = menuTitle;
    this.tvMenuTitle = tvMenuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the returned root is detached and its layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns this layout's root. The manual addView then
    // reproduces attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_menu_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast of rootView to ConstraintLayout at construction throws ClassCastException if the root
   * has another type, but only after all lookups pass.
   */
  @NonNull
  public static FragmentMenuTransactionsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Falling out of this block happens only through a break, so reaching the next statement means
    // a view was missing.
    missingId: {
      id = R.id.btnCancel;
      // The view is found among rootView's descendants; assigning it to Button adds a type check
      // that throws ClassCastException on a mismatch.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnPayToCardCLABE;
      TextView btnPayToCardCLABE = ViewBindings.findChildViewById(rootView, id);
      if (btnPayToCardCLABE == null) {
        break missingId;
      }

      id = R.id.btnPayToContact;
      TextView btnPayToContact = ViewBindings.findChildViewById(rootView, id);
      if (btnPayToContact == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.menuTitle;
      ConstraintLayout menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      id = R.id.tvMenuTitle;
      TextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new FragmentMenuTransactionsBinding((ConstraintLayout) rootView, btnCancel,
          btnPayToCardCLABE, btnPayToContact, content, menuTitle, tvMenuTitle);
    }
    // With btnCancel present and btnPayToCardCLABE absent, id is R.id.btnPayToCardCLABE here, and
    // its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
