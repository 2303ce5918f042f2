/*
 * Full-screen, frameless loading overlay that the user cannot cancel. Its view comes from view
 * binding, which is valid only between onCreateView and onDestroyView. Its window is set up in
 * onStart, once the dialog exists.
 */
package com.valriza.pocketpay.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.mivirex.toolkit.dialog.BaseFragmentDialog
import com.valriza.pocketpay.R
import com.valriza.pocketpay.databinding.FragmentLoadingDialogBinding

import kotlin.jvm.JvmStatic

class FullscreenLoaderFragmentDialog : BaseFragmentDialog() {
    private var _binding: FragmentLoadingDialogBinding? = null

    /**
     * Throws outside the view lifecycle, so use it only while the view exists.
     */
    private val binding: FragmentLoadingDialogBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 lets DialogFragment choose the theme that goes with STYLE_NO_FRAME.
        setStyle(STYLE_NO_FRAME,0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        setupWindow()
    }

    private fun setupWindow() {
        with(dialog!!) {
            window!!.apply {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                )
                // setFlags takes a value and a mask. With both set to FLAG_NOT_TOUCH_MODAL,
                // touches outside the window go to the windows behind it.
                setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                )
                setWindowAnimations(R.style.Dialog_Animation_FadeInFadeOut)
                attributes.let {
                    it.verticalMargin = 0f
                    it.horizontalMargin = 0f
                    // Assigning attributes back is what applies the changed margins to the window.
                    attributes = it
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentLoadingDialogBinding.inflate(inflater, container, false)
        setupViews()

        return binding.root
    }

    private fun setupViews() {
        // The back key and outside touches do not dismiss the loader, so code has to dismiss it.
        isCancelable = false
    }

    override fun getDialogTag(): String {
        return DIALOG_TAG
    }


    companion object {

        const val DIALOG_TAG: String = "com.valriza.pocketpay.dialog.FullscreenLoaderFragmentDialog.DIALOG_TAG"

        @JvmStatic
        fun newInstance() = FullscreenLoaderFragmentDialog()
    }
}
