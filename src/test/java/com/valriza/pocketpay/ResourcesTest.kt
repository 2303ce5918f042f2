package com.valriza.pocketpay

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The resource apk the build links keeps the ids the project's hand-written R pinned. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {
    @Test
    fun pinnedIdKeepsItsValueAndResolves() {
        val res = ApplicationProvider.getApplicationContext<Application>().resources
        assertEquals(0x7f06001b, R.color.active_card_switch_border_color)
        assertEquals("active_card_switch_border_color", res.getResourceEntryName(0x7f06001b))
        assertEquals("http://127.0.0.1:1337/parse", res.getString(R.string.api_host))
    }
}
