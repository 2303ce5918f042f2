/*
 * Binds the QR scanner layout by inflating R.layout.fragment_scanner_qr and passing the root to
 * bind. bind resolves the camera frame, the no-permission frame and the QRCodeReaderView by id and
 * keeps them in final fields beside the RelativeLayout root. Lookups run in a fixed order, and the
 * first absent view ends bind with a NullPointerException. So any returned binding holds all three
 * views.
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

public final class FragmentScannerQrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout cameraFrame;

  @NonNull
  public final FrameLayout frameNoPermission;

  @NonNull
  public final QRCodeReaderView qrdecoderview;

  private FragmentScannerQrBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout cameraFrame, @NonNull FrameLayout frameNoPermission,
      @NonNull QRCodeReaderView qrdecoderview) {
    this.rootView = rootView;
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
  public static FragmentScannerQrBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching. The caller must add getRoot
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScannerQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so attaching happens only through addView. A true
    // attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.fragment_scanner_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScannerQrBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    missingId: {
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

      // The reader view is checked last, so its id is reported only when both frames were found.
      id = R.id.qrdecoderview;
      QRCodeReaderView qrdecoderview = ViewBindings.findChildViewById(rootView, id);
      if (qrdecoderview == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentScannerQrBinding((RelativeLayout) rootView, cameraFrame,
          frameNoPermission, qrdecoderview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
