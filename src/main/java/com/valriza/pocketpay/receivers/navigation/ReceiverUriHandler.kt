/*
 * Packs a Receiver, or just a PAN, into query parameters on the create/edit receiver start URI,
 * and unpacks them again. The builders and getDataFromUri share the keys declared in the
 * companion. A PAN written by getUriFromPan comes back as hiddenPan.
 */
package com.valriza.pocketpay.receivers.navigation

import android.net.Uri
import com.valriza.pocketpay.dashboard.model.Features
import com.valriza.pocketpay.receivers.model.Receiver
import com.valriza.pocketpay.receivers.model.ReceiverStatus
import com.valriza.pocketpay.receivers.model.ReceiverType

class ReceiverUriHandler {
    companion object {

        /**
         * These keys are shared by the writers and the reader, so changing one breaks reading of
         * URIs built with the old key.
         */
        private const val PARAM_PAN = "pan"
        private const val PARAM_ID = "id"
        private const val PARAM_NAME = "name"
        private const val PARAM_ALIAS = "alias"
        private const val PARAM_STATUS = "status"
        private const val PARAM_TYPE = "type"
        private const val PARAM_BIN = "bin"
        private const val PARAM_LAST4 = "last4"
        private const val PARAM_IMAGE = "image"

        /**
         * The string is appended as a path segment, and the whole URI is then re-parsed from text
         * so that its '?' starts the query instead of staying inside the path.
         */
        fun getUriFromPan(pan: String): Uri {
            val parameters = "?$PARAM_PAN=${pan}"

            return Uri.parse(
                Uri.withAppendedPath(Features.CREATE_EDIT_RECEIVER.startUri, parameters).toString()
            )
        }

        /**
         * A null receiver gives the bare start URI. Otherwise id is always written and each other
         * field only when it is non-null; for example, id 7 and name "Ana Paz" give
         * "?id=7&name=Ana%20Paz". Enums are written by name so that valueOf can read them back.
         */
        fun getUriFromData(receiver: Receiver?): Uri {
            var fakeUri = Features.CREATE_EDIT_RECEIVER.startUri

            if (receiver != null) {
                var parameters = "?$PARAM_ID=${receiver.id}"
                parameters += receiver.name?.let { "&$PARAM_NAME=${Uri.encode(it)}" } ?: ""
                parameters += receiver.alias?.let { "&$PARAM_ALIAS=${Uri.encode(it)}" } ?: ""
                parameters += receiver.imageUrl?.let { "&$PARAM_IMAGE=${Uri.encode(it)}" } ?: ""
                parameters += receiver.bin?.let { "&$PARAM_BIN=$it" } ?: ""
                parameters += receiver.last4?.let { "&$PARAM_LAST4=$it" } ?: ""
                parameters += receiver.status?.let { "&$PARAM_STATUS=${it.name}" } ?: ""
                parameters += receiver.type?.let { "&$PARAM_TYPE=${it.name}" } ?: ""

                fakeUri = Uri.parse(
                    Uri.withAppendedPath(Features.CREATE_EDIT_RECEIVER.startUri, parameters)
                        .toString()
                )
            }

            return fakeUri
        }

        /**
         * Absent keys become null fields, because getQueryParameter returns null for them and
         * decodes the rest. A status or type name that matches no constant makes valueOf throw
         * IllegalArgumentException.
         */
        fun getDataFromUri(uri: Uri): Receiver {
            val id = uri.getQueryParameter(PARAM_ID)
            val name = uri.getQueryParameter(PARAM_NAME)
            val alias = uri.getQueryParameter(PARAM_ALIAS)
            val status = uri.getQueryParameter(PARAM_STATUS)?.let { ReceiverStatus.valueOf(it) }
            val type = uri.getQueryParameter(PARAM_TYPE)?.let { ReceiverType.valueOf(it) }
            val bin = uri.getQueryParameter(PARAM_BIN)
            val last4 = uri.getQueryParameter(PARAM_LAST4)
            val image = uri.getQueryParameter(PARAM_IMAGE)
            val pan = uri.getQueryParameter(PARAM_PAN)

            return Receiver(
                id = id,
                name = name,
                imageUrl = image,
                alias = alias,
                bin = bin,
                last4 = last4,
                hiddenPan = pan,
                status = status,
                type = type,
                null
            )
        }
    }
}
