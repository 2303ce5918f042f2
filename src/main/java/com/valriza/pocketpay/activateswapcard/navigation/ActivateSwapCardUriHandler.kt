/*
 * Converts between CardFlowResponse and the activate-card deep link, and picks the flow's first
 * screen from the parsed data. getDataFromUri reads the status, title, subtitle and goTo query
 * parameters. getUriFromData writes the same four back onto the feature's start Uri, and
 * getStartDestination maps a response to a navigation destination id.
 */
package com.valriza.pocketpay.activateswapcard.navigation

import android.net.Uri
import com.valriza.pocketpay.R
import com.valriza.pocketpay.activateswapcard.CardFlowEnum
import com.valriza.pocketpay.activateswapcard.CardFlowResponse
import com.valriza.pocketpay.dashboard.model.Features

class ActivateSwapCardUriHandler {

    companion object {

        private const val PARAM_STATUS = "status"
        private const val PARAM_TITLE = "title"
        private const val PARAM_SUBTITLE = "subtitle"
        private const val PARAM_GO_TO = "goTo"


        /**
         * Status is required: if it is missing, the !! throws NullPointerException. Title and
         * subtitle stay null when absent, while goTo ends up as an empty string when absent or
         * null.
         */
        @JvmStatic
        fun getDataFromUri(uri: Uri): CardFlowResponse {
            val status = if (uri.queryParameterNames.contains(PARAM_STATUS)) {
                uri.getQueryParameter(PARAM_STATUS)
            } else null

            val title = if (uri.queryParameterNames.contains(PARAM_TITLE)) {
                uri.getQueryParameter(PARAM_TITLE)
            } else null

            val subtitle = if (uri.queryParameterNames.contains(PARAM_SUBTITLE)) {
                uri.getQueryParameter(PARAM_SUBTITLE)
            } else null

            val goTo = if (uri.queryParameterNames.contains(PARAM_GO_TO)) {
                uri.getQueryParameter(PARAM_GO_TO)
            } else ""

            return CardFlowResponse(status!!, title, subtitle, goTo ?: "")
        }

        /**
         * Each value goes through Uri.encode, so a title such as A&B becomes A%26B and cannot
         * split into extra parameters. A null title or subtitle is left out completely, while
         * status and goTo are always written.
         */
        @JvmStatic
        fun getUriFromData(data: CardFlowResponse): Uri {
            // withAppendedPath adds the query text as part of the path. Parsing the string again
            // lets the ? begin a real query that getDataFromUri can read back.
            return Uri.withAppendedPath(
                Features.ACTIVATE_CARD.startUri,
                "?status=${Uri.encode(data.status)}" +
                        "${(if (data.title == null) "" else "&title=${Uri.encode(data.title)}")}" +
                        "${(if (data.subtitle == null) "" else "&subtitle=${Uri.encode(data.subtitle)}")}" +
                        "&goTo=${Uri.encode(data.goTo)}"
            ).let { uri ->
                Uri.parse(uri.toString())
            }
        }

        /**
         * Null data opens the introduction. goTo is checked before status, so goTo activateCard
         * wins: an ASK_ADDRESS status with that goTo still opens activateSwapCardFragment. The
         * delivery, coverage and waiting-list statuses open the finish screen, ASK_ADDRESS opens
         * the address screen, and any other status falls back to the introduction.
         */
        @JvmStatic
        fun getStartDestination(data: CardFlowResponse?): Int {
            return data?.let {
                // This inner return leaves getStartDestination directly, so the outer ?: supplies
                // the result only when data is null.
                return when {
                    it.goTo == "activateCard" -> R.id.activateSwapCardFragment
                    it.status == CardFlowEnum.WAITING_PICKUP.value -> R.id.activeCardFinishFragment
                    it.status == CardFlowEnum.ON_ITS_WAY.value -> R.id.activeCardFinishFragment
                    it.status == CardFlowEnum.DELIVERED.value -> R.id.activeCardFinishFragment
                    it.status == CardFlowEnum.OUT_COVERAGE.value -> R.id.activeCardFinishFragment
                    it.status == CardFlowEnum.ADD_TO_WAITING_LIST.value -> R.id.activeCardFinishFragment
                    it.status == CardFlowEnum.ASK_ADDRESS.value -> R.id.askForAddressFragment
                    else -> R.id.introductionSwapCardFragment
                }
            } ?: R.id.introductionSwapCardFragment
        }
    }
}
