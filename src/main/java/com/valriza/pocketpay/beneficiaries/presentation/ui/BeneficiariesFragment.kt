/*
 * Hosts a variable list of beneficiary forms (BeneficiaryInfoFragment children), shows one at a
 * time in a container, and lets a tab list switch between them or remove them. Every form reports
 * back through BeneficiaryInfoListener, so each change triggers onDataHasChanged, which sums the
 * forms' percentages and updates the progress bar, the label and the save button. Saving, loading
 * and zip-code lookups go through the view model as request events, and their results come back on
 * one LiveData stream. Saving runs only after the authorization manager allows it.
 */
package com.valriza.pocketpay.beneficiaries.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.clearFragmentResultListener
import com.valriza.pocketpay.R
import com.valriza.pocketpay.authorization.IAuthorizationManager
import com.valriza.pocketpay.authorization.listeners.AuthorizationCallback
import com.valriza.pocketpay.beneficiaries.model.Beneficiary
import com.valriza.pocketpay.beneficiaries.presentation.adapter.BeneficiaryTabAdapter
import com.valriza.pocketpay.beneficiaries.presentation.adapter.BeneficiaryTabAdapterListener
import com.valriza.pocketpay.beneficiaries.presentation.viewmodel.BeneficiariesEventRequest
import com.valriza.pocketpay.beneficiaries.presentation.viewmodel.BeneficiariesEventResponse
import com.valriza.pocketpay.beneficiaries.presentation.viewmodel.BeneficiariesViewModel
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.core.ToolbarFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentBeneficiariesBinding
import com.valriza.pocketpay.dialog.MessageDialog
import com.valriza.pocketpay.signup.data.model.DataFromZipCode
import com.valriza.pocketpay.utils.extension.invisible
import com.valriza.pocketpay.utils.extension.visible
import com.valriza.pocketpay.utils.keyboard.KeyboardUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class BeneficiariesFragment : ToolbarFragment(), BeneficiaryInfoListener {

    private var _binding: FragmentBeneficiariesBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so view work must stay inside the
     * view lifecycle.
     */
    private val binding get() = _binding!!

    /**
     * Holds the forms in tab order; the tab adapter is given this same list, so changes here must
     * be followed by an adapter notification.
     */
    private val beneficiaryFragmentList = ArrayList<BeneficiaryInfoFragment>()
    private var currentFragment: BeneficiaryInfoFragment? = null
    private var rvAdapter: BeneficiaryTabAdapter? = null
    /**
     * Sum of all forms' percentages, recomputed from scratch in onDataHasChanged and read by
     * updatePercentageBar.
     */
    private var totalPercentage = 0

    internal val viewModel: BeneficiariesViewModel by viewModel()
    override fun getScreen(): ScreenEvent = BeneficiariesFragmentName
    private val authorizationManager: IAuthorizationManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment as lifecycle owner, so the subscription is made once per
        // fragment instance rather than once per view.
        viewModel.liveData.observe(this) { res ->
            when (res) {
                is BeneficiariesEventResponse.ShowLoader -> showLoader()
                is BeneficiariesEventResponse.SetBeneficiaries -> processSetBeneficiaries(res.res)
                is BeneficiariesEventResponse.GetBeneficiaries -> processGetBeneficiaries(res.res)
                is BeneficiariesEventResponse.GetDataFromZipCode -> processGetDataFromZipCode(res.res)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBeneficiariesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        KeyboardUtils.initialize(requireContext())
        // Moves the percentage handler to its end state while the keyboard is shown and back to
        // its start state when it hides.
        KeyboardUtils.registerListener(this, object : KeyboardUtils.KeyboardVisibilityListener() {
            override fun onKeyboardVisibilityChanged(visible: Boolean) {
                if (visible) {
                    binding.mlPercentageHandler.transitionToEnd()
                } else {
                    binding.mlPercentageHandler.transitionToStart()
                }
            }
        })
        setupViews()
        // Loading only runs when the current user has beneficiaries; otherwise the single empty
        // form from setupViews is all the screen shows.
        if (accountManager.currentUser.hasBeneficiaries) {
            viewModel.postEvent(BeneficiariesEventRequest.GetBeneficiaries)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        KeyboardUtils.reset(this)
        _binding = null
        // The forms are rebuilt by setupViews when the view is created again.
        beneficiaryFragmentList.clear()
        currentFragment = null
        // Removes any fragment result listener registered under this request key so it does not
        // outlive the view.
        clearFragmentResultListener("ON_PERCENTAGE_CHANGED_REQUEST")
    }

    /**
     * The adapter must exist before createNewFragment, because showFragmentByIndex notifies it, so
     * at least one form is always created with the view.
     */
    private fun setupViews() {
        // Header
        setupHeader(getString(R.string.beneficiaries_title))
        // Lista de beneficiarios (tab layout)
        setupBeneficiariesTabAdapter()
        // Creo el fragment para agregar al beneficiario y lo muestro
        createNewFragment()
        // Botón para agregar beneficiarios
        binding.mlAddBeneficiary.setOnClickListener {
            // Creamos un nuevo fragment y lo mostramos
            createNewFragment()
        }
        // Footer
        binding.layoutFooter.btnFooterAction.text = getString(R.string.save_beneficiaries)
        // Starts disabled; onDataHasChanged enables it later only when every form is complete and
        // the total is exactly 100.
        binding.layoutFooter.btnFooterAction.isEnabled = false
        binding.layoutFooter.btnFooterAction.setOnClickListener {
            authorizationManager.authorizeAction(
                this,
                object : AuthorizationCallback {
                    override fun onAuthorize(isAllowed: Boolean) {
                        // When authorization is refused, nothing is posted and the forms stay as
                        // they are.
                        if(isAllowed){
                            viewModel.postEvent(BeneficiariesEventRequest.SetBeneficiaries(buildCompleteInfo()))
                        }
                    }
                }, getScreen())
        }

    }

    private fun setupBeneficiariesTabAdapter() {
        rvAdapter = BeneficiaryTabAdapter(beneficiaryFragmentList,
            object : BeneficiaryTabAdapterListener {
                override fun onTabSelected(position: Int) {
                    showFragmentByIndex(position)
                }

                override fun onClickRemove(position: Int) {
                    removeBeneficiary(position)
                }
            })
        binding.rvBeneficiariesTab.adapter = rvAdapter
    }

    /**
     * The last form cannot be removed, so there is always at least one form to show.
     */
    private fun removeBeneficiary(position: Int) {
        if (beneficiaryFragmentList.size > 1) {
            beneficiaryFragmentList.removeAt(position)
            rvAdapter?.notifyItemRemoved(position)
            // Picks the form that now sits just before the removed one: removing index 2 shows
            // index 1, while removing index 0 or 1 shows index 0.
            showFragmentByIndex(if (position > 1) position - 1 else 0)
            onDataHasChanged()
        } else {
            showError(
                getString(R.string.ups_with_out_emoji),
                getString(R.string.remove_beneficiary_error_only_1)
            )
        }
        updateAddButton()
    }

    private fun updateAddButton() {
        // The add button goes to its end state once three or more forms exist and returns to its
        // start state when fewer than three remain.
        if (beneficiaryFragmentList.size > 2) {
            binding.mlAddBeneficiary.transitionToEnd()
        } else {
            binding.mlAddBeneficiary.transitionToStart()
        }
    }

    private fun setPercentageErrorMode() {
        binding.tvPercentageHandler.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.status_cancel
            )
        )
        // The bar background is set from a colour resource in error mode and from a gradient
        // drawable in normal mode.
        binding.percentageProgressBar.background = AppCompatResources.getDrawable(
            requireContext(),
            R.color.status_cancel
        )
    }

    private fun clearPercentageErrorMode() {
        binding.tvPercentageHandler.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.primary_color
            )
        )
        binding.percentageProgressBar.background = AppCompatResources.getDrawable(
            requireContext(),
            R.drawable.background_gradient_horizontal
        )
    }

    private fun createNewFragment() {
        // The index is taken before the add, so the new form is always appended at the end and is
        // shown straight after.
        val index = beneficiaryFragmentList.size
        BeneficiaryInfoFragment.newInstance(index).apply {
            // Registers this fragment as the form's listener, which is how percentage and field
            // changes reach onDataHasChanged.
            subscribeToPercentage(this@BeneficiariesFragment)
            beneficiaryFragmentList.add(this)
        }
        updateAddButton()
        showFragmentByIndex(index)
    }

    private fun showFragmentByIndex(index: Int) {
        currentFragment = beneficiaryFragmentList[index]
        // commitNow swaps the child in synchronously, so the shown form is attached before the
        // tabs redraw and the totals are recomputed.
        currentFragment?.let { fragment ->
            childFragmentManager.beginTransaction().replace(
                R.id.fl_container,
                fragment
            ).commitNow()
            rvAdapter?.fragmentVisible = index
            rvAdapter?.notifyDataSetChanged()
        }
        onDataHasChanged()
    }

    internal fun buildCompleteInfo(): List<Beneficiary> {
        val list = ArrayList<Beneficiary>()
        // Forms whose beneficiaryInfo is null are skipped, and the list keeps the order of the
        // tabs.
        for (f in beneficiaryFragmentList) {
            f.beneficiaryInfo?.let {
                list.add(it)
            }
        }
        return list
    }

    private fun fillWithServerData(list: List<Beneficiary>) {
        var i = 0
        for (item in list) {
            // The first item fills the form created by setupViews; each later item creates a new
            // form, which becomes currentFragment, and fills it. Three items give forms 0, 1 and
            // 2, leaving the last one shown. An empty list fills nothing but still hides the
            // loader.
            if (i++ > 0) createNewFragment()
            currentFragment?.setDataFromServer(item)
        }
        hideLoader()
    }

    private fun processSetBeneficiaries(res: Result<String>) {
        hideLoader()
        if (res.isSuccess) {
            showMessage(getString(R.string.beneficiaries_has_been_saved_title),
                getString(R.string.beneficiaries_has_been_saved_message),
                listener = object : MessageDialog.MessageDialogListener {
                    override fun onOkClicked() {
                        // The screen event is posted only when the user confirms the dialog, not
                        // when it is dismissed.
                        postScreenEvent(BeneficiariesFragmentEvent.BeneficiariesHasSaved)
                    }

                    override fun onCancelClicked() {}

                    override fun onDismiss() {}
                }
            )
        } else {
            showError(getString(R.string.ups_with_out_emoji), res.error!!.errorMessage)
        }
    }

    private fun processGetBeneficiaries(res: Result<List<Beneficiary>>) {
        if (res.isSuccess) {
            // The loader is hidden by fillWithServerData after the forms are filled.
            fillWithServerData(res.result!!)
        } else {
            hideLoader()
            showError(getString(R.string.ups_with_out_emoji), res.error!!.errorMessage)
        }
    }

    private fun processGetDataFromZipCode(res: Result<DataFromZipCode>) {
        if (res.isSuccess) {
            // The data goes to whichever form is shown when the response arrives; a failed lookup
            // is ignored apart from hiding the loader.
            currentFragment?.setDataFromZipCode(res.result!!)
        }
        hideLoader()
    }

    private fun updatePercentageBar() {
        try {
            val view = binding.percentageProgressBar
            // Width can only be read once the bar is laid out; until then a one-shot layout
            // listener removes itself and runs the same sizing.
            if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
                var w = binding.root.width
                if (totalPercentage <= 100) {
                    // Multiplying before dividing keeps integer precision: a 1080-pixel root at
                    // 40% gives 1080 * 40 / 100 = 432. Totals above 100 keep the full root width.
                    w = w * totalPercentage / 100
                }
                // A zero width, from a 0% total or an unmeasured root, hides the bar instead of
                // giving it a zero-width layout.
                if (w == 0) {
                    view.invisible()
                } else {
                    view.visible()
                    view.layoutParams.width = w
                    view.requestLayout()
                }
            } else {
                view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        view.removeOnLayoutChangeListener(this)
                        var w = binding.root.width
                        if (totalPercentage <= 100) {
                            w = w * totalPercentage / 100
                        }
                        if (w == 0) {
                            view.invisible()
                        } else {
                            view.visible()
                            view.layoutParams.width = w
                            view.requestLayout()
                        }
                    }

                })
            }
        } catch (e: Exception) {
            // Vistas aún no inflados
        }
    }

    // Callbacks de la interface con los beneficiaryInfoFragments
    override fun onDataHasChanged() {
        // Totals are rebuilt from every form on each call, so adding, removing or editing any form
        // gives the same result.
        try {
            totalPercentage = 0
            beneficiaryFragmentList.forEach { f ->
                totalPercentage += f.percentage
            }
            updatePercentageBar()
            // Only the shown form is marked in error; for example 60 + 50 = 110 shows the error
            // text and bar colours and disables saving.
            if (totalPercentage > 100) {
                // Porcentaje invalido
                binding.tvPercentageHandler.text = getString(R.string.beneficiaries_percentage_error)
                currentFragment?.setPercentageError()
                setPercentageErrorMode()
            } else {
                binding.tvPercentageHandler.text = getString(
                    R.string.beneficiaries_percentage_handler,
                    totalPercentage
                )
                currentFragment?.clearPercentageError()
                clearPercentageErrorMode()
            }
            val isValidForm = beneficiaryFragmentList.all { it.isCompleteInfo() }
            // A total of 100 with one incomplete form, or complete forms totalling 90, both leave
            // the save button disabled.
            binding.layoutFooter.btnFooterAction.isEnabled = isValidForm && totalPercentage == 100
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun needDataFromZipCode(zipCode: String) {
        // The result comes back as GetDataFromZipCode and is handled by processGetDataFromZipCode.
        viewModel.postEvent(BeneficiariesEventRequest.GetDataFromZipCode(zipCode))
    }
}
