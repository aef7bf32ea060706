/*
 * Shows a web page inside a fragment. newInstance packs the address into the arguments, onCreate
 * reads it back into url, and onViewCreated loads it into the layout's WebView. A WebViewClient
 * keeps link navigation inside that WebView, and at each page start it turns on JavaScript and
 * hides the loading progress bar if it is visible.
 */
package com.selrivel.app.ui.main.ui.webView

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.selrivel.app.R
import com.selrivel.app.extentions.gone

class WebViewFragment : Fragment() {

    /**
     * Set only in onCreate when arguments exist, so a fragment built without arguments throws
     * UninitializedPropertyAccessException when onViewCreated reads it.
     */
    lateinit var url : String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The fallback is used only when the bundle has no "url" entry or holds null there,
            // which never happens for instances built through newInstance.
            url = it.getString("url", "http://website.example")
        }
    }

    companion object {
        /**
         * The "url" key must match the key read in onCreate.
         */
        fun newInstance(url: String) =
            WebViewFragment().apply {
                arguments = bundleOf(
                    "url" to url,
                )
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_webview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<WebView>(R.id.wv_webView_content).loadUrl(url)
        view.findViewById<WebView>(R.id.wv_webView_content)
            .webViewClient = object : WebViewClient() {

            // Loading the link here and returning true keeps the navigation in this WebView
            // instead of handing it to another app.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                view.loadUrl(url)
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                view?.settings?.javaScriptEnabled = true
                view?.settings?.javaScriptCanOpenWindowsAutomatically = true
                // The fragment's view can already be null when this callback fires, so the
                // null-safe lookups skip hiding in that case, and the bar is never shown again
                // after it is hidden.
                if (this@WebViewFragment.view?.findViewById<View>(R.id.progressBar_webView_loading) != null &&
                    this@WebViewFragment.view?.findViewById<View>(R.id.progressBar_webView_loading)?.visibility == View.VISIBLE
                )
                    this@WebViewFragment.view?.findViewById<View>(R.id.progressBar_webView_loading)
                        ?.gone()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

        }
    }

}
