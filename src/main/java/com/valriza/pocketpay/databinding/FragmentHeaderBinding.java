/*
 * Binds the fragment_header layout, a ConstraintLayout root, to a help image, a RecyclerView, a
 * RoundedImageView and two text views. inflate produces the root and passes it to bind. bind
 * resolves the five ids in declaration order and hands them to the private constructor, so a
 * binding exists only when all five views are present.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valriza.pocketpay.R;

/**
 * Binding for fragment_header.xml.
 */
public final class FragmentHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeaderHelp;

  @NonNull
  public final RecyclerView recycler;

  /**
   * The lookup returns this typed as RoundedImageView, so the view under riv_header_profile_pic
   * must be of that class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView rivHeaderProfilePic;

  @NonNull
  public final TextView tvHeaderGreetings;

  @NonNull
  public final TextView tvHeaderUserName;

  private FragmentHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHeaderHelp,
      @NonNull RecyclerView recycler, @NonNull RoundedImageView rivHeaderProfilePic,
      @NonNull TextView tvHeaderGreetings, @NonNull TextView tvHeaderUserName) {
    this.rootView = rootView;
    this.ivHeaderHelp = ivHeaderHelp;
    this.recycler = recycler;
    this.rivHeaderProfilePic = rivHeaderProfilePic;
    this.tvHeaderGreetings = tvHeaderGreetings;
    this.tvHeaderUserName = tvHeaderUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so that, when attachToParent is true, the explicit addView
    // below is the only attach.
    View root = inflater.inflate(R.layout.fragment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so the break carries the failing id to the message. A null
    // from any lookup skips all later ones.
    missingId: {
      id = R.id.iv_header_help;
      ImageView ivHeaderHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderHelp == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.riv_header_profile_pic;
      RoundedImageView rivHeaderProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (rivHeaderProfilePic == null) {
        break missingId;
      }

      id = R.id.tv_header_greetings;
      TextView tvHeaderGreetings = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderGreetings == null) {
        break missingId;
      }

      id = R.id.tv_header_user_name;
      TextView tvHeaderUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderUserName == null) {
        break missingId;
      }

      return new FragmentHeaderBinding((ConstraintLayout) rootView, ivHeaderHelp, recycler,
          rivHeaderProfilePic, tvHeaderGreetings, tvHeaderUserName);
    }
    // Resources.getResourceName throws Resources.NotFoundException if the id is unknown to
    // rootView's resources, and that exception replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
