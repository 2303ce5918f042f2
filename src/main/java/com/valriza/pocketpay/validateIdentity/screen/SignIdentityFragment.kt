/*
 * Shows a signature pad with save and erase buttons and, on save, turns the drawn signature into a
 * bitmap and posts it as a screen event. The binding lives from onCreateView to onDestroyView.
 * Listeners are set in onViewCreated, after a file and name are obtained from ImageUtils under a
 * random UUID. Save logs an analytics event before posting; if the view yields no bitmap,
 * showError is called instead.
 */
package com.valriza.pocketpay.validateIdentity.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valriza.pocketpay.BaseFragment
import com.valriza.pocketpay.R
import com.valriza.pocketpay.api.firebase.AnalyticsEvents
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentSignIdentityBinding
import com.valriza.pocketpay.utils.ImageUtils
import com.valriza.pocketpay.utils.extension.toBitmap
import java.io.File
import java.util.UUID

class SignIdentityFragment : BaseFragment() {
    private var _binding: FragmentSignIdentityBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun getScreen(): ScreenEvent =
        SignIdentityFragmentName

    private var file: File? = null
    private var fileName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSignIdentityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        createNewFile()
        setUpListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Destructures the result of createUriForImage, keeping its second and third parts and
     * discarding the first.
     */
    private fun createNewFile() {
        ImageUtils
            .createUriForImage(requireContext(), UUID.randomUUID().toString())
            .also { (_, file, fileName) ->
                this.file = file
                this.fileName = fileName
            }
    }

    private fun setUpListeners() {
        binding.btnSaveSign.setOnClickListener { saveSign() }
        binding.btnErase.setOnClickListener { erase() }
    }

    private fun saveSign() {
        if (binding.sign.toBitmap() != null) {
            AnalyticsEvents.LogEvent(AnalyticsEvents.Event.LevelUpSignature)
            val signBitmap = binding.sign.toBitmap()!!
            // The bitmap travels with the event, so the handler receives the signature image
            // itself rather than a file.
            postScreenEvent(SignIdentityFragmentEvent.SignHasBeenSaved(signBitmap))
        } else {
            showError(
                title = getString(R.string.ups_with_out_emoji),
                message = "No se ha podido guardar la firma, por favor contacta a soporte"
            )
        }
    }

    private fun erase() {
        binding.sign.resetView()
    }
}
