/*
 * Shows a web page inside the activity, with a title bar, a back button and a loading progress
 * bar. The address and optional heading come from the launching intent's "URL" and "TITLE" extras.
 * The address is normalised by generateValidUrl before loading, and the page's own title replaces
 * the heading once it arrives. Back navigation first steps through the WebView's history.
 */
package com.brinerio.cricdost

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.brinerio.cricdost.databinding.ActivityWebViewBinding

class WebViewActivity : AppCompatActivity() {
    private var _binding: ActivityWebViewBinding? = null
    /**
     * Non-null access to _binding, valid only after onCreate has inflated it.
     */
    private val binding get() = _binding!!
    var url: String = "https://www.cricdost.com"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val intent = intent
        // Without a "URL" extra, the default address already held in url is loaded.
        if (intent != null && intent.hasExtra("URL")) {
            url = intent.getStringExtra("URL").toString()
        }
        if (intent != null && intent.hasExtra("TITLE")) {
            binding.title.text = intent.getStringExtra("TITLE")
        }

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadUrl(generateValidUrl(url))
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (newProgress < 100) {
                    binding.progressBar.visibility= View.VISIBLE
                } else {
                    binding.progressBar.visibility = View.GONE
                }
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                binding.title.text = title
            }
        }
        binding.backButton.setOnClickListener {
            finish()
        }
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    private fun generateValidUrl(url: String): String {
        var newUrl = url
        if (!url.contains("www.") && !url.contains("http")) {
            newUrl = "www.${url}"
        }
        if (!url.contains("http")) {
            newUrl = "https://${newUrl}"
        }
        return newUrl
    }

}
