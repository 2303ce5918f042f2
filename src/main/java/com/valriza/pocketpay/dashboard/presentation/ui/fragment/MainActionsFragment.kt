/*
 * Builds a horizontal row of dashboard action buttons from a list of actions passed in the
 * fragment's arguments. newInstance stores the list in the argument Bundle, onCreate reads it
 * back, and onCreateView inflates one button per action into the container. A tap is routed by the
 * action's feature: a money request becomes a screen event, and the menu feature logs an analytics
 * event and opens a new-transaction dialog with that action's menu.
 */
package com.valriza.pocketpay.dashboard.presentation.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat

import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.fenbenor.FenbenorEvent
import com.valriza.pocketpay.api.fenbenor.FenbenorEvents
import com.valriza.pocketpay.core.navigation.EmbebedFragment
import com.valriza.pocketpay.dashboard.model.Features
import com.valriza.pocketpay.dashboard.model.MainActionDashboard
import com.valriza.pocketpay.databinding.FragmentMainActionsBinding
import com.valriza.pocketpay.utils.ScreenUtils

import org.koin.android.ext.android.inject

/**
 * A simple [Fragment] subclass.
 * Use the [MainActionsFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class MainActionsFragment : EmbebedFragment() {

  companion object {
    val PARAM_ACTIONS = "PARAM_ACTIONS"

    @JvmStatic
    fun newInstance(actions: ArrayList<MainActionDashboard>) =
      MainActionsFragment().apply {
        arguments = Bundle().apply {
          putSerializable(PARAM_ACTIONS, actions)
        }
      }
  }

  private var _binding: FragmentMainActionsBinding? = null
  private val binding get() = _binding!!

  lateinit var actions: List<MainActionDashboard>

  private val fenbenorEvent: FenbenorEvent by inject()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Instances must be created through newInstance. Without arguments, actions stays
    // uninitialised and setupViews throws when it reads the list.
    arguments?.let {
      @Suppress("UNCHECKED_CAST")
      actions = it.getSerializable(PARAM_ACTIONS) as ArrayList<MainActionDashboard>
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    _binding = FragmentMainActionsBinding.inflate(inflater, container, false)
    // Buttons are added while the view is created, so every recreated view is built again from the
    // actions list.
    setupViews()
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  private fun setupViews() {
    actions.forEachIndexed { index, mainAction ->
      val drawable = requireContext().getDrawable(mainAction.getIcon)!!
      DrawableCompat.setTint(drawable, Color.WHITE)
      // Every button gets the same weight of 1, so the buttons share the row's width equally.
      val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                             ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
      // Each button has a 16dp end margin and only the first one also has a 16dp start margin.
      // With three buttons, this leaves 16dp at both outer edges and between each pair, with no
      // gap doubled.
      params.marginEnd = ScreenUtils.convertDpToPixel(16f, requireContext()).toInt()
      if (index == 0) params.marginStart = ScreenUtils.convertDpToPixel(16f, requireContext()).toInt()
      // Inflated without a parent, so the layout params are set on llButton directly afterwards.
      val view = layoutInflater.inflate(R.layout.layout_main_action_button, null)
      view.findViewById<ConstraintLayout>(R.id.llButton).layoutParams = params
      view.findViewById<Button>(R.id.btnMain).setOnClickListener {
        onClicButton(mainAction)
      }
      view.findViewById<TextView>(R.id.tvMain).text = mainAction.title
      view.findViewById<ImageView>(R.id.ivMain).setImageDrawable(drawable)
      binding.llContainer.addView(view)
    }
  }

  private fun onClicButton(action: MainActionDashboard) {
    // Only REQUEST_MONEY and SHOW_MENU respond to taps; any other feature is ignored.
    when (action.feature) {
      Features.REQUEST_MONEY -> postScreenEvent(DashboardFragmentEvent.RequestSelected)
      // The analytics event is logged before the dialog is requested, even when no navigation
      // coordinator is set. action.menu must be non-null for this feature.
      Features.SHOW_MENU     -> {
        fenbenorEvent.logEvent(FenbenorEvents.NewTransactionDashboard)
        navCoordinator
          ?.onDialogEvent(
            DashboardFragmentEvent.NewTransaction(
              action.menu!!
            )
          )
      }
      else                   -> {
      }
    }
  }
}
