/*
 * Shows a full-height bottom sheet that lists a group's or a one-to-one chat's transactions,
 * newest first, with a date header before each run of same-day entries. newInstance fills the
 * lateinit state before the fragment is shown, and onCreateDialog reads that state through
 * setupViews once the sheet's container can be found. setupViews builds the mixed
 * header/transaction list, hands it to GroupTransactionsAdapter and logs an analytics event tagged
 * by chat type and source tab. The sheet opens expanded with a zero peek height, and a callback
 * turns any collapse into hide and then dismissal.
 */
package com.valriza.pocketpay.swapgroup.presentation.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.core.navigation.NavigationBottomSheet
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.DialogGroupTransactionsBinding
import com.valriza.pocketpay.swapgroup.model.UserChatInfo
import com.valriza.pocketpay.swapgroup.presentation.adapter.GroupTransactionsAdapter
import com.valriza.pocketpay.transaction.GroupTransaction
import com.valriza.pocketpay.utils.DateUtils
import com.valriza.pocketpay.utils.FormatUtils
import com.valriza.pocketpay.utils.ScreenUtils
import com.valriza.pocketpay.utils.extension.gone
import java.math.BigDecimal

class GroupTransactionsBottomSheetDialog : NavigationBottomSheet() {

    /**
     * Written only as STATE_EXPANDED just before it is applied to the behavior.
     */
    private var lastState: Int? = null
    lateinit var dialog : BottomSheetDialog
    private lateinit var dialogView: View
    private var _binding : DialogGroupTransactionsBinding? = null
    /**
     * Throws if read before onCreateDialog inflates the view or after onDestroyView clears it.
     */
    private val binding: DialogGroupTransactionsBinding get() = _binding!!
    private var adapter: GroupTransactionsAdapter? = null
    /**
     * Holds String date headers and GroupTransaction items interleaved, in display order, and is
     * passed to the adapter as is.
     */
    private val transactionsWithHeaders = arrayListOf<Any>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DialogGroupTransactionsBinding.inflate(
            LayoutInflater.from(
                requireContext()
            )
        )
        dialog = BottomSheetDialog(requireContext(), theme)
        dialogView = binding.root
        // The sheet is 14dp shorter than the display: if convertDpToPixel gives 42 for 14dp, a
        // 2000 px display yields 1958 px. The !! throws when the fragment has no activity.
        val screenHeight = activity?.windowManager?.defaultDisplay?.height
        val heightPixels =
            screenHeight!! - ScreenUtils.convertDpToPixel(14f,requireContext())

        dialog.setContentView(
            dialogView,
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                heightPixels.toInt()
            )
        )
        // design_bottom_sheet and its behavior are configured only once layout has happened,
        // either right away or on the first layout change below.
        if (ViewCompat.isLaidOut(dialogView) && !dialogView.isLayoutRequested) {
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheet)
            lastState = BottomSheetBehavior.STATE_EXPANDED
            behavior.state = lastState!!
            // With zero peek height, the collapsed state leaves nothing visible, so the callback
            // below hides and dismisses instead.
            behavior.peekHeight = 0
            behavior.setBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // React to state change
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        // Dragging down to collapsed moves the sheet on to hidden, which the next
                        // branch turns into a dismissal.
                        behavior.state = BottomSheetBehavior.STATE_HIDDEN
                    }else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        onDismiss(dialog)

                    }
                }
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }

            })
            setupViews()
        } else {
            dialogView.addOnLayoutChangeListener(object :
                View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing the listener makes the setup run once; otherwise each relayout
                    // would call setupViews again and append the whole list a second time.
                    view.removeOnLayoutChangeListener(this)
                    val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)!!
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    lastState = BottomSheetBehavior.STATE_EXPANDED
                    behavior.state = lastState!!
                    behavior.peekHeight = 0
                    behavior.setBottomSheetCallback(object :
                        BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            // React to state change
                            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                                behavior.state = BottomSheetBehavior.STATE_HIDDEN
                            }else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                                onDismiss(dialog)

                            }
                        }
                        override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        }
                    })
                    setupViews()
                }
            })
        }
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the view hierarchy is not held after the view is destroyed.
        _binding = null
    }

    override fun getScreen(): ScreenEvent = GroupTransactionsBottomSheetDialogName
    override fun getTheme(): Int {
        return com.valriza.pocketpay.R.style.BottomSheetDialogTheme

    }

    /**
     * Set only by newInstance; reading them on an instance built another way throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var transactions: ArrayList<GroupTransaction>
    private lateinit var balance: BigDecimal
    private var groupId: String? = null
    private var user: UserChatInfo? = null
    private lateinit var source: String

    private fun setupViews() {
        createTransactionsWithHeaders()
        adapter = GroupTransactionsAdapter(transactionsWithHeaders)
        binding.rvTransactions.adapter = adapter

        // A non-null user means a one-to-one chat, so the title names that person and the group
        // balance line is hidden.
        if (user != null) {
            binding.tvDescription.gone()
            binding.tvTitle.text = "Pagos con ${user!!.firstName} ${user!!.lastName}"
            AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ViewGroupPayments, Bundle().apply {
                putString("chat_type", "single")
                putString("source", source)
            })
        } else {
            binding.tvDescription.text = "Saldo del Grupo: " + FormatUtils.formatMoneyWithCentsSuperscript(balance)
            AnalyticsEvents.LogEvent(AnalyticsEvents.Event.ViewGroupPayments, Bundle().apply {
                putString("chat_type", "group")
                putString("source", source)
            })
        }
    }

    private fun createTransactionsWithHeaders() {
        // Sorts the caller's list in place, because newInstance stores the same ArrayList
        // reference.
        if (transactions.size > 1)
            transactions.sortByDescending { it.createdAt }
        // The empty start value marks that no header has been added yet.
        var lastDate = ""
        for (transaction in transactions) {
            if (lastDate == "") {
                lastDate = DateUtils.getDateForGroupTransactions(transaction.createdAt)
                transactionsWithHeaders.add(lastDate)
                transactionsWithHeaders.add(transaction)
            } else {
                val newDate = DateUtils.getDateForGroupTransactions(transaction.createdAt)

                // Example: A and B on one day and C on an earlier day yield [dateAB, A, B, dateC,
                // C].
                if (lastDate == newDate) {
                    transactionsWithHeaders.add(transaction)
                } else {
                    lastDate = newDate
                    transactionsWithHeaders.add(lastDate)
                    transactionsWithHeaders.add(transaction)
                }



            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(transactions: ArrayList<GroupTransaction>,
                        balance: BigDecimal,
                        groupId: String? = null,
                        user: UserChatInfo? = null,
                        tabSelected: String
        ) =
            GroupTransactionsBottomSheetDialog().apply {
                this.transactions = transactions
                this.balance = balance
                this.groupId = groupId
                this.user = user
                this.source = tabSelected
            }
    }
}
