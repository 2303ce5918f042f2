/*
 * Builds two view-keyed maps for a transaction ticket layout rather than touching the views
 * itself. getVisibleElementsMap picks a visibility set from the transaction's numeric status, then
 * adjusts it by ticket type, deposit info and the fromTransaction flag. getElementsValue builds
 * the text for each TextView, with later rules overwriting earlier ones for the same view. Both
 * methods read only the constructor data and binding, so they can be called in either order and
 * repeated. Each call replaces the matching field with a fresh map and returns it.
 */
package com.valriza.pocketpay.transactionticket

import android.content.Context
import android.text.SpannableString
import android.view.View
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.parse.model.UserTransaction
import com.valriza.pocketpay.databinding.LayoutTransactionTicketBinding
import com.valriza.pocketpay.transactionhistory.screen.TransactionHistoryFragment
import com.valriza.pocketpay.transactionticket.TransactionTicketBottomSheet.TypeTicket
import com.valriza.pocketpay.utils.FormatUtils
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.HashMap

/**
 * The binding supplies every map key. typeTicket decides which rows fit the money's direction.
 * fromTransaction is read only by the pending (status 4) visibility rules.
 */
class TicketViewCoordinator(
    val userTransaction: UserTransaction,
    val typeTicket: TypeTicket,
    val fromTransaction: Boolean,
    val binding: LayoutTransactionTicketBinding,
) {

    /**
     * Reassigned to a new HashMap on every visibility call, so a map returned earlier is not
     * changed by a later call.
     */
    var elementsMap: HashMap<View, Boolean>? = null
    /**
     * Rebuilt from empty on each getElementsValue call. Views that get no value are simply absent,
     * not mapped to an empty string.
     */
    var elementsValuesMap: HashMap<View, SpannableString>? = null
    /**
     * Scratch holder shared by every step of getElementsValue. It starts as "--" and afterwards
     * holds the last text written, which is always the reaction title.
     */
    var spannableString: SpannableString
    /**
     * Day-month-year with 24-hour time, formatted in the device's default time zone and locale.
     */
    private val format = SimpleDateFormat("dd-MM-yyyy HH:mm")

    init {
        spannableString = SpannableString("--")
    }

    // Picks which ticket views are visible for the transaction status code
    fun getVisibleElementsMap(): HashMap<View, Boolean> {
        // Status 3 and 6 share the canceled set. Any unlisted code falls back to the paid set, so
        // an unknown status still gets a full map.
        return when(userTransaction.status) {
            0 -> getPaidElements()
            1 -> getPendingCashOutElements()
            2 -> getPendingDepositElements()
            3 -> getCanceledElements()
            4 -> getPendingElements()
            5 -> getRejectedElements()
            6 -> getCanceledElements()
            else -> getPaidElements()
        }
    }

    /**
     * Folio is hidden and status, date, fee and comment are shown. For CASH_OUT, ATM_CASH_OUT and
     * RECEIVED the destination row replaces the account row. Bank, reference, tracking, ATM,
     * cancel and reject/pay stay hidden.
     */
    private fun getRejectedElements(): HashMap<View, Boolean> {
        elementsMap = HashMap()
        if (userTransaction.idTransaction != null) {
            elementsMap?.set(binding.gFolio, false)
        } else {
            elementsMap?.set(binding.gFolio, false)
        }
        elementsMap?.set(binding.llStatus, true)
        if(typeTicket == TypeTicket.CASH_OUT || typeTicket == TypeTicket.ATM_CASH_OUT || typeTicket == TypeTicket.RECEIVED) {
            elementsMap?.set(binding.llAccount, false)
            elementsMap?.set(binding.llDestination, true)
        } else {
            elementsMap?.set(binding.llAccount, true)
            elementsMap?.set(binding.llDestination, false)
        }
        elementsMap?.set(binding.gDate, true)
        elementsMap?.set(binding.gFee, true)
        elementsMap?.set(binding.llBank, false)
        elementsMap?.set(binding.llReference, false)
        elementsMap?.set(binding.llTrackingKey, false)
        elementsMap?.set(binding.llAtm, false)
        elementsMap?.set(binding.btnCancel, false)
        elementsMap?.set(binding.llComment, true)
        elementsMap?.set(binding.groupRejectPay, false)
        return elementsMap!!
    }

    /**
     * Produces the same set as the rejected and pending-deposit builders. Only the status code
     * routes here.
     */
    private fun getCanceledElements(): HashMap<View, Boolean> {
        elementsMap = HashMap()
        if (userTransaction.idTransaction != null) {
            elementsMap?.set(binding.gFolio, false)
        } else {
            elementsMap?.set(binding.gFolio, false)
        }
        elementsMap?.set(binding.llStatus, true)
        if(typeTicket == TypeTicket.CASH_OUT || typeTicket == TypeTicket.ATM_CASH_OUT || typeTicket == TypeTicket.RECEIVED) {
            elementsMap?.set(binding.llAccount, false)
            elementsMap?.set(binding.llDestination, true)
        } else {
            elementsMap?.set(binding.llAccount, true)
            elementsMap?.set(binding.llDestination, false)
        }
        elementsMap?.set(binding.gDate, true)
        elementsMap?.set(binding.gFee, true)
        elementsMap?.set(binding.llBank, false)
        elementsMap?.set(binding.llReference, false)
        elementsMap?.set(binding.llTrackingKey, false)
        elementsMap?.set(binding.llAtm, false)
        elementsMap?.set(binding.btnCancel, false)
        elementsMap?.set(binding.llComment, true)
        elementsMap?.set(binding.groupRejectPay, false)
        return elementsMap!!
    }

    /**
     * The only builder that can show the ATM row or the bank, reference and tracking rows. Every
     * step writes into the same map, so a later step overrides an earlier one.
     */
    private fun getPaidElements(): HashMap<View, Boolean> {
        elementsMap = HashMap()
        if (userTransaction.idTransaction != null) {
            elementsMap?.set(binding.gFolio, false)
        } else {
            elementsMap?.set(binding.gFolio, false)
        }
        elementsMap?.set(binding.llStatus, true)
        // ATM_CASH_OUT is left out here on purpose. It lands in the else branch and is then
        // corrected by the check below.
        if(typeTicket == TypeTicket.CASH_OUT || typeTicket == TypeTicket.RECEIVED) {
            elementsMap?.set(binding.llAccount, false)
            elementsMap?.set(binding.llDestination, true)
        } else {
            elementsMap?.set(binding.llAccount, true)
            elementsMap?.set(binding.llDestination, false)
        }
        // Must run after the branch above, which set the account row visible for ATM_CASH_OUT.
        // This hides both rows, so an ATM withdrawal shows neither account nor destination.
        if (typeTicket == TypeTicket.ATM_CASH_OUT) {
            elementsMap?.set(binding.llAccount, false)
            elementsMap?.set(binding.llDestination, false)
        }
        elementsMap?.set(binding.gDate, true)
        elementsMap?.set(binding.gFee, true)
        elementsMap?.set(binding.btnCancel, false)
        elementsMap?.set(binding.llComment, true)
        if (typeTicket == TypeTicket.ATM_CASH_OUT) {
            elementsMap?.set(binding.llAtm, true)
        } else {
            elementsMap?.set(binding.llAtm, false)
        }
        elementsMap?.set(binding.groupRejectPay, false)
        // Runs last so it can override the direction rules. Example: a SENT ticket with deposit
        // info first gets account shown and destination hidden, then destination is turned back
        // on, so both rows are shown.
        if (userTransaction.sentDepositInfo != null) {
            elementsMap?.set(binding.llBank, true)
            elementsMap?.set(binding.llReference, true)
            elementsMap?.set(binding.llTrackingKey, true)
            if (typeTicket == TypeTicket.SENT) {
                elementsMap?.set(binding.llDestination, true)
            }
        }
        return elementsMap!!
    }

    /**
     * Used for status 4. Example: a RECEIVED ticket opened with fromTransaction true hides date
     * and fee, while the same ticket with fromTransaction false shows them. Only SENT tickets get
     * the reject/pay group.
     */
    private fun getPendingElements(): HashMap<View, Boolean> {
        elementsMap = HashMap()
        if (userTransaction.idTransaction != null) {
            elementsMap?.set(binding.gFolio, false)
        } else {
            elementsMap?.set(binding.gFolio, false)
        }
        elementsMap?.set(binding.llStatus, true)
        if(typeTicket == TypeTicket.CASH_OUT || typeTicket == TypeTicket.ATM_CASH_OUT || typeTicket == TypeTicket.RECEIVED) {
            elementsMap?.set(binding.llAccount, false)
            elementsMap?.set(binding.llDestination, true)
        } else {
            elementsMap?.set(binding.llAccount, true)
            elementsMap?.set(binding.llDestination, false)
        }
        if (fromTransaction && typeTicket == TypeTicket.RECEIVED) {
            elementsMap?.set(binding.gDate, false)
            elementsMap?.set(binding.gFee, false)
        } else {
            elementsMap?.set(binding.gDate, true)
            elementsMap?.set(binding.gFee, true)
        }
        elementsMap?.set(binding.llBank, false)
        elementsMap?.set(binding.llReference, false)
        elementsMap?.set(binding.llTrackingKey, false)
        elementsMap?.set(binding.llAtm, false)
        elementsMap?.set(binding.btnCancel, false)
        elementsMap?.set(binding.llComment, true)
        if (typeTicket == TypeTicket.SENT) {
            elementsMap?.set(binding.groupRejectPay, true)
        } else {
            elementsMap?.set(binding.groupRejectPay, false)
        }
        return elementsMap!!
    }

    /**
     * Used for status 2. Apart from the routing it matches the rejected and canceled sets view for
     * view.
     */
    private fun getPendingDepositElements(): HashMap<View, Boolean> {
        elementsMap = HashMap()
        if (userTransaction.idTransaction != null) {
            elementsMap?.set(binding.gFolio, false)
        } else {
            elementsMap?.set(binding.gFolio, false)
        }
        elementsMap?.set(binding.llStatus, true)
        if(typeTicket == TypeTicket.CASH_OUT || typeTicket == TypeTicket.ATM_CASH_OUT || typeTicket == TypeTicket.RECEIVED) {
            elementsMap?.set(binding.llAccount, false)
            elementsMap?.set(binding.llDestination, true)
        } else {
            elementsMap?.set(binding.llAccount, true)
            elementsMap?.set(binding.llDestination, false)
        }
        elementsMap?.set(binding.gDate, true)
        elementsMap?.set(binding.gFee, true)
        elementsMap?.set(binding.llBank, false)
        elementsMap?.set(binding.llReference, false)
        elementsMap?.set(binding.llTrackingKey, false)
        elementsMap?.set(binding.llAtm, false)
        elementsMap?.set(binding.btnCancel, false)
        elementsMap?.set(binding.llComment, true)
        elementsMap?.set(binding.groupRejectPay, false)
        return elementsMap!!
    }

    /**
     * Used for status 1. It is the only builder that shows the cancel button.
     */
    private fun getPendingCashOutElements(): HashMap<View, Boolean> {
        elementsMap = HashMap()
        if (userTransaction.idTransaction != null) {
            elementsMap?.set(binding.gFolio, false)
        } else {
            elementsMap?.set(binding.gFolio, false)
        }
        elementsMap?.set(binding.llStatus, true)
        if(typeTicket == TypeTicket.CASH_OUT || typeTicket == TypeTicket.ATM_CASH_OUT || typeTicket == TypeTicket.RECEIVED) {
            elementsMap?.set(binding.llAccount, false)
            elementsMap?.set(binding.llDestination, true)
        } else {
            elementsMap?.set(binding.llAccount, true)
            elementsMap?.set(binding.llDestination, false)
        }
        elementsMap?.set(binding.gDate, true)
        elementsMap?.set(binding.gFee, true)
        elementsMap?.set(binding.llBank, false)
        elementsMap?.set(binding.llReference, false)
        elementsMap?.set(binding.llTrackingKey, false)
        elementsMap?.set(binding.llAtm, false)
        elementsMap?.set(binding.btnCancel, true)
        elementsMap?.set(binding.llComment, true)
        elementsMap?.set(binding.groupRejectPay, false)
        return elementsMap!!
    }

    /**
     * Fills values in a fixed order. tvStatus, tvName and tvDestination can be written several
     * times, and the last write wins.
     */
    fun getElementsValue(context: Context): HashMap<View, SpannableString> {
        elementsValuesMap = HashMap()
        if (userTransaction.idTransaction != null) {
            spannableString = SpannableString(userTransaction.idTransaction)
            elementsValuesMap?.set(binding.tvFolio, spannableString)
        }
        // Commas and dollar signs are stripped before parsing. Example: "$1,250.50" becomes
        // "1250.50". Any other non-numeric text, or an empty result, makes BigDecimal throw
        // NumberFormatException.
        val amount = userTransaction.amount
        if (amount != null) {
            spannableString =
                SpannableString(
                    FormatUtils.formatMoney(
                        BigDecimal(amount.replace(",", "").replace("$", ""))
                    )
                )
            elementsValuesMap?.set(binding.tvAmount, spannableString)
        }
        if (userTransaction.displayName != null) {
            spannableString = SpannableString(userTransaction.displayName)
            elementsValuesMap?.set(binding.tvName, spannableString)
        }
        // A non-empty url takes precedence, and comments are shown only when there is no url.
        if (userTransaction.url.isNotEmpty()) {
            spannableString =
                SpannableString(context.getString(R.string.get_it_here, userTransaction.url))
            elementsValuesMap?.set(binding.tvComment, spannableString)
        } else if (userTransaction.comments != null) {
            spannableString = SpannableString(userTransaction.comments)
            elementsValuesMap?.set(binding.tvComment, spannableString)
        }
        // The status text resource comes from the transaction itself. SENT tickets ask for the
        // SENT history wording and every other ticket type asks for RECEIVED.
        val statStringId = userTransaction.getStringStat(when(typeTicket) {
            TypeTicket.SENT -> TransactionHistoryFragment.TransactionHistoryType.SENT
            else -> TransactionHistoryFragment.TransactionHistoryType.RECEIVED
        })
        spannableString = SpannableString(context.getString(statStringId))
        elementsValuesMap?.set(binding.tvStatus, spannableString)
        // Group transactions show the group name in the account row instead of card or balance
        // details.
        if (userTransaction.transactionType == "group") {
            spannableString = SpannableString(userTransaction.groupName)
            elementsValuesMap?.set(binding.tvAccount, spannableString)
        } else {
            // A null brand shows the balance label. Otherwise brand and last four are joined with
            // " - ", e.g. "Visa - 1234", or the no-info label when both are empty or last four is
            // missing.
            spannableString = SpannableString(if (userTransaction.cardBrand == null) "Saldo - Swap" else "${userTransaction.cardBrand} - ${userTransaction.cardLast4}")
            if (spannableString == SpannableString(" - ") || userTransaction.cardBrand != null && userTransaction.cardLast4 == null) {
                spannableString = SpannableString("Sin info")
            }
            elementsValuesMap?.set(binding.tvAccount, spannableString)
        }
        // Left unset when timePass is null, so the date view gets no entry.
        if (userTransaction.timePass != null) {
            spannableString = SpannableString(format.format(userTransaction.timePass))
            elementsValuesMap?.set(binding.tvDate, spannableString)
        }
        // Unlike amount, fee is passed straight to formatCurrency without stripping characters or
        // parsing into BigDecimal.
        val fee = userTransaction.fee
        if (fee != null) {
            spannableString = SpannableString(FormatUtils.formatCurrency(fee))
            elementsValuesMap?.set(binding.tvFee, spannableString)
        }
        // All four deposit fields are copied as they are. The CASH_OUT and RECEIVED rules below
        // can still replace tvDestination.
        if (userTransaction.sentDepositInfo != null) {
            spannableString = SpannableString(userTransaction.sentDepositInfo!!.account)
            elementsValuesMap?.set(binding.tvDestination, spannableString)
            spannableString = SpannableString(userTransaction.sentDepositInfo!!.bank)
            elementsValuesMap?.set(binding.tvBank, spannableString)
            spannableString = SpannableString(userTransaction.sentDepositInfo!!.reference)
            elementsValuesMap?.set(binding.tvReference, spannableString)
            spannableString = SpannableString(userTransaction.sentDepositInfo!!.tracking)
            elementsValuesMap?.set(binding.tvTrackingKey, spannableString)
        } else if (userTransaction.status == 4) {
            when (typeTicket) {
                TypeTicket.CASH_OUT -> {
                    spannableString = SpannableString(context.getString(R.string.in_process))
                    elementsValuesMap?.set(binding.tvStatus, spannableString)
                }
                TypeTicket.RECEIVED -> {
                    spannableString = SpannableString("${userTransaction.displayName} aún no ha pagado")
                    elementsValuesMap?.set(binding.tvStatus, spannableString)
                }
                TypeTicket.ATM_CASH_OUT -> {
                    spannableString = SpannableString(context.getString(R.string.swap_balance))
                    elementsValuesMap?.set(binding.tvDestination, spannableString)
                    spannableString = SpannableString("${userTransaction.displayName} aún no ha pagado")
                    elementsValuesMap?.set(binding.tvStatus, spannableString)
                }
                else -> {}
            }
        }
        // Placed after the deposit and status-4 steps, so for every CASH_OUT ticket the name row
        // shows the fixed balance phrase and the destination row shows the display name, whatever
        // was written before.
        if (typeTicket == TypeTicket.CASH_OUT) {
            spannableString = SpannableString("de tu Saldo Swap")
            elementsValuesMap?.set(binding.tvName, spannableString)
            spannableString = SpannableString(userTransaction.displayName)
            elementsValuesMap?.set(binding.tvDestination, spannableString)
        }
        // Overrides any earlier destination for RECEIVED tickets, deposit account included, with
        // the balance label.
        if (typeTicket == TypeTicket.RECEIVED) {
            spannableString = SpannableString(context.getString(R.string.swap_balance))
            elementsValuesMap?.set(binding.tvDestination, spannableString)
        }
        // Both values are required, so a code without a password fills neither ATM row.
        if (userTransaction.code != null && userTransaction.password != null) {
            spannableString = SpannableString(userTransaction.code)
            elementsValuesMap?.set(binding.tvAtmNum, spannableString)
            spannableString = SpannableString(userTransaction.password)
            elementsValuesMap?.set(binding.tvAtmPassword, spannableString)
        }
        // SENT tickets put the display name into the reaction_was template. Other types pick
        // between two fixed labels by hasReaction.
        if (typeTicket == TypeTicket.SENT) {
            spannableString = SpannableString(
                String.format(
                    context.getString(R.string.reaction_was),
                    userTransaction.displayName
                )
            )
            elementsValuesMap?.set(binding.reactionTitle, spannableString)
        }
        else {
            if (userTransaction.hasReaction) {
                spannableString = SpannableString(context.getString(R.string.your_reaction_was))
                elementsValuesMap?.set(binding.reactionTitle, spannableString)
            } else {
                spannableString = SpannableString(context.getString(R.string.reaction))
                elementsValuesMap?.set(binding.reactionTitle, spannableString)
            }
        }
        return elementsValuesMap!!
    }

    companion object {
        const val GROUP_REACTIONS = 999999
    }
}
