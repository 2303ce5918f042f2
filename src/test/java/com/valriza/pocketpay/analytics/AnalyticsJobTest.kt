package com.valriza.pocketpay.analytics

import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.valriza.pocketpay.R
import com.valriza.pocketpay.access.AppDriver
import com.valriza.pocketpay.access.AppDriver.click
import com.valriza.pocketpay.access.AppDriver.type
import com.valriza.pocketpay.access.AppDriver.waitFor
import com.valriza.pocketpay.profile.AppKit
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URLEncoder

/** Job 65: the event the app sends while a person types the SMS code reaches the server's sendEvent, which stores it. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsJobTest {
    @After fun tearDown() {
        AppKit.logOut()
        stopKoin()
    }

    @Test fun job65_typedSmsCodeIsStoredByTheServer() {
        val phone = AppDriver.newPhone()
        val intro = AppDriver.next(AppDriver.launcher())
        val pager = waitFor("the intro pages") { intro.findViewById<ViewPager>(R.id.view_pager).takeIf { it.adapter != null } }
        pager.currentItem = pager.adapter!!.count - 1
        AppDriver.settle(300)
        click(intro, R.id.button_continue)
        val verification = AppDriver.start(shadowOf(intro).nextStartedActivityForResult.intent)
        type(verification, R.id.edit_phone, phone)
        click(verification, R.id.button_ok)
        val code = AppDriver.smsCode(phone)
        val boxes = waitFor("the SMS code boxes") { verification.findViewById<LinearLayout>(R.id.codeContainer)?.takeIf { it.childCount > 0 } }
        code.forEachIndexed { i, digit -> (boxes.getChildAt(i) as TextView).text = digit.toString() }
        click(verification, R.id.button_continue)
        val where = URLEncoder.encode(JSONObject(mapOf("identifier" to "+521$phone")).toString(), "UTF-8")
        val event = waitFor("the stored event") {
            AppKit.master("GET", "classes/AnalyticsEvent?where=$where").getJSONArray("results").optJSONObject(0)
        }
        assertEquals("sms_typed", event.getString("eventName"))
        assertEquals(phone, event.getJSONObject("body").getString("phone"))
    }
}
