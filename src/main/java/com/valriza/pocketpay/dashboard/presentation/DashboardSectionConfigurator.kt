/*
 * Turns a list of dashboard sections into a vertical stack of fragments inside the given
 * LinearLayout, with one FrameLayout host per shown section, in list order. configure either
 * builds at once, when the container has been laid out and has no layout pending, or hands the
 * same build to a one-shot layout listener on the container. Each host gets a fresh view id, a
 * fragment transaction targets that id, and the host is then added to the container. The context,
 * container and fragment manager passed to the constructor are shared by every build.
 */
package com.valriza.pocketpay.dashboard.presentation

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager

import com.valriza.pocketpay.dashboard.data.model.DashboardResponse
import com.valriza.pocketpay.dashboard.model.MainActionDashboard
import com.valriza.pocketpay.dashboard.model.Sections
import com.valriza.pocketpay.dashboard.model.TipDashboard
import com.valriza.pocketpay.dashboard.model.TransactionDashboard
import com.valriza.pocketpay.dashboard.model.WalletDashboardItem
import com.valriza.pocketpay.dashboard.presentation.ui.dialog.DashboardAlertsFragment
import com.valriza.pocketpay.dashboard.presentation.ui.fragment.FrequentsFragment
import com.valriza.pocketpay.dashboard.presentation.ui.fragment.HeaderFragment
import com.valriza.pocketpay.dashboard.presentation.ui.fragment.MainActionsFragment
import com.valriza.pocketpay.dashboard.presentation.ui.fragment.TipsFragment
import com.valriza.pocketpay.dashboard.presentation.ui.fragment.TransactionsFragment
import com.valriza.pocketpay.dashboard.presentation.ui.fragment.WalletFragment

/**
 * Holds no state besides the three constructor values, so configure may be called more than once;
 * each build clears the container's child views before adding new hosts.
 */
