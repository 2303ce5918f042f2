/*
 * Uploads document images to Parse and reports every outcome through an IUploadParse callback.
 * Construction binds to UploadFileService, and connection changes are passed on through
 * onServiceUpdate. sendWithParse first saves the bytes as a ParseFile; only if that succeeds does
 * it save an Image object holding the file and its type. handleMessage turns Result messages that
 * reach the main-looper handler into the same Success or Failure callbacks.
 */
package com.valriza.pocketpay.validateIdentity.data.network

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import com.parse.ParseFile
import com.parse.ParseObject
import com.parse.SaveCallback
import com.valriza.pocketpay.core.Result

class UploadFileParseService (
    val context: Context,
    val callback: IUploadParse
): IUploadParseService, Handler.Callback, ServiceConnection {

    private var handler: Handler = Handler(context.mainLooper, this)
    private var messengerClient = Messenger(handler)
    private var messengerServer: Messenger? = null

    /**
     * Binding with BIND_AUTO_CREATE creates the service if needed; messengerServer stays null
     * until onServiceConnected runs.
     */
    init {
        context.bindService(UploadFileService.createUploadIntent(context), this, Context.BIND_AUTO_CREATE)
    }

    override fun handleMessage(msg: Message): Boolean {
        val result = msg.obj;
        if(result is Result<*>){
            if(result.isSuccess){
                // On success, only objectId and type are forwarded from the ResultUploadFile, and
                // the file itself is dropped.
                val fileResult = result.result as ResultUploadFile;
                callback.onResult(
                    UploadParseResult.Success(
                        fileResult.objectId,
                        fileResult.type
                    )
                )
            }else{
                // The failure reason is not carried over, so the caller receives a bare Exception.
                callback.onResult(
                    UploadParseResult.Failure(
                        Exception()
                    )
                )
            }
        }

        // Returning true marks every message as handled, including ones whose obj is not a Result
        // and were ignored.
        return true;
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // A null binder leaves the state unchanged and sends no onServiceUpdate.
        if(service != null){
            messengerServer = Messenger(service)
            callback.onServiceUpdate(true)
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        messengerServer = null
        callback.onServiceUpdate(false)
    }

    override fun sendWithParse(fileByteArray: ByteArray, type: String) {

        try {
            // Every upload uses the same file name; only the bytes differ.
            val parseFile = ParseFile("android.png", fileByteArray)
            parseFile.saveInBackground(SaveCallback { e ->
                if (e != null) {
                    callback.onResult(
                        UploadParseResult.Failure(
                            e
                        )
                    )
                } else {
                    // The Image object is created only after the file save succeeds, because it
                    // stores this ParseFile.
                    uploadFile(parseFile, type)
                }
            })
        } catch (iae: IllegalArgumentException) {
            callback.onResult(
                UploadParseResult.Failure(
                    iae
                )
            )
        } catch (exp: Exception) {
            callback.onResult(
                UploadParseResult.Failure(
                    exp
                )
            )
        }
    }

    /**
     * uploadFile
     * Method for create and save parse object
     * @param parseImage: Parse file image for upload
     * @param type: Type of the image that you are uploading
     */
    private fun uploadFile(parseImage: ParseFile, type: String) {
        val parseObject = ParseObject.create("Image")
        parseObject.put("high", parseImage)
        val acl = parseObject.acl
        // If the new object has an ACL, public read is turned off on it; a null ACL skips this
        // step.
        acl?.setPublicReadAccess(false)

        parseObject.put("typeDocument", type)

        parseObject.saveInBackground(SaveCallback { e ->
            if (e == null) {
                val id = parseObject.objectId
                callback.onResult(
                    UploadParseResult.Success(
                        id,
                        type
                    )
                )
            } else {
                callback.onResult(
                    UploadParseResult.Failure(
                        e
                    )
                )
            }
        })
    }
}
