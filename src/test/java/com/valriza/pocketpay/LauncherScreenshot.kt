package com.valriza.pocketpay

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import com.valriza.pocketpay.access.AppDriver
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * "Runs the app" (mvn -Prun test): boots the manifest's launcher against the replacement server, follows it to the
 * screen it opens (the login intro, or home with a stored session), prints that screen's texts and saves it to
 * target/screenshots/launcher.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class LauncherScreenshot {
    @After fun tearDown() { stopKoin() }

    @Test fun launch() {
        System.setProperty("robolectric.pixelCopyRenderMode", "hardware")
        val splash = AppDriver.launcher()
        val activity = AppDriver.next(splash)
        AppDriver.settle(3000)
        val root = activity.window.decorView
        println("screen: ${activity.javaClass.simpleName}")
        AppDriver.texts(root).forEach { println("  $it") }
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        var rc = -1
        PixelCopy.request(activity.window, bmp, { rc = it }, Handler(Looper.getMainLooper()))
        shadowOf(Looper.getMainLooper()).idle()
        if (rc != PixelCopy.SUCCESS) root.draw(Canvas(bmp)) // software fallback
        val out = File(System.getProperty("screenshot.dir", "target/screenshots"), "launcher.png")
        out.parentFile!!.mkdirs()
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${out.absolutePath} ${bmp.width}x${bmp.height}")
        assertTrue(out.length() > 0)
    }
}
