/*
 * Checks that typing an SMS code through the real sign-up screens makes the server store an
 * AnalyticsEvent for that phone. AppDriver drives the screens, and the test then polls the
 * server's stored events through AppKit.master until one matches.
 */
package com.valriza.pocketpay.analytics

import com.valriza.pocketpay.access.AppDriver
import com.valriza.pocketpay.access.AppDriver.waitFor
import com.valriza.pocketpay.profile.AppKit
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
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
        AppDriver.typeSmsCode(phone)
        // The filter is a JSON object sent URL-encoded in the where parameter. The identifier adds
        // "+521" in front of the typed number, so 5512345678 is looked up as +5215512345678.
        val where = URLEncoder.encode(JSONObject(mapOf("identifier" to "+521$phone")).toString(), "UTF-8")
        val event = waitFor("the stored event") {
            // optJSONObject(0) gives null while the results array is empty, so waitFor keeps
            // polling until the event is stored.
            AppKit.master("GET", "classes/AnalyticsEvent?where=$where").getJSONArray("results").optJSONObject(0)
        }
        assertEquals("sms_typed", event.getString("eventName"))
        assertEquals(phone, event.getJSONObject("body").getString("phone"))
    }
}
