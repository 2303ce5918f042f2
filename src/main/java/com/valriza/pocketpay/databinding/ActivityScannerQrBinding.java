/*
 * Binds the activity_scanner_qr layout to typed fields, so callers can reach its camera frame,
 * no-permission frame and QR reader view without repeated lookups. Either inflate overload builds
 * the tree and hands it to bind. bind checks each required child in order and builds the holder
 * only when all of them are found. bind can also be called directly on a view that already exists.
 * The root must be a RelativeLayout, and getRoot and activityScannerQr return that same object.
 */
package com.valriza.pocketpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.valriza.pocketpay.R;

public final class ActivityScannerQrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityScannerQr;

  @NonNull
  public final FrameLayout cameraFrame;

  @NonNull
  public final FrameLayout frameNoPermission;

  @NonNull
  public final QRCodeReaderView qrdecoderview;

  private ActivityScannerQrBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityScannerQr, @NonNull FrameLayout cameraFrame,
      @NonNull FrameLayout frameNoPermission, @NonNull QRCodeReaderView qrdecoderview) {
    this.rootView = rootView;
    this.activityScannerQr = activityScannerQr;
    this.cameraFrame = cameraFrame;
    this.frameNoPermission = frameNoPermission;
    this.qrdecoderview = qrdecoderview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScannerQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannerQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply only layout parameters; attaching
    // happens separately below, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_scanner_qr, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; the one-argument overload passes a null parent
      // with false, so it never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScannerQrBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view; e.g. if camera_frame is found but frame_no_permission is not, the exception reports
    // frame_no_permission.
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // first.
      RelativeLayout activityScannerQr = (RelativeLayout) rootView;

      id = R.id.camera_frame;
      FrameLayout cameraFrame = ViewBindings.findChildViewById(rootView, id);
      if (cameraFrame == null) {
        break missingId;
      }

      id = R.id.frame_no_permission;
      FrameLayout frameNoPermission = ViewBindings.findChildViewById(rootView, id);
      if (frameNoPermission == null) {
        break missingId;
      }

      id = R.id.qrdecoderview;
      QRCodeReaderView qrdecoderview = ViewBindings.findChildViewById(rootView, id);
      if (qrdecoderview == null) {
        break missingId;
      }

      return new ActivityScannerQrBinding((RelativeLayout) rootView, activityScannerQr, cameraFrame,
          frameNoPermission, qrdecoderview);
    }
    // Turns the numeric id into its resource name so the exception message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
