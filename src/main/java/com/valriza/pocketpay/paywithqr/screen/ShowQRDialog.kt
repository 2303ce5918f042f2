package com.valriza.pocketpay.paywithqr.screen

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout

import androidx.fragment.app.DialogFragment

import com.valriza.pocketpay.R
import com.valriza.pocketpay.databinding.DialogShowQrBinding

import kotlin.jvm.JvmStatic

import timber.log.Timber

class ShowQRDialog : DialogFragment() {

    /**
     * Set only by createInstance or setNewQR; a dialog the system recreates without it dismisses
     * itself in onViewCreated.
     */
    private lateinit var qr: Bitmap

    private var listener: OnDismissQRDialog? = null

    /**
     * -1 means no time label: onViewCreated writes tvQr only when this is above zero.
     */
    private var expirationTime = -1

    private var _binding: DialogShowQrBinding? = null
    private val binding: DialogShowQrBinding get() = _binding!!

    /***
     * This function is going to take the target fragment or the activity that shows this QR dialog;
     * that target/activity is going to listen to the onDismissQRDialog event
     */
    override fun onAttach(context: Context) {
        // If the owner does not implement OnDismissQRDialog, the failed cast is logged and
        // listener stays null, so dismissals notify no one.
        try {
            // A target fragment takes precedence over the host activity.
            listener = if (targetFragment != null) {
                targetFragment as OnDismissQRDialog
            } else {
                context as OnDismissQRDialog
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layout = RelativeLayout(activity)
        layout.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        // Full-screen and untitled. DialogFragment later sets onCreateView's view as the content,
        // replacing this empty layout.
        return Dialog(requireActivity(), R.style.AlertOverlapDialog).also { dialog ->
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(layout)
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            dialog.window?.setWindowAnimations(R.style.Dialog_Animation_FadeInFadeOut)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogShowQrBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!this::qr.isInitialized) {
            // Recreated by the system without createInstance: nothing to show.
            dismiss()
            return
        }
        binding.ivQr.setImageBitmap(qr)

        // For example, expirationTime 30 shows "30s"; 0 or -1 leaves the label as inflated.
        if (expirationTime > 0) {
            binding.tvQr.text = "${expirationTime}s"
        }

        // Tapping the background dismisses, which also triggers the listener through onDismiss.
        binding.backgroundDialog.setOnClickListener {
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal, whether from the background tap or a dismiss() call made
        // elsewhere.
        listener?.onDismissQRDialog()
        super.onDismiss(dialog)
    }

    /**
     * Requires the view to exist; calling it before onCreateView throws through binding.
     */
    fun setNewQR(qr: Bitmap) {
        this.qr = qr
        binding.ivQr.setImageBitmap(this.qr)
    }

    /**
     * This function is going to update time indicator in the QR
     */
    fun setExpirationTime(seconds: Int) {
        binding.tvQr.text = "${seconds}s"
    }

    companion object {
        /**
         * Creates the dialog showing [bitmap] as the QR image and
         * [expirationTime] seconds as the time indicator
         */
        @JvmStatic
        fun createInstance(bitmap: Bitmap, expirationTime: Int) = ShowQRDialog().apply {
            this.qr = bitmap
            this.expirationTime = expirationTime
        }
    }
}