class DashboardSectionConfigurator(
    private val context: Context,
    private val container: LinearLayout,
    private val fragmentManager: FragmentManager
) {
    /**
     * Rebuilds the dashboard from sections, whose order becomes the top-to-bottom order of the
     * hosts, and an empty list leaves the container with no children. Example: GREETINGS, then
     * MAIN_ACTIONS with an empty actions list, then TRANSACTIONS yields two hosts, header above
     * transactions, because the empty action list is skipped.
     */
    fun configure(sections: List<DashboardResponse>) {

        // Both checks must hold to build now: isLaidOut is true once the container has been
        // through at least one layout, and isLayoutRequested is false when no new layout pass is
        // queued.
        if (ViewCompat.isLaidOut(container) && !container.isLayoutRequested) {
            // Drops hosts from any earlier build so sections are not stacked twice.
            container.removeAllViews()
            for (section in sections) {
                // Section kinds not matched below fall into the empty else branch and produce no
                // host.
                when (section.header.section) {
                    Sections.GREETINGS -> {
                        // A new FrameLayout per section, with an id from generateViewId, gives
                        // each fragment its own target, so two sections of the same kind still get
                        // separate hosts.
                        val containerView = FrameLayout(context)
                        containerView.id = View.generateViewId()
                        val headerFragment = HeaderFragment.newInstance()
                        // commit only schedules the transaction on the main thread, and the host
                        // is added to the container right after, so the view with this id is in
                        // the hierarchy when the fragment manager runs the replace.
                        fragmentManager.beginTransaction()
                            .replace(containerView.id, headerFragment)
                            .commit()

                        // Hosts are appended, so a section's position equals its order among the
                        // shown sections of the list.
                        container.addView(containerView)
                    }

                    Sections.WALLET -> {
                        val containerView = FrameLayout(context)
                        containerView.id = View.generateViewId()

                        // The cast requires walletTypes to be a non-null ArrayList; a null value
                        // or another List implementation makes the cast throw and ends the build
                        // at this section.
                        val walletFragment =
                            WalletFragment.newInstance(section.walletTypes as ArrayList<WalletDashboardItem>)
                        fragmentManager.beginTransaction()
                            .replace(containerView.id, walletFragment)
                            .commit()

                        container.addView(containerView)
                    }

                    Sections.MAIN_ACTIONS -> {
                        // Main actions get a host only when the list has at least one entry; null
                        // or empty leaves the section out entirely.
                        if (!section.actions.isNullOrEmpty()) {

                            val containerView = FrameLayout(context)
                            containerView.id = View.generateViewId()

                            val mainActionsFragment =
                                MainActionsFragment.newInstance(section.actions as ArrayList<MainActionDashboard>)
                            fragmentManager.beginTransaction()
                                .replace(containerView.id, mainActionsFragment)
                                .commit()

                            container.addView(containerView)
                        }
                    }

                    Sections.TRANSACTIONS -> {
                        val containerView = FrameLayout(context)
                        containerView.id = View.generateViewId()
                        // Unlike the other list casts, this one is to a nullable type, so a null
                        // itemsTransaction reaches the fragment instead of throwing.
                        val transactionsFragment = TransactionsFragment.newInstance(
                            section.header.title,
                            section.header.feature,
                            section.itemsTransaction as ArrayList<TransactionDashboard>?
                        )
                        fragmentManager.beginTransaction()
                            .replace(containerView.id, transactionsFragment)
                            .commit()

                        container.addView(containerView)
                    }

                    Sections.CONTACTS -> {
                        val containerView = FrameLayout(context)
                        containerView.id = View.generateViewId()

                        // Passes the header title and noFrequentsText; this section's fragment
                        // receives no item list.
                        val frequentsFragment = FrequentsFragment.newInstance(
                            section.header.title,
                            section.noFrequentsText
                        )
                        fragmentManager.beginTransaction()
                            .replace(containerView.id, frequentsFragment)
                            .commit()

                        container.addView(containerView)
                    }

                    Sections.TIPS -> {
                        val containerView = FrameLayout(context)
                        containerView.id = View.generateViewId()
                        // As with the wallet, itemsTip must be a non-null ArrayList or the cast
                        // throws.
                        val tipsFragment = TipsFragment.newInstance(
                            section.header.title,
                            section.itemsTip as ArrayList<TipDashboard>
                        )
                        fragmentManager.beginTransaction()
                            .replace(containerView.id, tipsFragment)
                            .commit()

                        container.addView(containerView)
                    }

                    Sections.ALERTS -> {
                        // The alert host is created only when an alert is present; a null alert
                        // adds nothing to the container.
                        if (section.dashboardAlert != null) {
                            val containerView = FrameLayout(context)
                            containerView.id = View.generateViewId()

                            val newFragment =
                                DashboardAlertsFragment.createInstance(section.dashboardAlert)
                            fragmentManager.beginTransaction()
                                .replace(containerView.id, newFragment)
                                .commit()

                            container.addView(containerView)

                        }
                    }

                    else -> {

                    }
                }
            }
        } else {
            // Not laid out yet: build the sections once the next layout pass happens.
            container.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                // Receives the container's new and old bounds but uses only v, the container this
                // listener was registered on.
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Unregistering first makes the build run only on the first layout change
                    // after configure; without it every later layout change of the container would
                    // clear and rebuild the dashboard again.
                    v.removeOnLayoutChangeListener(this)
                    // Works from the sections list captured when configure was called, so a later
                    // configure call does not alter what this listener builds.
                    container.removeAllViews()
                    // This loop repeats the immediate path section for section; a change to how
                    // any section is shown must be made in both places to keep the two paths
                    // alike.
                    for (section in sections) {
                        when (section.header.section) {
                            Sections.GREETINGS -> {
                                val containerView = FrameLayout(context)
                                containerView.id = View.generateViewId()
                                val headerFragment = HeaderFragment.newInstance()
                                fragmentManager.beginTransaction()
                                    .replace(containerView.id, headerFragment)
                                    .commit()

                                container.addView(containerView)
                            }

                            Sections.WALLET -> {
                                val containerView = FrameLayout(context)
                                containerView.id = View.generateViewId()

                                val walletFragment =
                                    WalletFragment.newInstance(section.walletTypes as ArrayList<WalletDashboardItem>)
                                fragmentManager.beginTransaction()
                                    .replace(containerView.id, walletFragment)
                                    .commit()

                                container.addView(containerView)
                            }

                            Sections.MAIN_ACTIONS -> {
                                // Same rule as the immediate path: a null or empty actions list
                                // produces no host.
                                if (!section.actions.isNullOrEmpty()) {

                                    val containerView = FrameLayout(context)
                                    containerView.id = View.generateViewId()

                                    val mainActionsFragment =
                                        MainActionsFragment.newInstance(section.actions as ArrayList<MainActionDashboard>)
                                    fragmentManager.beginTransaction()
                                        .replace(containerView.id, mainActionsFragment)
                                        .commit()

                                    container.addView(containerView)
                                }
                            }

                            Sections.TRANSACTIONS -> {
                                val containerView = FrameLayout(context)
                                containerView.id = View.generateViewId()
                                // The nullable cast lets a null itemsTransaction through here as
                                // well.
                                val transactionsFragment = TransactionsFragment.newInstance(
                                    section.header.title,
                                    section.header.feature,
                                    section.itemsTransaction as ArrayList<TransactionDashboard>?
                                )
                                fragmentManager.beginTransaction()
                                    .replace(containerView.id, transactionsFragment)
                                    .commit()

                                container.addView(containerView)
                            }

                            Sections.CONTACTS -> {
                                val containerView = FrameLayout(context)
                                containerView.id = View.generateViewId()

                                val frequentsFragment = FrequentsFragment.newInstance(
                                    section.header.title,
                                    section.noFrequentsText
                                )
                                fragmentManager.beginTransaction()
                                    .replace(containerView.id, frequentsFragment)
                                    .commit()

                                container.addView(containerView)
                            }

                            Sections.TIPS -> {
                                val containerView = FrameLayout(context)
                                containerView.id = View.generateViewId()
                                // itemsTip must again be a non-null ArrayList or the deferred
                                // build throws.
                                val tipsFragment = TipsFragment.newInstance(
                                    section.header.title,
                                    section.itemsTip as ArrayList<TipDashboard>
                                )
                                fragmentManager.beginTransaction()
                                    .replace(containerView.id, tipsFragment)
                                    .commit()

                                container.addView(containerView)
                            }


                            // A null dashboardAlert is skipped here just as in the immediate path.
                            Sections.ALERTS -> {
                                if (section.dashboardAlert != null) {
                                    val containerView = FrameLayout(context)
                                    containerView.id = View.generateViewId()

                                    val newFragment =
                                        DashboardAlertsFragment.createInstance(section.dashboardAlert)
                                    fragmentManager.beginTransaction()
                                        .replace(containerView.id, newFragment)
                                        .commit()

                                    // Added after the commit is scheduled, matching the order used
                                    // in the immediate path so the host exists when the replace
                                    // runs.
                                    container.addView(containerView)

                                }
                            }

                            else -> {

                            }
                        }
                    }
                }
            })
        }
    }
}
