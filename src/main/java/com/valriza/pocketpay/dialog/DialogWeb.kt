/*
 * Shows a web page in a full-screen dialog with a title and back, reload and close controls.
 * newInstance puts the url and title in the fragment arguments. onCreateDialog builds a frameless,
 * transparent window, and onCreateView inflates the layout, starts loading the url and wires up
 * the controls. The hardware back key and the on-screen back button both step back through the
 * WebView history, then close the dialog once there is no page to go back to. After each page
 * finishes, the inner client dims the back button when there is no history.
 */
package com.valriza.pocketpay.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.valriza.pocketpay.R

class DialogWeb : DialogFragment(), DialogInterface.OnKeyListener, View.OnClickListener {

    companion object {
        private const val URL = "url"
        private const val TITLE = "title"

        /**
         * Both values go into the arguments Bundle so they survive fragment recreation. initViews
         * needs the url to be non-null.
         */
        fun newInstance(url: String?, title: String?): DialogWeb {
            val fragment = DialogWeb()
            val args = Bundle()
            args.putString(URL, url)
            args.putString(TITLE, title)
            fragment.arguments = args
            return fragment
        }
    }

    private var webView: WebView? = null
    private var bWebBack: ImageView? = null

    var loader: FullscreenLoaderFragmentDialog? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This layout is only placeholder content, because DialogFragment replaces it with the
        // view returned by onCreateView.
        val host = LinearLayout(activity)
        host.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        val builder = Dialog(requireActivity())
        // This must come before setContentView, because window features cannot be requested once
        // content is set.
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // set into the builder
        builder.setContentView(host)

        // set size into builder window
        builder.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        builder.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return builder
    }

    override fun onDestroy() {
        super.onDestroy()
        webView!!.destroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.fragment_dialog_web, container, false)
        initViews(v)
        return v
    }

    private fun initViews(v: View) {
        val url = requireArguments().getString(URL)
        val title = requireArguments().getString(TITLE)
        webView = v.findViewById<View>(R.id.wvWeb) as WebView
        webView!!.webViewClient = myWebClient()
        webView!!.settings.javaScriptEnabled = true
        // Throws if the url argument was null.
        webView!!.loadUrl(url!!)

        (v.findViewById<View>(R.id.tvWeb) as TextView).text = title
        v.findViewById<View>(R.id.bWebBack).setOnClickListener(this)
        v.findViewById<View>(R.id.bWebReload).setOnClickListener(this)
        v.findViewById<View>(R.id.ivWebClose).setOnClickListener(this)
        bWebBack = v.findViewById<View>(R.id.bWebBack) as ImageView
        // DialogFragment creates the dialog before it inflates this view, so dialog is already set
        // here.
        dialog!!.setOnKeyListener(this)

        loader = FullscreenLoaderFragmentDialog.newInstance()
    }

    /**
     * On key-down, back goes one page back when there is history and dismisses the dialog when
     * there is none, while other keys return false and get default handling. Any other action,
     * such as the back key's ACTION_UP, is reported as handled.
     */
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            return if (keyCode == KeyEvent.KEYCODE_BACK && webView!!.canGoBack()) {
                webView!!.goBack()
                true
            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss()
                true
            } else false
        }
        return true
    }

    override fun onClick(v: View) {
        val i = v.id
        when (i) {
            R.id.bWebReload -> {
                webView!!.reload()
            }
            // Follows the same rule as the hardware back key in onKey.
            R.id.bWebBack -> {
                if (webView!!.canGoBack()) {
                    webView!!.goBack()
                } else {
                    dismiss()
                }
            }
            R.id.ivWebClose -> {
                dismiss()
            }
        }
    }

    /**
     * Sets full opacity when the WebView can go back and 0.5 otherwise, and does nothing if the
     * button has not been looked up yet.
     */
    private fun checkButtons() {
        if (bWebBack != null) {
            bWebBack!!.alpha = if (webView!!.canGoBack()) 1.0f else 0.5f
        }
    }

    private inner class myWebClient : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        /**
         * Each link loads in this same WebView rather than going to another app, so it joins the
         * history that back walks through.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            checkButtons()
        }
    }
}
