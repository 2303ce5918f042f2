/*
 * Hosts the multi-card explanation fragment below a toolbar and reports the user's choice to the
 * fragment that launched it. A caller uses the companion's startActivityForResult, which starts
 * this activity with request code CODE. The hosted fragment calls onClickContinue, which finishes
 * with RESULT_OK. Back, or any toolbar menu item, finishes with RESULT_CANCELED.
 */
package com.valriza.pocketpay.swapcard.screen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.valriza.pocketpay.R
import com.valriza.pocketpay.activity.ToolbarActivity

class MultiCardExplanationActivity : ToolbarActivity(), MultiCardExplanationFragment.MultiCardExplanationListener {

    companion object {
        /**
         * The caller compares this value with the request code in onActivityResult.
         */
        const val CODE = 123

        @JvmStatic
        fun startActivityForResult(context: Fragment) {
            val intent = Intent(context.context, MultiCardExplanationActivity::class.java)
            context.startActivityForResult(intent, CODE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_multi_card_explanation)
        setupViews()
    }

    private fun setupViews() {
        setupToolbar(getString(R.string.back_title), R.color.surface_color_700, R.color.white)

        val fragment = MultiCardExplanationFragment.newInstance()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_content, fragment)
        // onBackPressed is overridden to finish the activity, so back never pops this back-stack
        // entry.
        transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun onClickContinue() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }
}
