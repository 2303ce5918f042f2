/*
 * Pages through the TutorialPagerEnum entries in a ViewPager, inflating each page's layout on
 * demand, with three indicator dots that follow the selected page. The pager adapter is built
 * inline and reads only pages. The page-change listener and the initial call keep the dots in
 * step. The continue and close buttons post screen events.
 */
package com.valriza.pocketpay.validateIdentity.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.valriza.pocketpay.BaseFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent
import com.valriza.pocketpay.databinding.FragmentValidateIdentityTutorialBinding

/**
 * The selfie tips shown before the camera opens, one TutorialPagerEnum page each. Continue turns
 * the page and, on the last one, goes back to the camera; close goes back at once.
 */
class ValidateIdentityTutorialFragment : BaseFragment() {

    private var _binding: FragmentValidateIdentityTutorialBinding? = null
    private val binding get() = _binding!!
    /**
     * values() fixes the page order to the enum's declaration order.
     */
    private val pages = TutorialPagerEnum.values()

    override fun getScreen(): ScreenEvent = ValidateIdentityTutorialFragmentName

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentValidateIdentityTutorialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = pages.size
            // Each page object is its own inflated view, so the view itself is compared.
            override fun isViewFromObject(view: View, item: Any) = view == item
            override fun getPageTitle(position: Int): CharSequence = getString(pages[position].title)
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                layoutInflater.inflate(pages[position].layout, container, false).also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showIndicator(position)
        })
        // The listener only fires on a change, so the first page's dots are set here.
        showIndicator(0)
        binding.btnContinue.setOnClickListener {
            // Example with three pages: on index 2, next is 3, which is not below 3, so the
            // continue event is posted instead of turning the page.
            val next = binding.viewPager.currentItem + 1
            if (next < pages.size) binding.viewPager.currentItem = next
            else postScreenEvent(ValidateIdentityTutorialFragmentEvent.OnClickContinue)
        }
        binding.llClose.setOnClickListener { postScreenEvent(ValidateIdentityTutorialFragmentEvent.OnClickClose) }
    }

    private fun showIndicator(position: Int) {
        // PositionTabIndicator must have at least as many values as there are pages, or this index
        // throws.
        val indicator = PositionTabIndicator.values()[position]
        binding.dots.tiInactiveFirst.isActivated = indicator == PositionTabIndicator.FIRST
        binding.dots.tiInactiveMiddle.isActivated = indicator == PositionTabIndicator.MIDDLE
        binding.dots.tiInactiveLast.isActivated = indicator == PositionTabIndicator.LAST
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
