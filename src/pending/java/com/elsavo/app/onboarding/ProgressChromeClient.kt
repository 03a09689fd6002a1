package com.elsavo.app.onboarding

import android.webkit.WebChromeClient
import android.webkit.WebView
import app.databinding.WebPageBinding

class ProgressChromeClient(private val binding: WebPageBinding) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        binding.progress.progress = newProgress
        // Only a full 100 takes the first branch; every lower value takes the other.
        if (newProgress == 100) {
            binding.progress.a()
        } else {
            binding.progress.c()
        }
    }
}
