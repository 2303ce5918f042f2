/*
 * Builds a holder of typed references for the views of layout R.layout.fragment_menu_group: a
 * ConstraintLayout root plus seven children. The inflate methods create the tree and delegate to
 * bind, which resolves each child id in sequence and stops at the first one that is absent. On
 * success it returns an instance whose final fields never change; on failure it throws a
 * NullPointerException that carries the full resource name of the missing id.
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
 * Public fields that go unread would otherwise raise warnings; this suppresses them.
 */
@SuppressWarnings("UnusedDeclaration")
public final class FragmentMenuGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView btnGroupInfo;

  @NonNull
  public final TextView btnGroupNew;

  @NonNull
  public final TextView btnGroupViewAll;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ConstraintLayout menuTitle;

  @NonNull
  public final TextView tvMenuTitle;

  /**
   * Only bind calls this, and only after checking all seven children against null.
   */
  private FragmentMenuGroupBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull TextView btnGroupInfo, @NonNull TextView btnGroupNew,
      @NonNull TextView btnGroupViewAll, @NonNull ConstraintLayout content,
      @NonNull ConstraintLayout menuTitle, @NonNull TextView tvMenuTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnGroupInfo = btnGroupInfo;
    this.btnGroupNew = btnGroupNew;
    this.btnGroupViewAll = btnGroupViewAll;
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
  public static FragmentMenuGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as the parent leaves the inflated root detached and not measured against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so that inflate returns the layout's root rather than
    // the container. Attaching is then done explicitly, which fails with a null parent if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_menu_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with ClassCastException if rootView is not a ConstraintLayout, though only after all
   * seven lookups succeed.
   */
  @NonNull
  public static FragmentMenuGroupBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Every path out of this block either returns an instance or breaks to the failure code below.
    missingId: {
      id = R.id.btnCancel;
      // Searches only the descendants of rootView; assigning the result to a Button throws
      // ClassCastException if the view under this id has another type.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnGroupInfo;
      TextView btnGroupInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnGroupInfo == null) {
        break missingId;
      }

      id = R.id.btnGroupNew;
      TextView btnGroupNew = ViewBindings.findChildViewById(rootView, id);
      if (btnGroupNew == null) {
        break missingId;
      }

      id = R.id.btnGroupViewAll;
      TextView btnGroupViewAll = ViewBindings.findChildViewById(rootView, id);
      if (btnGroupViewAll == null) {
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

      // All seven locals are non-null at this point, which satisfies the constructor's @NonNull
      // parameters.
      return new FragmentMenuGroupBinding((ConstraintLayout) rootView, btnCancel, btnGroupInfo,
          btnGroupNew, btnGroupViewAll, content, menuTitle, tvMenuTitle);
    }
    // Converts the numeric id held at the break into its package-qualified name: for a missing
    // btnGroupNew, the message names the btnGroupNew entry, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
