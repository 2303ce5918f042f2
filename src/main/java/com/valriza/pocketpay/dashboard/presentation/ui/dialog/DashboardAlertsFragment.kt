/*
 * Shows one dashboard alert as an embedded screen: createInstance stores the alert, onCreateView
 * inflates the layout, and onViewCreated fills the icon, HTML message and optional background
 * color from it.
 */
package com.valriza.pocketpay.dashboard.presentation.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.valriza.pocketpay.R
import com.valriza.pocketpay.core.navigation.EmbebedFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.dashboard.presentation.ui.alerts.DashboardAlert

class DashboardAlertsFragment : EmbebedFragment() {
    /**
     * Assigned only by createInstance, not through arguments; if it is unset, setupViews leaves
     * the inflated layout untouched.
     */
    private lateinit var dashboardAlert: DashboardAlert

    override fun getScreen(): ScreenEvent = DashboardAlertsFragmentName

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_dashboard_alerts, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
    }

    private fun setupViews() {
        // Guards against reading the lateinit property before assignment, which would throw.
        if (::dashboardAlert.isInitialized) {
            requireView().findViewById<AppCompatTextView>(R.id.tv_emoji)
                .text = dashboardAlert.icon
            // The message is parsed as HTML, so tags like bold render styled rather than as
            // literal text.
            requireView().findViewById<AppCompatTextView>(R.id.tv_alert)
                .text = Html.fromHtml(dashboardAlert.message, Html.FROM_HTML_MODE_LEGACY)

            val background = dashboardAlert.background
            // Color.parseColor accepts forms like "#RRGGBB" and throws IllegalArgumentException on
            // anything it cannot parse.
            if (background != null) {
                requireView().findViewById<LinearLayout>(R.id.ll_background)
                    .setBackgroundColor(Color.parseColor(background))
            }
        }
    }

    companion object {
        @JvmStatic
        fun createInstance(alert: DashboardAlert) = DashboardAlertsFragment().apply{
            dashboardAlert = alert
        }
    }
}
