/*
 * Reuses the onboarding layout with the app name as title, no subtitle and a start button added in
 * code. The button restarts the app at SplashActivity in a fresh task.
 */
package com.britenix.b4work.newcode.presentation.onboarding

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.britenix.b4work.R
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.splash.SplashActivity

/**
 * Shown once the account is deleted: the app's welcome page, whose start button begins again from
 * the launch screen with no account.
 */
class OnboardingActivity : AppCompatActivity(R.layout.fragment_onboarding_view) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.app_name)
        findViewById<TextView>(R.id.tv_subtitle).hide()
        // The button spans the container's width and wraps its height.
        findViewById<RelativeLayout>(R.id.rl_bottom_container).addView(
            Button(this).apply {
                text = getString(R.string.common_start)
                setOnClickListener { start() }
            },
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        )
    }

    private fun start() {
        startActivity(
            Intent(this, SplashActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        finish()
    }
}
