/*
 * Hosts the add-channel navigation flow in its own activity and closes it once a channel is added.
 * The layout holds the navigation host, and up navigation is delegated to that host's controller.
 * The offers-preview fragment reports completion through the listener this activity implements.
 */
package com.britenix.b4work.newcode.presentation.addcompany

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import com.britenix.b4work.R
import com.britenix.b4work.newcode.presentation.offerspreview.OffersPreviewFragment

class AddChannelActivity : AppCompatActivity(), OffersPreviewFragment.OnOffersPreviewFragmentInteractionListener {

    companion object {
        @JvmStatic
        fun startActivity(activity: Context) {
            activity.startActivity(Intent(activity, AddChannelActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_channel)
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController =
            Navigation.findNavController(this, R.id.add_channel_navigation)
        // Returns false when the controller has nothing to navigate up to.
        return navController.navigateUp()
    }

    override fun onChannelAdded() {
        finish()
    }
}
