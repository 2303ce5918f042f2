/*
 * Gives typed access to the views of R.layout.fragment_pick_contacts. The inflate methods build
 * that tree and pass its root to bind, and a caller that already has the root can call bind
 * directly. bind looks up the required children by id in a fixed order and wraps the two included
 * layouts in their own binding objects. It throws a NullPointerException naming the first id it
 * cannot find, so an object only exists once every field holds a view from the same tree. getRoot
 * returns the top RelativeLayout of that tree.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class FragmentPickContactsBinding implements ViewBinding {
  /**
   * Root of the tree handed to bind; layoutContainer points at this same object, since bind fills
   * both from the one root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonabc123;

  /**
   * Holds a nested binding instead of a raw view: bind wraps the included layout so its children
   * are checked and reached through this object.
   */
  @NonNull
  public final LayoutContactListBinding layoutContactList;

  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final LayoutFilterContactsBinding layoutFilter;

  @NonNull
  public final LinearLayout layoutFrequents;

  @NonNull
  public final TextView noFrequentsTitle;

  @NonNull
  public final RecyclerView recyclerViewFrequents;

  @NonNull
  public final TextView titleHeader;

  private FragmentPickContactsBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonabc123,
      @NonNull LayoutContactListBinding layoutContactList,
      @NonNull RelativeLayout layoutContainer, @NonNull LayoutFilterContactsBinding layoutFilter,
      @NonNull LinearLayout layoutFrequents, @NonNull TextView noFrequentsTitle,
      @NonNull RecyclerView recyclerViewFrequents, @NonNull TextView titleHeader) {
    this.rootView = rootView;
    this.buttonabc123 = buttonabc123;
    this.layoutContactList = layoutContactList;
    this.layoutContainer = layoutContainer;
    this.layoutFilter = layoutFilter;
    this.layoutFrequents = layoutFrequents;
    this.noFrequentsTitle = noFrequentsTitle;
    this.recyclerViewFrequents = recyclerViewFrequents;
    this.titleHeader = titleHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params that suit it, while attach stays false;
    // attaching happens on the next line when asked, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_pick_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickContactsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being sought, so a break out of this block leaves the failing id
    // behind; e.g. if layout_filter is absent, buttonabc123 and layout_contact_list pass, id
    // becomes R.id.layout_filter, and the error names it.
    missingId: {
      id = R.id.buttonabc123;
      Button buttonabc123 = ViewBindings.findChildViewById(rootView, id);
      if (buttonabc123 == null) {
        break missingId;
      }

      id = R.id.layout_contact_list;
      View layoutContactList = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactList == null) {
        break missingId;
      }
      // The nested bind runs its own checks, so a child missing inside the included layout throws
      // from there with that child's id, not from this method.
      LayoutContactListBinding binding_layoutContactList = LayoutContactListBinding.bind(layoutContactList);

      // No lookup for this field: it is the root itself, so a root that is not a RelativeLayout
      // throws ClassCastException here, before the remaining lookups run.
      RelativeLayout layoutContainer = (RelativeLayout) rootView;

      id = R.id.layout_filter;
      View layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }
      LayoutFilterContactsBinding binding_layoutFilter = LayoutFilterContactsBinding.bind(layoutFilter);

      id = R.id.layout_frequents;
      LinearLayout layoutFrequents = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrequents == null) {
        break missingId;
      }

      id = R.id.no_frequents_title;
      TextView noFrequentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (noFrequentsTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view_frequents;
      // The found view is cast to RecyclerView at this assignment, so a view of another class with
      // this id throws ClassCastException instead of taking the break path.
      RecyclerView recyclerViewFrequents = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFrequents == null) {
        break missingId;
      }

      id = R.id.title_header;
      TextView titleHeader = ViewBindings.findChildViewById(rootView, id);
      if (titleHeader == null) {
        break missingId;
      }

      return new FragmentPickContactsBinding((RelativeLayout) rootView, buttonabc123,
          binding_layoutContactList, layoutContainer, binding_layoutFilter, layoutFrequents,
          noFrequentsTitle, recyclerViewFrequents, titleHeader);
    }
    // Reached only through a break; getResourceName turns the int id into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
