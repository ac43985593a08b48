/*
 * Hosts the dev flag screen: when the inflated root is a RecyclerView, it gets a vertical list
 * whose adapter takes one snapshot from the view model and forwards each switch change back to it.
 */
package com.britenix.b4work.newcode.dev.feature_flag.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.britenix.b4work.R
import org.koin.android.viewmodel.ext.android.viewModel

internal class DevFeatureFlagFragment: Fragment(R.layout.dev_fragment_feature_flag) {

    private val viewModel: DevFeatureFlagViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as? RecyclerView)?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = DevFeatureFlagAdapter(viewModel.getList()) { flag, isChecked ->
                viewModel.onToggle(flag, isChecked)
            }
        }
    }

}
