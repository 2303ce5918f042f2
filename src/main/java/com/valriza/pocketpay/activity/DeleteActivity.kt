/*
 * Hosts the phone-number entry fragment in its content container, with loader support inherited
 * from LoaderActivity.
 */
package com.valriza.pocketpay.activity

import android.os.Bundle
import com.valriza.pocketpay.R
import com.valriza.pocketpay.login.screen.phoneVerification.EnterPhoneFragment

class DeleteActivity : LoaderActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delete)

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, so a second copy is not stacked.
        if (savedInstanceState == null) supportFragmentManager
                .beginTransaction()
                .add(R.id.fragment_content, EnterPhoneFragment.createInstance(), "EnterPhoneFragment")
                .commit()

    }
}
