/*
 * Hosts a presenter in a bottom sheet and ties the presenter's lifecycle to the fragment's.
 * setupDialog creates the presenter if it is not yet set, then wires its UI. onResume subscribes
 * it to the store, onPause unsubscribes it, and onDestroyView clears its UI.
 */
package com.britenix.b4work.newcode.presentation.base

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.britenix.b4work.R
import com.britenix.b4work.newcode.presentation.extensions.showSnackbarError
import io.reactivex.subjects.PublishSubject

abstract class BaseSheetDialogFragment<P : RPresenter<*, *>> : BottomSheetDialogFragment(),
  RPresenter.View {
  protected val disposeBag = PublishSubject.create<Any>()
  open lateinit var presenter: P
  @get:LayoutRes
  abstract val layoutId: Int

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
  }

  override fun setupDialog(dialog: Dialog, style: Int) {
    super.setupDialog(dialog, style)
    // A presenter set before this point is kept. Otherwise iniPresenter must assign it, or the
    // first read of presenter in onResume throws.
    if (!this::presenter.isInitialized) iniPresenter()
    setPresenterUi()
  }

  override fun onResume() {
    super.onResume()
    presenter.subscribe()
  }

  override fun goBack() {
    dismiss()
    // After closing the sheet, this also sends a back press to the host activity, if one is
    // attached.
    activity?.onBackPressed()
  }


  override fun onPause() {
    presenter.unSubscribe()
    super.onPause()
  }

  override fun onDestroyView() {
    presenter.onDestroy()
    super.onDestroyView()
  }

  override fun onDestroy() {
    // Signals every observer of disposeBag that the fragment is going away.
    disposeBag.onNext(Unit)
    super.onDestroy()
  }

  abstract fun iniPresenter()
  abstract fun setPresenterUi()

  override fun showGenericError() {
    showGenericDialogError()
  }

  fun showGenericDialogError() {
    showSnackbarError(
      contentView = this,
      message = "${getString(R.string.general_server_error_title)}\n${getString(R.string.general_server_error_desc)}"
    )
  }

  /**
   * No loading indicator is shown for bottom sheets.
   */
  override fun showLoading(loading: Boolean) {
  }
}
