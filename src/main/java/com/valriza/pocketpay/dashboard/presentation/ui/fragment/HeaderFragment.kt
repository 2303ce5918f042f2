/*
 * Shows the dashboard header: the current user's round profile picture, a greeting based on the
 * time of day with their first name, a help button and a list of contingency alerts. Once the view
 * exists, it subscribes to the alert view model's responses, asks the view model for alerts, and
 * then fills in the other views. Each alert response replaces the recycler's adapter. Taps on the
 * picture and the help icon go to the navigation coordinator, if one is set.
 */
package com.valriza.pocketpay.dashboard.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.valriza.pocketpay.R
import com.valriza.pocketpay.contingencyalert.data.model.ContingencyAlert
import com.valriza.pocketpay.contingencyalert.viewmodel.ContingencyAlertResponseEvent
import com.valriza.pocketpay.contingencyalert.viewmodel.ContingencyAlertViewModel
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.navigation.EmbebedFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.dashboard.presentation.adapter.ContingencyAlertAdapter
import com.valriza.pocketpay.databinding.FragmentHeaderBinding
import com.valriza.pocketpay.utils.ImageUtils
import com.squareup.picasso.Picasso

import java.util.Calendar

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A simple [Fragment] subclass.
 * Use the [HeaderFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class HeaderFragment : EmbebedFragment() {

  /**
   * Hour ranges include both ends, so hours 0–11 are morning, 12–19 afternoon, and 20–23 fall
   * through to night.
   */
  companion object {
    private const val MORNING              = "Buenos días"
    private const val AFTERNOON            = "Buenas tardes"
    private const val NIGHT                = "Buenas noches"
    private const val MORNING_START_HOUR   = 0
    private const val MORNING_END_HOUR     = 11
    private const val AFTERNOON_START_HOUR = 12
    private const val AFTERNOON_END_HOUR   = 19

    @JvmStatic
    fun newInstance() = HeaderFragment()
  }

  private var _binding: FragmentHeaderBinding? = null
  /**
   * Throws if read outside the view's lifetime, because _binding is null before onCreateView and
   * after onDestroyView.
   */
  private val binding get() = _binding!!

  private val viewModel: ContingencyAlertViewModel by viewModel()

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    _binding = FragmentHeaderBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Tied to viewLifecycleOwner, so responses stop arriving once the view and its binding are
    // gone.
    viewModel.responseEvents.observe(viewLifecycleOwner) { event ->
      when (event) {
        is ContingencyAlertResponseEvent.GetContingencyAlertResponseEvent -> {
          manageContingencyAlerts(event.result)
        }
      }
    }
    viewModel.getContingencyAlerts()
    setupViews()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  fun setupViews() {
    val account = accountManager.currentUser
    Picasso.get()
           .load(account.imageProfileURL)
           .placeholder(R.drawable.ic_user_single_bg)
           .transform(ImageUtils.RoundTransformation)
           .into(binding.rivHeaderProfilePic)
    binding.rivHeaderProfilePic.setOnClickListener {
      navCoordinator?.onScreenEvent(DashboardHeaderFragmentEvent.OnClicProfile)
    }
    binding.tvHeaderGreetings.text = "${getGreeting()},"
    binding.tvHeaderUserName.text = account.firstName
    binding.ivHeaderHelp.setOnClickListener {
      // The support screen receives the string form of getScreen(), which is the header's screen
      // name.
      navCoordinator?.showSupport(getScreen().toString())
    }
  }

  private fun manageContingencyAlerts(result: Result<List<ContingencyAlert>>) {
    // Expects a non-null result list, and a null one throws here. Each response installs a new
    // adapter instead of updating the old one.
    binding.recycler.adapter = ContingencyAlertAdapter(result.result!!)
  }

  private fun getGreeting(): String {
    // Example: at 19:45 HOUR_OF_DAY is 19, which gives the afternoon greeting; at 20:05 it is 20,
    // which gives the night greeting.
    val hours = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
    return when (hours) {
      in MORNING_START_HOUR..MORNING_END_HOUR -> MORNING
      in AFTERNOON_START_HOUR..AFTERNOON_END_HOUR -> AFTERNOON
      else -> NIGHT
    }
  }

  override fun getScreen(): ScreenEvent = DashboardHeaderFragmentName
}
