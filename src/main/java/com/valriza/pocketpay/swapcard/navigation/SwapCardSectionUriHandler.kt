/*
 * Converts swap card section data to and from a deep-link URI built on the section's start URI.
 * getUriFromData writes the screen name and, when card details exist, each field as an encoded
 * query parameter. getDataFromUri reads them back with the same constant keys. Optional fields
 * that are null are left out when writing and come back as null when reading, so a round trip
 * keeps them null.
 */
package com.valriza.pocketpay.swapcard.navigation

import android.net.Uri
import androidx.core.net.toUri

import com.valriza.pocketpay.dashboard.model.Features
import com.valriza.pocketpay.swapcard.GetInfoCardResponse
import com.valriza.pocketpay.swapcard.model.SwapCardSectionData

import kotlin.jvm.JvmStatic

class SwapCardSectionUriHandler {

    companion object {
        //region Params SwapCards Info
        const val PARAM_SWAP_CARD_ID = "cardId"
        /**
         * These keys are used both when writing and when reading, which keeps the two methods in
         * step with each other.
         */
        const val PARAM_SWAP_CARD_GROUP_ID = "groupId"
        const val PARAM_SWAP_CARD_INFO_CLABE = "clabe"
        const val PARAM_SWAP_CARD_INFO_PAN = "pan"
        const val PARAM_SWAP_CARD_INFO_SOURCE = "source"
        const val PARAM_SWAP_CARD_INFO_TOKEN = "token"
        const val PARAM_SWAP_CARD_INFO_IS_ACTIVE = "isActive"
        const val PARAM_SWAP_CARD_SCREEN = "screen"
        //endregion

        @JvmStatic
        fun getDataFromUri(uri: Uri): SwapCardSectionData {
            // The screen parameter is required: the non-null assertion throws if it is missing.
            val screen = uri.getQueryParameter(PARAM_SWAP_CARD_SCREEN)!!
            val clabe = uri.getQueryParameter(PARAM_SWAP_CARD_INFO_CLABE)
            val pan = uri.getQueryParameter(PARAM_SWAP_CARD_INFO_PAN)
            val source = uri.getQueryParameter(PARAM_SWAP_CARD_INFO_SOURCE)
            val token = uri.getQueryParameter(PARAM_SWAP_CARD_INFO_TOKEN)
            // toBoolean yields true only for "true" in any letter case, so any other present
            // value, such as "1", becomes false. Only a missing parameter stays null.
            val isActive = uri.getQueryParameter(PARAM_SWAP_CARD_INFO_IS_ACTIVE)?.toBoolean()
            val groupId = uri.getQueryParameter(PARAM_SWAP_CARD_GROUP_ID)
            val cardId = uri.getQueryParameter(PARAM_SWAP_CARD_ID)

            // Card details are built only when clabe, pan, source and isActive are all present;
            // token, groupId and cardId may be absent. Example: a URI carrying only screen=pin
            // gives data null.
            val swapCardInfo = if (
                clabe != null
                && pan != null
                && source != null
                && isActive != null
            ) {
                GetInfoCardResponse(
                    clabe = clabe, pan = pan, source = source, token = token, isActive = isActive,
                    groupId = groupId,
                    cardId = cardId,
                )
            } else {
                null
            }

            return SwapCardSectionData(
                screen = screen,
                data = swapCardInfo,
            )
        }

        @JvmStatic
        fun getUriFromData(swapCardData: SwapCardSectionData): Uri {
            val screenTo = swapCardData.screen
            val info = swapCardData.data
            // The query always starts with the screen parameter, so every later field can be
            // joined with &.
            var param: String = "?$PARAM_SWAP_CARD_SCREEN=${Uri.encode(screenTo)}"
            if (info != null) {
                param += "&$PARAM_SWAP_CARD_INFO_CLABE=${Uri.encode(info.clabe)}"
                param += "&$PARAM_SWAP_CARD_INFO_PAN=${Uri.encode(info.pan)}"
                param += "&$PARAM_SWAP_CARD_INFO_SOURCE=${Uri.encode(info.source)}"
                param += if (info.token != null) {
                    "&$PARAM_SWAP_CARD_INFO_TOKEN=${Uri.encode(info.token)}"
                } else {
                    ""
                }
                // Written as true or false without encoding, which getDataFromUri parses back with
                // toBoolean.
                param += "&$PARAM_SWAP_CARD_INFO_IS_ACTIVE=${info.isActive}"
                param += if (info.groupId != null) {
                    "&$PARAM_SWAP_CARD_GROUP_ID=${Uri.encode(info.groupId)}"
                } else {
                    ""
                }
                param += if (info.cardId != null) {
                    "&$PARAM_SWAP_CARD_ID=${Uri.encode(info.cardId)}"
                } else {
                    ""
                }
            }

            // withAppendedPath adds the text as an encoded path segment, so the ? would otherwise
            // stay part of the path. Converting to a string and parsing it again lets
            // getQueryParameter find the fields.
            return Uri.withAppendedPath(Features.SWAP_CARD_SECTION.startUri, param)
                .toString()
                .toUri()
        }
    }
}
