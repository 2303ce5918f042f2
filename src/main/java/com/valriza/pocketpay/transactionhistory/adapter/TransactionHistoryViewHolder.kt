/*
 * Renders one transaction row: avatar, formatted amount, a relative time label, name, status text
 * and colour, and an optional reaction emoji. bindWith rewrites every view on each call because
 * the holder is recycled across rows. The status label depends on the history type that the
 * adapter passes in.
 */
package com.valriza.pocketpay.transactionhistory.adapter

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.parse.model.UserTransaction
import com.valriza.pocketpay.databinding.ItemTrasanctionBinding
import com.valriza.pocketpay.transactionhistory.screen.TransactionHistoryFragment
import com.valriza.pocketpay.transactionticket.StatusColorConfigurator
import com.valriza.pocketpay.utils.FormatUtils
import com.valriza.pocketpay.utils.extension.appendEmoji
import com.valriza.pocketpay.utils.extension.isEmojiCompatible
import com.squareup.picasso.Picasso
import java.math.BigDecimal
import java.util.Calendar

class TransactionHistoryViewHolder(val binding: ItemTrasanctionBinding, var showEmoji: Boolean) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun with(binding: ItemTrasanctionBinding, showEmoji: Boolean): TransactionHistoryViewHolder {
            return TransactionHistoryViewHolder(binding, showEmoji)
        }
    }

    fun bindWith(userTransaction: UserTransaction, summarytType: TransactionHistoryFragment.TransactionHistoryType) {
        // An empty or null image link loads the bundled no-avatar drawable, so both branches use
        // the same crop, size and placeholder.
        if (TextUtils.isEmpty(userTransaction.userImage)) {
            Picasso.get().load(R.drawable.no_avatar)
                    .centerCrop().resizeDimen(R.dimen.size_pic_transaction, R.dimen.size_pic_transaction)
                    .placeholder(R.drawable.no_avatar).into(binding.imageUser)
        } else {
            Picasso.get().load(userTransaction.userImage)
                    .centerCrop().resizeDimen(R.dimen.size_pic_transaction, R.dimen.size_pic_transaction)
                    .placeholder(R.drawable.no_avatar).into(binding.imageUser)
        }

        binding.textAmount.text = FormatUtils.formatMoney(BigDecimal(userTransaction.amount))

        val timePass = userTransaction.timePass

        val calPass = Calendar.getInstance()
        // timePass must be non-null here, because a null value throws before any text is set.
        calPass.time = timePass!!
        val calNow = Calendar.getInstance()
        val dayPass = calPass.get(Calendar.DAY_OF_YEAR)
        val dayNow = calNow.get(Calendar.DAY_OF_YEAR)
        val yearPass = calPass.get(Calendar.YEAR)
        val yearNow = calNow.get(Calendar.YEAR)
        val timeDes: String?
        if (yearPass == yearNow) {
            if (dayPass == dayNow) {
                timeDes = binding.imageUser.context.getString(R.string.today_at

                ) + " " + FormatUtils.formatDate(timePass, "HH:mm")
            } else if (dayPass > dayNow - 7) {
                if (dayPass == dayNow - 1) {
                    timeDes = binding.imageUser.context.getString(R.string.yesterday_at

                    ) + " " + FormatUtils.formatDate(timePass, "HH:mm")
                } else {
                    timeDes = FormatUtils.formatDate(timePass, "EEEE,") + " " +
                            binding.imageUser.context.getString(R.string.at

                            ) + " " + FormatUtils.formatDate(timePass, "HH:mm")
                }
            } else {
                timeDes = FormatUtils.formatDate(timePass, "EEEE, dd MMM yy") + " " +
                        binding.imageUser.context.getString(R.string.at

                        ) + " " + FormatUtils.formatDate(timePass, "HH:mm")
            }
        } else {
            timeDes = FormatUtils.formatDate(timePass, "EEEE, dd MMM yy") + " " +
                    binding.imageUser.context.getString(R.string.at

                    ) + " " + FormatUtils.formatDate(timePass, "HH:mm")
        }

        calNow.add(Calendar.WEEK_OF_MONTH, -1)

        binding.textDescriptionTime.text = timeDes

        binding.textUserName.text = userTransaction.displayName
        // The string resource id comes from the transaction for the given history type, and the
        // colour resource comes from its status.
        binding.textStatus.text = binding.textStatus.context.getString(userTransaction.getStringStat(summarytType))

        binding.textStatus.setTextColor(ContextCompat.getColor(binding.textStatus.context,
                StatusColorConfigurator.getStatusColor(userTransaction.status)))

        // The emoji text is cleared in both branches because appendEmoji adds to any existing text
        // and a recycled row may still hold an earlier emoji. emoji must be non-null whenever
        // hasReaction is true and emojis are shown.
        if(showEmoji && userTransaction.hasReaction && isEmojiCompatible()){
            binding.txtEmoji.text = ""
            binding.txtEmoji.visibility = View.VISIBLE
            binding.txtEmoji.appendEmoji(userTransaction.emoji!!)
        }else {
            binding.txtEmoji.text = ""
            binding.txtEmoji.visibility = View.GONE
        }
    }
}
