package com.valriza.pocketpay.login.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.valriza.pocketpay.databinding.LayoutCarrouselIiiBinding

/**
 * Third page of the intro carousel: the card shown in layout_carrousel_iii.
 */
class CardViewFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LayoutCarrouselIiiBinding.inflate(inflater, container, false).root
}
