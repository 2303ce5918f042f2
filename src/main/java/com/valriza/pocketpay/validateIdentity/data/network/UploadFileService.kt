/*
 * Runs document uploads in a bound service. Clients bind with createUploadIntent and send messages
 * whose bundle holds a file path, rotation and document type. FileCallback handles each message on
 * the service's single HandlerThread: it checks the file, may rotate it, hands it to the
 * documentation service and shows progress in a notification. Every outcome returns to msg.replyTo
 * as an UPLOAD_RESULT message carrying either an Error or the upload Result.
 */
package com.valriza.pocketpay.validateIdentity.data.network

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.core.Error
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.notification.NotificationChannelRegistration
import com.valriza.pocketpay.utils.FileUtils
import java.io.File
import org.koin.android.ext.android.inject

class UploadFileService : Service() {

    companion object {

        private const val KEY_PATH =
            "com.valriza.pocketpay.ValidateIdentity.KEY_PATH"
        private const val KEY_IS_IDENTIFICATION =
            "com.valriza.pocketpay.ValidateIdentity.KEY_IS_IDENTIFICATION"
        private const val KEY_ROTATION =
            "com.valriza.pocketpay.ValidateIdentity.KEY_ROTATION"
        private const val KEY_DOCUMENT_TYPE =
            "com.valriza.pocketpay.ValidateIdentity.KEY_DOCUMENT_TYPE"
        /**
         * Sentinel returned when the path key is missing, letting handleMessage tell an absent
         * path apart from a real one.
         */
        private const val NONE = "NONE"

        fun createUploadIntent(context: Context): Intent {
            val intent = Intent("com.valriza.pocketpay.UPLOAD_FILE_ACTION")
            // Setting the package stops the action from resolving to other apps' components and
            // makes the intent usable with bindService.
            intent.setPackage(context.packageName)
            return intent
        }
    }

