/*
 * Shows a help screen with a toolbar and a single video view. Tapping one of two labels stops the
 * current video and plays the matching bundled clip on loop, while a third label opens the
 * installation activity. The usage video starts as soon as the screen is created.
 */
package com.valriza.pocketpay.keyboard.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.VideoView
import androidx.annotation.IdRes
import com.valriza.pocketpay.R
import com.valriza.pocketpay.activity.SwapKeyActivityInstallation
import com.valriza.pocketpay.activity.ToolbarActivity

class HelpSwapKeyActivity : ToolbarActivity() {
    /**
     * The view is looked up lazily, so it is only valid once setContentView has run in onCreate.
     */
    private val videoView: VideoView by lazy { findViewById<VideoView>(R.id.video_view) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help_swap_key)
        setupViews()
    }

    private fun setupViews() {
        setupToolbar(getString(R.string.title_swap_key), R.color.surface_color_700)
        setupButtons()
        showVideo(R.id.lbl_help_use)
    }

    private fun setupButtons() {
        // Each label's own id is passed to showVideo to choose the clip.
        findViewById<View>(R.id.lbl_help_use).setOnClickListener { v -> showVideo(v.id) }
        findViewById<View>(R.id.lbl_help_install).setOnClickListener { v -> showVideo(v.id) }
        findViewById<View>(R.id.lbl_help_installation).setOnClickListener { startActivity(Intent(this, SwapKeyActivityInstallation::class.java)) }
    }

    private fun showVideo(@IdRes viewId: Int) {
        // Current playback is stopped before a new URI is set on the same view.
        if (videoView.isPlaying) videoView.stopPlayback()

        // Only the use and install labels are mapped to a raw video resource.
        @androidx.annotation.RawRes val videoNeededId = when (viewId) {
            R.id.lbl_help_use -> R.raw.swap_story_telling
            R.id.lbl_help_install -> R.raw.android_help_installation
            R.id.lbl_help_installation -> throw Exception("")
            else -> throw Exception("")
        }

        // An android.resource URI built from the package name and the raw id points at the clip
        // bundled with the app.
        videoView.setVideoURI(Uri.parse("android.resource://${packageName}/$videoNeededId"))
        videoView.start()
        // Looping is set in the prepared callback, because that callback is where the MediaPlayer
        // is handed over.
        videoView.setOnPreparedListener { it?.isLooping = true }

    }
}
