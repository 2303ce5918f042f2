/*
 * Builds and launches intents for cropping, camera capture, gallery picking and sharing, most with
 * an activity and a fragment overload. Results return through onActivityResult under fixed request
 * codes: 4 for crop, 1 for camera and 2 for gallery, so the caller's result handler must check
 * those numbers. Camera capture writes into a file under the app's files directory, exposed
 * through a FileProvider URI. Crop output goes to a file that ImageHandler resolves from a fixed
 * name.
 */
package com.valriza.pocketpay.utils

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.valriza.pocketpay.R
import com.valriza.pocketpay.application.PocketPayApplication
import com.valriza.pocketpay.imageuploader.presentation.ImageHandler
import com.soundcloud.android.crop.Crop
import java.io.File

object IntentUtils {

    /*
    * Attempt to start the crop of a picture
    * */
    fun cropPicture(activity: FragmentActivity, uri: Uri?): Boolean {
        return try {
            val file = ImageHandler.getFileFromUri("image.jpg", activity)
            // asSquare forces a 1:1 crop area; the result arrives under request code 4.
            Crop.of(uri, file).asSquare().start(activity, 4)
            true
        } catch (noActivity: ActivityNotFoundException) {
            Toast.makeText(
                    activity,
                    activity.resources.getString(R.string.your_device_doesnt_support_crop),
                    Toast.LENGTH_SHORT
            ).show()
            false
        }
    }

    /*
    * Attempt to start the crop of a picture
    * */
    fun cropPicture(fragment: Fragment, uri: Uri?): Boolean {
        return try {
            val file = ImageHandler.getFileFromUri("image.jpg", fragment.requireContext())
            // Passing the fragment routes the result to the fragment's onActivityResult rather
            // than to the host activity's.
            Crop.of(uri, file).asSquare().start(fragment.context, fragment, 4)
            true
        } catch (noActivity: ActivityNotFoundException) {
            Toast.makeText(
                    fragment.context,
                    fragment.resources.getString(R.string.your_device_doesnt_support_crop),
                    Toast.LENGTH_SHORT
            ).show()
            false
        }
    }

    /*
    * Attempt to start the camera of the device
    * */
    fun openTakePhotoIntent(activity: FragmentActivity, path: String?) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The path is resolved under filesDir, so the FileProvider authority must cover that
        // directory or getUriForFile throws IllegalArgumentException.
        val file = File(activity.filesDir, path)

        val uri = FileProvider.getUriForFile(activity, PocketPayApplication.authoritiesString, file)
        takePictureIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        // With EXTRA_OUTPUT set, the camera app writes the photo into this file instead of
        // returning it in the result intent.
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        activity.startActivityForResult(takePictureIntent, 1)
    }

    /*
   * Attempt to start the camera of the device
   * */
    fun openTakePhotoIntent(fragment: Fragment, path: String?) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val file = File(fragment.requireContext().filesDir, path)

        val uri = FileProvider.getUriForFile(fragment.requireContext(), PocketPayApplication.authoritiesString, file)
        takePictureIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        fragment.startActivityForResult(takePictureIntent, 1)
    }

    /*
    * Attempt to get a picture from a gallery app
    * */
    fun selectPicture(activity: FragmentActivity?) {
        // A null activity makes the call a silent no-op: nothing launches and no result ever
        // arrives.
        if(activity != null){
            val intent = Intent().apply {
                type = "image/*"
                action = Intent.ACTION_PICK
            }
            // Wrapping the intent in a chooser makes the system show the app list each time
            // instead of reusing a default.
            activity.startActivityForResult(Intent.createChooser(intent, activity.resources.getString(R.string.select_picture)), 2)
        }
    }

    /*
* Attempt to get a picture from a gallery app
* */
    fun selectPicture(fragment: Fragment?) {
        if(fragment != null){
            val intent = Intent().apply {
                type = "image/*"
                action = Intent.ACTION_PICK
            }
            fragment.startActivityForResult(Intent.createChooser(intent, fragment.resources.getString(R.string.select_picture)), 2)
        }
    }

    /* creates an intent for sharing an image */
    fun createIntentSharePic(uri: Uri?): Intent {
        val share = Intent(Intent.ACTION_SEND)
        share.putExtra(Intent.EXTRA_STREAM, uri)
        // The read grant lets the receiving app open a content URI it would otherwise be denied.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The MIME type is always declared as PNG, whatever the URI actually points to.
        share.type = "image/png"
        return share
    }

    fun createIntentSharePromoCode(linkCode: String?): Intent {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        val shareBody = linkCode
        // The subject line is fixed text, and the link code becomes the message body.
        intent.putExtra(Intent.EXTRA_SUBJECT, "Da click y sigamos construyendo juntos la mejor experiencia financiera")
        intent.putExtra(Intent.EXTRA_TEXT, shareBody)

        return intent
    }

    fun createIntentShareString(message: String?): Intent {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        val shareBody = message
        // Unlike the promo share, only a body is set, with no subject.
        intent.putExtra(Intent.EXTRA_TEXT, shareBody)
        return intent
    }
}
