// Replaces android-crop 1.0.1's Crop, whose start overloads take only framework and support-v4 fragments: starts the library's CropImageActivity from an activity or an AndroidX fragment.
package com.soundcloud.android.crop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

public class Crop {
    private final Intent cropIntent = new Intent();

    private Crop(Uri source, Uri destination) {
        cropIntent.setData(source);
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, destination);
    }

    public static Crop of(Uri source, Uri destination) {
        return new Crop(source, destination);
    }

    public Crop asSquare() {
        cropIntent.putExtra("aspect_x", 1);
        cropIntent.putExtra("aspect_y", 1);
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(getIntent(activity), requestCode);
    }

    public void start(Context context, Fragment fragment, int requestCode) {
        fragment.startActivityForResult(getIntent(context), requestCode);
    }

    private Intent getIntent(Context context) {
        return cropIntent.setClass(context, CropImageActivity.class);
    }
}
