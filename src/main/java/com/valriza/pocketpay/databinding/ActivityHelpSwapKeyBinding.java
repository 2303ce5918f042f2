/*
 * Binds the activity_help_swap_key layout: a LinearLayout root with three AppCompatButton
 * children, a toolbar and a VideoView. The inflate methods inflate that layout and pass the root
 * to bind. bind treats the root as layoutContainer and looks up the other five views by id, and
 * before any binding exists it throws with the name of the first absent id.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class ActivityHelpSwapKeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, not a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final AppCompatButton lblHelpInstall;

  @NonNull
  public final AppCompatButton lblHelpInstallation;

  @NonNull
  public final AppCompatButton lblHelpUse;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VideoView videoView;

  /**
   * Private; bind calls it only after all five lookups succeed, so a binding never holds a null
   * view.
   */
  private ActivityHelpSwapKeyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContainer, @NonNull AppCompatButton lblHelpInstall,
      @NonNull AppCompatButton lblHelpInstallation, @NonNull AppCompatButton lblHelpUse,
      @NonNull Toolbar toolbar, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.lblHelpInstall = lblHelpInstall;
    this.lblHelpInstallation = lblHelpInstallation;
    this.lblHelpUse = lblHelpUse;
    this.toolbar = toolbar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpSwapKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpSwapKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root is returned; a true attachToParent then adds it
    // explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_help_swap_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpSwapKeyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Taken before any id is set, so a root that is not a LinearLayout fails here with
      // ClassCastException rather than with the missing-view error; every later break has its id
      // assigned first.
      LinearLayout layoutContainer = (LinearLayout) rootView;

      id = R.id.lbl_help_install;
      AppCompatButton lblHelpInstall = ViewBindings.findChildViewById(rootView, id);
      if (lblHelpInstall == null) {
        break missingId;
      }

      id = R.id.lbl_help_installation;
      AppCompatButton lblHelpInstallation = ViewBindings.findChildViewById(rootView, id);
      if (lblHelpInstallation == null) {
        break missingId;
      }

      id = R.id.lbl_help_use;
      AppCompatButton lblHelpUse = ViewBindings.findChildViewById(rootView, id);
      if (lblHelpUse == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityHelpSwapKeyBinding((LinearLayout) rootView, layoutContainer, lblHelpInstall,
          lblHelpInstallation, lblHelpUse, toolbar, videoView);
    }
    // Only reached by a break, so id is the last one assigned, for example video_view when the
    // four earlier views exist but the VideoView does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
