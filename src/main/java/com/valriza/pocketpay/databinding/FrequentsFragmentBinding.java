/*
 * Holds the views of the frequents_fragment screen under a ConstraintLayout root: the title, the
 * recycler, a shimmer loader in its container, the no-frequents panel with its text, and a
 * constraint Group. Both inflate overloads go through bind. bind resolves the seven children by id
 * in declaration order and either returns a fully populated binding or throws, naming the first id
 * it could not find.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Binding for frequents_fragment.xml.
 */
public final class FrequentsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNoFrequents;

  @NonNull
  public final LinearLayout containerContactsLoader;

  /**
   * A ConstraintLayout Group draws nothing itself; ConstraintLayout applies the group's visibility
   * to the views it references, so one call shows or hides several items together.
   */
  @NonNull
  public final Group groupVisibleItems;

  @NonNull
  public final ShimmerLayout loader;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvNoFrequents;

  @NonNull
  public final TextView tvTitle;

  private FrequentsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoFrequents, @NonNull LinearLayout containerContactsLoader,
      @NonNull Group groupVisibleItems, @NonNull ShimmerLayout loader,
      @NonNull RecyclerView recycler, @NonNull TextView tvNoFrequents, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clNoFrequents = clNoFrequents;
    this.containerContactsLoader = containerContactsLoader;
    this.groupVisibleItems = groupVisibleItems;
    this.loader = loader;
    this.recycler = recycler;
    this.tvNoFrequents = tvNoFrequents;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrequentsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrequentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. The root is added to
    // it afterwards when attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.frequents_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrequentsFragmentBinding bind(@NonNull View rootView) {
    // Read only after a break: it still holds the failing lookup's id, which becomes a resource
    // name for the message.
    int id;
    missingId: {
      id = R.id.cl_no_frequents;
      ConstraintLayout clNoFrequents = ViewBindings.findChildViewById(rootView, id);
      if (clNoFrequents == null) {
        break missingId;
      }

      id = R.id.container_contacts_loader;
      LinearLayout containerContactsLoader = ViewBindings.findChildViewById(rootView, id);
      if (containerContactsLoader == null) {
        break missingId;
      }

      id = R.id.group_visible_items;
      Group groupVisibleItems = ViewBindings.findChildViewById(rootView, id);
      if (groupVisibleItems == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants, not just its direct children, so loader
      // can sit inside containerContactsLoader and still be found.
      id = R.id.loader;
      ShimmerLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_no_frequents;
      TextView tvNoFrequents = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFrequents == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A layout with another root type
      // therefore fails here with ClassCastException rather than with the missing-view message.
      return new FrequentsFragmentBinding((ConstraintLayout) rootView, clNoFrequents,
          containerContactsLoader, groupVisibleItems, loader, recycler, tvNoFrequents, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, when only
    // the title is absent, the message ends in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
