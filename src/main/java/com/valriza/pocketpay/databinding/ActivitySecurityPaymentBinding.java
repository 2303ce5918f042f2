/*
 * Holds typed references to the activity_security_payment layout's error message, fingerprint
 * section, toolbar and root LinearLayout. The inflate overloads build the tree and pass it to
 * bind. bind looks up the three child ids in order and throws a NullPointerException naming the
 * first one that is absent. parent is not looked up, because it is the root itself, so parent and
 * getRoot() return the same LinearLayout.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.pocketpay.R;

public final class ActivitySecurityPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final LinearLayout layoutFingerprint;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySecurityPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorMessage, @NonNull LinearLayout layoutFingerprint,
      @NonNull LinearLayout parent, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.layoutFingerprint = layoutFingerprint;
    this.parent = parent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; the root is attached on the next lines only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_security_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityPaymentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found; e.g.
    // errorMessage found but layout_fingerprint absent reports layout_fingerprint.
    missingId: {
      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.layout_fingerprint;
      LinearLayout layoutFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (layoutFingerprint == null) {
        break missingId;
      }

      // No null check is needed because this is the root cast, which throws ClassCastException if
      // the layout's root is not a LinearLayout.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySecurityPaymentBinding((LinearLayout) rootView, errorMessage,
          layoutFingerprint, parent, toolbar);
    }
    // Resolves the stored id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