    /**
     * Holds the upload logic; the service's Handler runs it, so messages are processed one at a
     * time on the background thread.
     */
    class FileCallback(
        private val context: Context,
        private val channelName: String,
        private val userDocumentationServiceHandler: IUserDocumentationService,
        private val _AccountManager: IAccountManager
    ) : Handler.Callback {

        companion object {

            /**
             * The what code of every reply, whether it carries an Error or a Result.
             */
            const val UPLOAD_RESULT = 99

            @JvmStatic
            fun createPathBundle(path: String, rotation: Int, type: String): Bundle {
                val bundle = Bundle()
                bundle.putString(KEY_PATH, path)
                bundle.putString(KEY_DOCUMENT_TYPE, type)
                bundle.putInt(KEY_ROTATION, rotation)
                return bundle
            }
        }

        override fun handleMessage(msg: Message): Boolean {

            val data = msg.data
            val path = data.getString(KEY_PATH, NONE)
            val isIdentification = data.getBoolean(KEY_IS_IDENTIFICATION, false)
            val documentType = data.getString(KEY_DOCUMENT_TYPE, "none")

            // A missing path is reported at once without touching the file system; the error label
            // depends only on the identification flag.
            if (path == NONE) {
                val error = Error.createInternalError(
                    "The path is empty",
                    if (isIdentification) "uploadIdentification" else "uploadSelfie"
                )
                postError(msg.replyTo, error)
                return true
            }

            val file = File(path)
            // An absent rotation reads as 0, which skips the rotate step in uploadFile.
            val rotation = data.getInt(KEY_ROTATION)

            if (file.exists()) {
                uploadFile(file, msg, isIdentification, rotation, documentType)
            } else {
                val error = Error.createInternalError(
                    "The file $path does not exists",
                    if (isIdentification) "uploadIdentification" else "uploadSelfie"
                )
                postError(msg.replyTo, error)
            }

            return true
        }

        private fun uploadFile(
            file: File, msg: Message, isIdentification: Boolean,
            rotation: Int, type: String
        ) {
            val replyTo = msg.replyTo

            // May be null; every later notify is null-safe, so the upload still runs without
            // notifications.
            var notificationManager = ContextCompat
                .getSystemService(context, NotificationManager::class.java)

            /* Register the channel with the system */
            notificationManager?.let {
                NotificationChannelRegistration
                    .registerChannel(channelName, channelName, it)
            }

            // One builder is reused for progress and final state, all shown under notification id
            // 1, so later updates replace earlier ones.
            val builder = NotificationCompat.Builder(context, channelName)
                .setContentTitle(context.getString(R.string.uploading_file))
                .setContentText(context.getString(R.string.uploading_percentage, 0, 100))
                .setSmallIcon(R.drawable.ic_notification)
                .setSound(null)
                .setDefaults(0)
                .setAutoCancel(false)

            // The image is rotated before upload, and the same rotation value is still passed to
            // uploadDocument.
            if (rotation != 0) {
                val fileUtil = FileUtils()
                fileUtil.rotateImage(file.path, rotation)
            }

            userDocumentationServiceHandler.uploadDocument(
                file, rotation, type,
                object : FileProgressIndicator {
                    override fun onProgress(percentage: Int) {
                        sendProgress(percentage, builder, notificationManager)
                    }

                    override fun onDone(fileId: String, path: String) {
                    }

                }, { it: Result<ResultUploadFile> ->
                    _AccountManager.reloadUserData()
                    // User data is reloaded ahead of this reply for every result, success or
                    // failure.
                    postResult(it, replyTo, builder, notificationManager)
                })

        }

        private fun postResult(
            it: Any,
            replyTo: Messenger,
            builder: NotificationCompat.Builder,
            notificationManager: NotificationManager?
        ) {
            replyTo.send(Message.obtain(null, UPLOAD_RESULT, it))
            // setProgress(0, 0, false) removes the bar, and auto-cancel lets the user dismiss the
            // finished notification by tapping it.
            builder.setContentText(context.getString(R.string.success_upload_file))
                .setProgress(0, 0, false)
            builder.setAutoCancel(true)
            notificationManager?.notify(1, builder.build())
        }

        private fun sendProgress(
            percentage: Int, builder: NotificationCompat.Builder,
            notificationManager: NotificationManager?
        ) {
            // Zero is skipped because the builder already shows 0 of 100. For example, 40 sets the
            // bar to 40 and the text to 40 of 100.
            if (percentage > 0) {
                builder.setProgress(100, percentage, false)
                builder.setContentText(
                    context.getString(
                        R.string.uploading_percentage, percentage, 100
                    )
                )
                notificationManager?.notify(1, builder.build())
            }
        }

        private fun postError(replyTo: Messenger, error: Error) {
            // Errors share UPLOAD_RESULT with successes, so only the type of obj separates the
            // two.
            replyTo.send(Message.obtain(null, UPLOAD_RESULT, error))
        }
    }

    private var callbackFile: FileCallback? = null
    private var handlerThread: HandlerThread? = null
    private var handler: Handler? = null
    private var messengerFile: Messenger? = null
    private val accountManager: IAccountManager by inject()
    private val userDocumentationServiceHandler: IUserDocumentationService by inject()

    override fun onCreate() {
        super.onCreate()
        initHandler()
    }

    private fun initHandler() {
        // The null check means onCreate and onBind can both call this while only one thread and
        // one Messenger are ever created.
        if (handlerThread == null) {
            val handlerThread = HandlerThread("com.valriza.pocketpay.UploadFileService")
            handlerThread.start()
            callbackFile = FileCallback(
                this,
                getString(R.string.default_channel_notification),
                userDocumentationServiceHandler,
                accountManager
            )
            handler = Handler(handlerThread.looper, callbackFile!!)
            messengerFile = Messenger(handler!!)
            this.handlerThread = handlerThread
        }
    }

    override fun onBind(intent: Intent): IBinder {
        initHandler()
        return messengerFile!!.binder
    }

    override fun onDestroy() {
        super.onDestroy()
        // Quitting the looper ends the upload thread, and any messages still queued are dropped.
        handler?.looper?.quit()
    }
}
