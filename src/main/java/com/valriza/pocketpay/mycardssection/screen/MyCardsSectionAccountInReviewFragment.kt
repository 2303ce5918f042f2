/*
 * Shows a static account-in-review screen by inflating its view binding, with no listeners or
 * state beyond the binding held between onCreateView and onDestroyView.
 */
package com.valriza.pocketpay.mycardssection.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.valriza.pocketpay.core.navigation.EmbebedFragment
import com.valriza.pocketpay.databinding.FragmentMyCardsSectionAccountInReviewBinding

import kotlin.jvm.JvmStatic

class MyCardsSectionAccountInReviewFragment : EmbebedFragment() {

    private var _binding: FragmentMyCardsSectionAccountInReviewBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentMyCardsSectionAccountInReviewBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the view hierarchy be collected while the fragment instance
        // outlives its view; binding throws after this point.
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = MyCardsSectionAccountInReviewFragment()
    }
}
