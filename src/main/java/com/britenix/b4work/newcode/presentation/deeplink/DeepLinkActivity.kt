/*
 * Routes an incoming deep link by reading the stored account from preferences. When the URI
 * resolves to the profile deep link, a logged-in user goes to home with extras asking it to open
 * the profile. Any other user is sent to the splash screen in a fresh task. Other links do nothing
 * here.
 */
package com.britenix.b4work.newcode.presentation.deeplink

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.britenix.b4work.R
import com.britenix.b4work.data.db.PreferenceHelper
import com.britenix.b4work.domain.deeplink.DeepLink
import com.britenix.b4work.domain.deeplink.ProfileDeeplink
import com.britenix.b4work.domain.dto.AccountDto
import com.britenix.b4work.domain.dto.AccountEntity
import com.britenix.b4work.domain.dto.Status
import com.britenix.b4work.newcode.presentation.appHome.HomeActivity
import com.britenix.b4work.newcode.presentation.notifications.NotificationType
import com.britenix.b4work.newcode.presentation.splash.SplashActivity

class DeepLinkActivity : AppCompatActivity() {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_deep_link)
		val account: AccountDto = PreferenceHelper.getGson("PREF_KEY_ACCOUNT", AccountEntity.toDto())
		if (DeepLink.buildFromUri(intent?.data) == ProfileDeeplink) {
			if (account.status == Status.LOGGED) {
				// The extras are added to the incoming intent, so HomeActivity gets them together
				// with any extras the link already carried.
				intent.putExtra("type", NotificationType.OPEN_PROFILE.value)
				intent.putExtra("id", "1")
				HomeActivity.startActivity(this, intent.extras)
			} else {
				val intent = Intent(this, SplashActivity::class.java)
				// CLEAR_TASK combined with NEW_TASK empties the current back stack, so splash
				// becomes the root of the task.
				intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
				startActivity(intent)
			}
		}
	}
}
