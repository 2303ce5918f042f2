/*
 * Image helpers: a shared oval crop for Picasso, a bitmap written as PNG into the cache and
 * exposed through a FileProvider URI, a timestamped JPEG path in a private app directory, and
 * image bytes re-encoded as JPEG.
 */
package com.valriza.pocketpay.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Transformation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageUtils implements IImageUtils{

    public static final Transformation RoundTransformation = new RoundedTransformationBuilder()
            .oval(true)
            .scaleType(ImageView.ScaleType.CENTER_CROP)
            .build();

    public static Uri saveImageTransaction(Bitmap bitmap, Context context) throws IOException {
        File imagePath = new File(context.getCacheDir(), "images");
        imagePath.mkdirs();
        // The file name is fixed, so each call overwrites the image written by the previous call.
        File imageFile = new File(imagePath, "shared_image.png");

        FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
        // PNG is lossless, so the quality value 90 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
        fileOutputStream.flush();
        fileOutputStream.close();

        // The authority is the package name plus ".provider"; a provider with that authority must
        // be declared for this lookup to succeed.
        return FileProvider.getUriForFile(context,
                context.getPackageName() + ".provider", imageFile);
    }

    public static FileUri createUriForImage(Context context, String nameImage) {
        File directory = context.getDir("imageDir", Context.MODE_PRIVATE);
        Uri imageUri = Uri.EMPTY;
        File mediaStorageDir = new File(directory, "cards");
        mediaStorageDir.mkdirs();
        // Names follow IMG_yyyyMMdd_HHmmss.jpg, so two calls within the same second get the same
        // path; the file is not created and the returned URI is Uri.EMPTY.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String filePath = mediaStorageDir.getPath() + File.separator + "IMG_"+timeStamp+".jpg" ;
        context.getPackageName();
        File newfile = new File(filePath);

        return new FileUri(imageUri, newfile, filePath);
    }

    @Override
    public byte[] getArrayByteImageCompress(byte[] bytes, int compressInt) {
        Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        ByteArrayOutputStream blob = new ByteArrayOutputStream();
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        // decodeByteArray gives null for bytes it cannot decode, and the method then returns null;
        // compressInt is the JPEG quality.
        if(bmp != null) {
            bmp.compress(format, compressInt, blob);
            return blob.toByteArray();
        } else {
            return null;
        }
    }
}
