/*
 * Three Robolectric checks of the built resources, run under a plain Application so the app's own
 * startup code does not run. First, a pinned R id keeps its value and entry name, and a string
 * resource resolves. Second, every ViewBinding class in the databinding package inflates its
 * layout. Third, the main navigation graph and each nested graph have their start destination. The
 * binding check collects every failure instead of stopping at the first one.
 */
package com.valriza.pocketpay

import android.app.Application
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.FragmentNavigator
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The resource apk the build links keeps the ids the project's hand-written R pinned. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {
    @Test
    fun pinnedIdKeepsItsValueAndResolves() {
        val res = ApplicationProvider.getApplicationContext<Application>().resources
        // The constant is compared with the literal, then the literal with the resource table, so
        // a renumbered or renamed entry fails one of the two.
        assertEquals(0x7f06001b, R.color.active_card_switch_border_color)
        assertEquals("active_card_switch_border_color", res.getResourceEntryName(0x7f06001b))
        assertEquals("http://127.0.0.1:1337/parse", res.getString(R.string.api_host))
    }

    /** Every ViewBinding class inflates its layout in the app's theme (on a device with a camera, as the QR reader asks) and finds each view it binds. */
    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme))
        // The binding classes are listed from a classpath directory, so they must be present as
        // files; a jar URI cannot become a File.
        val dir = File(javaClass.classLoader!!.getResource("com/valriza/pocketpay/databinding")!!.toURI())
        val names = dir.list()!!.filter { it.endsWith("Binding.class") }.map { "com.valriza.pocketpay.databinding." + it.removeSuffix(".class") }
        val failed = names.sorted().mapNotNull { name ->
            val cls = Class.forName(name)
            // The deepest cause is reported, because Method.invoke wraps the real failure in
            // InvocationTargetException and inflation may wrap it again.
            runCatching {
                // A static inflate(LayoutInflater) is preferred. Bindings that only offer
                // inflate(LayoutInflater, ViewGroup) get a throwaway FrameLayout as parent.
                cls.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.size == 1 }?.invoke(null, inflater)
                    ?: cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, FrameLayout(inflater.context))
            }.exceptionOrNull()?.let { generateSequence(it) { e -> e.cause }.last().let { e -> "${cls.simpleName}: $e @ ${e.stackTrace.firstOrNull()}" } }
        }
        // The joined failures form the assertion message, so one run lists every broken layout.
        assertEquals(failed.joinToString("\n"), 0, failed.size)
        // A floor on the class count stops an empty or wrong directory from passing trivially.
        assertTrue(names.size > 250)
    }

    /** The graph MainActivity's nav host names inflates; its start destination and each nested graph's exist. */
    @Test
    fun mainGraphInflatesWithItsStartDestinations() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val provider = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            // Only graph and fragment navigators are registered; the last argument is
            // FragmentNavigator's container id. A destination of any other navigator kind would
            // make inflate throw.
            addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, 1))
        }
        fun check(graph: NavGraph) {
            assertNotNull("start of ${graph.displayName}", graph.findNode(graph.startDestinationId))
            // Recurses into nested graphs, so the start destination is checked at every level.
            graph.filterIsInstance<NavGraph>().forEach(::check)
        }
        val main = NavInflater(activity, provider).inflate(R.navigation.main_graph)
        assertEquals(R.id.homeFragment, main.startDestinationId)
        check(main)
    }
}
