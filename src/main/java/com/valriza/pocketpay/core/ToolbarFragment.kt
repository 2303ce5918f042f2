/*
 * Sets up a fragment's toolbar with a back chevron and the main menu, and fills in an optional
 * title and subtitle header. onViewCreated calls setupToolbar with default values, so a subclass
 * that calls setupToolbar again after super.onViewCreated replaces those values. setupToolbar
 * turns on the options menu, which makes the framework call onCreateOptionsMenu and
 * onOptionsItemSelected. The host activity must be an AppCompatActivity, because the cast fails
 * otherwise.
 */
package com.valriza.pocketpay.core

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import com.valriza.pocketpay.BaseFragment
import com.valriza.pocketpay.R
import com.valriza.pocketpay.utils.extension.gone

open class ToolbarFragment : BaseFragment() {

    fun setupToolbar(
        title: String, @ColorRes color: Int, @DrawableRes background: Int? = null
    ) {
        // Does nothing if the fragment has no context, for example when it is detached.
        context?.let { context ->
            val mainToolBar = view?.findViewById<Toolbar>(R.id.toolbar)
            mainToolBar?.title = title
            mainToolBar?.setTitleTextColor(ActivityCompat.getColor(context, color))
            // A null background leaves the toolbar's current background in place.
            background?.let {
                mainToolBar?.background = ActivityCompat.getDrawable(context, background)
            }

            (activity as AppCompatActivity).setSupportActionBar(mainToolBar)
            (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
            (activity as AppCompatActivity).supportActionBar?.elevation = 0f
            (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_chevron_left)

            // Without this call, the two menu callbacks below are never invoked for this fragment.
            setHasOptionsMenu(true)
        }
    }

    fun setupHeader(
        title: String,
        subtitle: String? = null
    ) {
        view?.run {
            val tvTitle = findViewById<AppCompatTextView?>(R.id.tv_title)
            tvTitle?.text = title

            val tvSubtitle = findViewById<AppCompatTextView?>(R.id.tv_subtitle)
            // A null subtitle calls gone() on the view. A later non-null subtitle only sets the
            // text and does not undo that earlier gone().
            subtitle?.let {
                tvSubtitle?.text = it
            } ?: tvSubtitle?.gone()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Home returns true straight away. The support item falls through, so its result is whatever
     * super returns.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                activity?.onBackPressed()
                return true
            }
            R.id.menu_item_support -> {
                // Nothing happens if navCoordinator is null.
                navCoordinator?.showSupport(getScreen().toString())
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(
            title = getString(R.string.back_title),
            color = R.color.surface_color_700,
            background = R.color.white,
        )
    }
}
