package com.valriza.pocketpay.activity

import android.annotation.SuppressLint
import androidx.annotation.ColorRes
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import com.valriza.pocketpay.R

@SuppressLint("Registered")
open class ToolbarActivity : BaseActivity() {

    /**
     * Setup the toolbar as ActionBar, add title, title color, the optional background and set the home arrow icon
     * @param title string title
     * @param color int id of color to set color text
     * @param background optional drawable id used as toolbar background
     */
    fun setupToolbar(title: String, @ColorRes color: Int, background: Int? = null) {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = title
        toolbar.setTitleTextColor(ActivityCompat.getColor(this, color))
        // Without a background id, the toolbar keeps the background from its layout.
        if (background != null)
            toolbar.background = ActivityCompat.getDrawable(this, background)
        setSupportActionBar(toolbar)
        // setSupportActionBar has just run, so supportActionBar is set here.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Zero elevation removes the toolbar shadow.
        supportActionBar!!.elevation = 0f
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_chevron_left)
    }
}
