/*
 * Binds the fragment_application_blocker layout, whose root is a ScrollView, to typed references
 * for a button, a text view named btnHelp, an image and two text views. The inflate overloads
 * inflate the layout and pass its root to bind. bind finds each child by ID in order, returns an
 * instance only when all five exist, and otherwise throws with the name of the first missing one.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class FragmentApplicationBlockerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCompleteInfo;

  /**
   * Typed as TextView although its ID is btn_help, so a view of that ID must be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView btnHelp;

  @NonNull
  public final ImageView ivPolice;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: instances exist only after bind has checked that all five children are present.
   */
  private FragmentApplicationBlockerBinding(@NonNull ScrollView rootView,
      @NonNull Button btnCompleteInfo, @NonNull TextView btnHelp, @NonNull ImageView ivPolice,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCompleteInfo = btnCompleteInfo;
    this.btnHelp = btnHelp;
    this.ivPolice = ivPolice;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplicationBlockerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static FragmentApplicationBlockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately so that bind receives
    // the ScrollView root and not the parent.
    View root = inflater.inflate(R.layout.fragment_application_blocker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplicationBlockerBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the throw below, leaving id set to the ID that was missing.
    missingId: {
      // The checks run in this order, so if both btn_help and tv_title are absent, btn_help is the
      // one reported.
      id = R.id.btn_complete_info;
      Button btnCompleteInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteInfo == null) {
        break missingId;
      }

      id = R.id.btn_help;
      TextView btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.iv_police;
      ImageView ivPolice = ViewBindings.findChildViewById(rootView, id);
      if (ivPolice == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; any other root type throws
      // ClassCastException.
      return new FragmentApplicationBlockerBinding((ScrollView) rootView, btnCompleteInfo, btnHelp,
          ivPolice, tvMessage, tvTitle);
    }
    // getResourceName turns the failing ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
