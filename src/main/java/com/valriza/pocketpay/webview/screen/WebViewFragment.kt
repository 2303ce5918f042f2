/*
 * Shows a web page in a toolbar screen: the navigation arguments give a title for the toolbar and
 * a url that the layout's WebView loads once the view exists.
 */
package com.valriza.pocketpay.webview.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.navArgs
import com.valriza.pocketpay.R
import com.valriza.pocketpay.core.ToolbarFragment
import com.valriza.pocketpay.core.navigation.ScreenEvent

class WebViewFragment : ToolbarFragment() {

    override fun getScreen(): ScreenEvent = WebViewFragmentName
    /**
     * navArgs reads the fragment's arguments lazily, on first use of args, so they only need to be
     * present by the time onViewCreated runs.
     */
    private val argsLazy: NavArgsLazy<WebViewFragmentArgs> = navArgs()
    private val args: WebViewFragmentArgs get() = argsLazy.value

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_web_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(args.title, R.color.surface_color_700, R.color.white)
        val webView = view.findViewById<WebView>(R.id.web_view)
        webView.loadUrl(args.url)
    }
}
