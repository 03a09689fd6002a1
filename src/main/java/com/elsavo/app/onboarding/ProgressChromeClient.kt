package com.elsavo.app.onboarding

import android.webkit.WebChromeClient
import android.webkit.WebView
import app.databinding.WebPageBinding

class ProgressChromeClient(private val binding: WebPageBinding) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        binding.loadingBar.progress = newProgress
        // The bar hides at a full 100 and shows for every lower value.
        if (newProgress == 100) {
            binding.loadingBar.hide()
        } else {
            binding.loadingBar.show()
        }
    }
}
