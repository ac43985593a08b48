/*
 * Shows the development settings as a list and acts on the tapped entry. The presenter is resolved
 * from Koin with this fragment as its view, and its list feeds the adapter. The adapter callback
 * either navigates to the feature flag screen or asks for confirmation. On confirmation it clears
 * the stored flags and then tells the presenter to reset the cookie-related store state.
 */
package com.britenix.b4work.newcode.dev.settings.presentation

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.britenix.b4work.R
import com.britenix.b4work.data.db.Flag
import com.britenix.b4work.newcode.dev.settings.domain.Settings
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

class DevSettingsFragment : Fragment(R.layout.dev_fragment_settings),
    DevSettingsPresenter.Contract {

    private val presenter: DevSettingsPresenter by lazy {
        // Taken from the root scope with this fragment passed as the factory's first parameter,
        // and created only on first use.
        getKoin().scopeRegistry.rootScope.get {
            parametersOf(
                this
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup happens only when the layout root is itself a RecyclerView; otherwise the screen
        // stays empty.
        if (view is RecyclerView) {
            view.layoutManager = LinearLayoutManager(requireContext())
            view.adapter = DevSettingsAdapter(presenter.list) {
                when (it) {
                    Settings.FEATURE_FLAG -> {
                        view.findNavController().navigate(R.id.open_dev_feature_flag)
                    }
                    Settings.COOKIES -> {
                        AlertDialog.Builder(requireContext())
                            .setMessage("¿Quieres borrar las cookies?")
                            .setNegativeButton(R.string.general_cancel) { _, _ -> }
                            .setPositiveButton(R.string.dialog_accept) { _, _ ->
                                Flag.removeAll(requireContext())
                                // Runs only after Accept is pressed, and only once the stored
                                // flags have been removed.
                                presenter.resetCookies()
                            }
                            .show()
                    }
                }
            }
            view.addItemDecoration(DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL))
        }
    }
}
