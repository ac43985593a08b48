/*
 * Shows a bottom sheet with one row per EnvironmentEnum entry and pre-selects the row whose URL
 * matches the stored end point. Tapping a row makes it the only selected one; if a parent Listener
 * is attached, the tap also reports the position and dismisses the sheet. The apply button saves
 * the toast-events checkbox. When a row is selected, it also stores that row's URL, reconfigures
 * the app end point, restarts the Koin injector and relaunches the splash screen in a fresh task.
 * Selection state lives on the EnvironmentModel objects that the adapter shares.
 */
package com.britenix.b4work.newcode.dev

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.britenix.b4work.B4workApp
import com.britenix.b4work.R
import com.britenix.b4work.data.db.PreferenceHelper
import com.britenix.b4work.newcode.di.closeKoin
import com.britenix.b4work.newcode.di.startInjector
import com.britenix.b4work.newcode.presentation.splash.SplashActivity

class EnvironmentListDialogFragment : BottomSheetDialogFragment() {

    /**
     * Taken from the parent fragment on attach. It stays null when there is no parent and is
     * cleared on detach.
     */
    private var mListener: Listener? = null
    private var mAdapter: EnvironmentAdapter? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_environment_list_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The models are rebuilt from the stored preference each time the view is created, so
        // reopening the sheet shows the latest saved URL.
        mAdapter = EnvironmentAdapter(getEnvironments())
        requireView().findViewById<RecyclerView>(R.id.environment_list_recycler_environments).apply {
            layoutManager = LinearLayoutManager(this@EnvironmentListDialogFragment.context)
            adapter = mAdapter
        }
        initListeners()
    }

    private fun initListeners() {
        requireView().findViewById<Button>(R.id.environment_list_button_apply).setOnClickListener {
            mAdapter?.let { adapter ->
                PreferenceHelper.putGson(
                        PREFERENCES_TOAST_EVENTS,
                        requireView().findViewById<CheckBox>(R.id.environment_list_checkbox_toast).isChecked
                )
                // Nothing is applied when no row is selected, which happens if the
                // stored URL matches no environment.
                runCatching { adapter.selected }.getOrNull()?.let { setNewEnvironment(it) }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentFragment?.let {
            // Precondition: a parent fragment must implement Listener, or this cast throws
            // ClassCastException.
            mListener = it as Listener
        }
    }

    override fun onDetach() {
        mListener = null
        super.onDetach()
    }

    private inner class EnvironmentAdapter(private val mValues: List<EnvironmentModel>) :
            RecyclerView.Adapter<ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(LayoutInflater.from(parent.context), parent)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val model = mValues[position]
            holder.bin(model)
            holder.itemView.setOnClickListener {
                // clearChecks also sets this model to false, so the toggle that follows always
                // leaves exactly this row selected.
                clearChecks()
                model.selected = !model.selected
                // Rebinds all rows so the checkbox of the previously selected row is unchecked.
                notifyDataSetChanged()

                // With a listener present, the tap is reported to the parent and the sheet closes
                // before Apply can be pressed.
                mListener?.let {
                    it.onEnvironmentClicked(position)
                    dismiss()
                }
            }
        }

        override fun getItemCount() = mValues.size

        fun clearChecks() {
            mValues.forEach { it.selected = false }
        }

        /**
         * Throws NoSuchElementException when no model is selected. The getter reads the shared
         * list, so it reflects the latest row taps.
         */
        val selected: EnvironmentModel get() = mValues.first { it.selected }
    }

    private inner class ViewHolder(
            inflater: LayoutInflater, parent: ViewGroup
    ) : RecyclerView.ViewHolder(
            inflater.inflate(
                    R.layout.fragment_environment_list_dialog_item,
                    parent,
                    false
            )
    ) {

        internal val checkBoxSelect: CheckBox = itemView.findViewById(R.id.environment_list_checkbox_select)
        internal val textName: TextView = itemView.findViewById(R.id.environment_list_text_name)
        internal val textUrl: TextView = itemView.findViewById(R.id.environment_list_text_url)
        internal val textDeepLink: TextView = itemView.findViewById(R.id.environment_list_text_deeplink)

        init {
            // The checkbox only displays state. Taps are handled by the whole row's click
            // listener.
            checkBoxSelect.isClickable = false
        }

        fun bin(item: EnvironmentModel) {
            textName.text = item.name
            textUrl.text = item.url
            textDeepLink.text = item.deepLink
            checkBoxSelect.isChecked = item.selected
        }

    }

    interface Listener {
        fun onEnvironmentClicked(position: Int)
    }

    companion object {
        /**
         * Preference keys for the stored base URL and for whether toast events are enabled.
         */
        const val PREFERENCES_END_POINT = "END_POINT"
        const val PREFERENCES_TOAST_EVENTS = "TOAST_EVENTS"

        fun newInstance(itemCount: Int): EnvironmentListDialogFragment {
            val fragment = EnvironmentListDialogFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }


    fun setNewEnvironment(item: EnvironmentModel) {
        PreferenceHelper.putGson(PREFERENCES_END_POINT, item.url)
        B4workApp.setupEndPoint()
        restartApp()
    }

    // Restarts dependency injection and relaunches the app from the splash screen in a fresh task
    private fun restartApp(){
        B4workApp.instance.closeKoin()
        B4workApp.instance.startInjector()
        val mStartActivity = Intent(activity, SplashActivity::class.java)
        // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with NEW_TASK. Together they finish
        // the existing task's activities before the splash screen starts.
        mStartActivity.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        activity?.startActivity(mStartActivity)
    }

    fun getEnvironments(): List<EnvironmentModel> {
        // Defaults to the PRO URL when nothing is stored, so PRO is preselected on first use. A
        // stored URL that matches no entry leaves every row unselected.
        val currentEnvironmentUrl = PreferenceHelper.getGson(PREFERENCES_END_POINT, EnvironmentEnum.PRO.url)
        return EnvironmentEnum.values().map {
            EnvironmentModel(it).apply {
                selected = url == currentEnvironmentUrl
            }
        }
    }

}
