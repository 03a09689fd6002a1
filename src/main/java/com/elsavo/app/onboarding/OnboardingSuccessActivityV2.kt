/*
 * Final onboarding screen, which shows an optional promotion and leads on to login. The promotion
 * title and subtitle are read from intent extras and passed to bindPromotion with a callback that
 * shows both text views. The title is rendered as HTML and the subtitle as plain text. The view
 * model records when the screen is shown and when continue is tapped.
 */
package com.elsavo.app.onboarding

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.elsavo.app.login.LoginActivity
import app.databinding.ButtonTextBinding2
import app.login.AuthenticationViewModel
import res.LayoutIds
import utilities.bindPromotion

class OnboardingSuccessActivityV2 : AppCompatActivity() {
    private lateinit var viewModel: AuthenticationViewModel
    private val binding by lazy {
        DataBindingUtil.setContentView<ButtonTextBinding2>(
            this, LayoutIds.button_text
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this activity through ViewModelProvider.
        viewModel = ViewModelProvider(this)[AuthenticationViewModel::class.java]

        // The extras are read under exactly these keys, so the sender must use
        // "promotion_sub_tile" as written.
        bindPromotion(intent?.getStringExtra("promotion_title"), intent?.getStringExtra("promotion_sub_tile")) { title, subtitle ->
            binding.apply {
                secondaryText.visibility = View.VISIBLE
                primaryText.visibility = View.VISIBLE
                secondaryText.text = Html.fromHtml(title)
                primaryText.text = subtitle
            }
        }

        binding.actionButton.setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
            // Finishing removes this screen, so back from login does not return here.
            finish()
            // Tracking still runs after finish(), because finish() does not end the current click
            // handler.
            viewModel.trackSignupSuccContinueTap()
        }

        viewModel.trackSignupSuccessShown()
    }

    // Back navigation is disabled on this screen.
    override fun onBackPressed() {
    }


}
