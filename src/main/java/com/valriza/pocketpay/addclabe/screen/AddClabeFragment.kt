/*
 * Connects the add-CLABE form to AddClabeViewModel through posted events and one observed response
 * stream. Typing posts a bank lookup for the first three digits, and the save button posts the
 * entered CLABE and name. The observer shows the bank, toggles the loader, and then either posts
 * OnClabeSaved to navigation or shows an error.
 */
package com.valriza.pocketpay.addclabe.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.valriza.pocketpay.R
import com.valriza.pocketpay.addclabe.ClabeRequest
import com.valriza.pocketpay.addclabe.viewmodel.AddClabeRequest
import com.valriza.pocketpay.addclabe.viewmodel.AddClabeResponse
import com.valriza.pocketpay.addclabe.viewmodel.AddClabeViewModel
import com.valriza.pocketpay.core.navigation.NavigationFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The CLABE and a name for the account: the bank shows once three digits are typed, and saving
 * ends the flow.
 */
class AddClabeFragment : NavigationFragment() {

    private val viewModel: AddClabeViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_add_clabe, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val clabe = view.findViewById<EditText>(R.id.et_clabe)
        val name = view.findViewById<EditText>(R.id.et_name)
        val bank = view.findViewById<TextView>(R.id.tv_bank)
        val error = view.findViewById<TextView>(R.id.tv_error)
        // Holds the last prefix looked up, so edits after the third digit do not repeat the
        // lookup. Typing "0021" after "002" posts nothing, while changing the start to "012" posts
        // "012". Deleting below three digits keeps the value, so retyping the same prefix posts
        // nothing.
        var lastPrefix: String? = null
        clabe.doAfterTextChanged {
            val prefix = it.toString().take(3)
            if (prefix.length == 3 && prefix != lastPrefix) {
                lastPrefix = prefix
                viewModel.postEvent(AddClabeRequest.ChangeClabeEvent(prefix))
            }
        }
        view.findViewById<View>(R.id.btn_save).setOnClickListener {
            // Clears the previous error before a new attempt.
            error.text = ""
            viewModel.postEvent(AddClabeRequest.SaveClabe(ClabeRequest(clabe.text.toString(), name.text.toString())))
        }
        viewModel.clabeResponseEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is AddClabeResponse.ClabeColorResponse -> bank.text =
                    event.clabeColorResponse.result?.bank ?: getString(R.string.clabe_bank)
                AddClabeResponse.LoadingSaveClabe -> showLoader()
                is AddClabeResponse.SaveClabeResponse -> {
                    hideLoader()
                    val res = event.clabeRequest
                    // A success is expected to carry a result; the !! throws otherwise. A failure
                    // with no message shows the invalid-CLABE text.
                    if (res.isSuccess) postScreenEvent(AddClabeFragmentEvent.OnClabeSaved(res.result!!))
                    else error.text = res.error?.errorMessage ?: getString(R.string.invalid_clabe)
                }
            }
        }
    }

    override fun getScreen(): ScreenEvent = AddClabeFragmentName
}
