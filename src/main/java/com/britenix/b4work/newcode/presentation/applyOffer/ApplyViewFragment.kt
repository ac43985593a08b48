/*
 * Shared base for fragments that let the user apply to an offer, implementing the presenter
 * contract's view callbacks. After a successful apply it scrolls to the applied item, waits,
 * copies that item into a bitmap overlay and shrinks it toward the bottom navigation bar. The
 * presenter is told to remove the item when the animation starts and is notified when it ends. The
 * class also opens the after-first-apply dialog, the killer-questions activity, a profile lock
 * dialog and a first-time confirmation dialog. Subclasses supply isDetailView and the scrolling
 * and view-lookup hooks, whose defaults do nothing or return null.
 */
package com.britenix.b4work.newcode.presentation.applyOffer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.britenix.b4work.R
import com.britenix.b4work.dialog.DialogLockFragment
import com.britenix.b4work.domain.dto.offer.Offer
import com.britenix.b4work.domain.profile.model.ProfileStatusModel
import com.britenix.b4work.newcode.NavigatorHelperIntent
import com.britenix.b4work.newcode.canNavigateTo
import com.britenix.b4work.newcode.navigateSafe
import com.britenix.b4work.newcode.presentation.base.platform.RBasePFragment
import com.britenix.b4work.newcode.presentation.dialogs.AfterFirstApplyDialog
import com.britenix.b4work.newcode.presentation.extensions.toBitmap
import com.britenix.b4work.newcode.presentation.jobs.killerquestions.KQBundleDto
import kotlinx.coroutines.delay

abstract class ApplyViewFragment<P : ApplyPresenter<*>> :
    RBasePFragment<P>(), ApplyPresenter.Contract {

    private val navController: NavController by lazy { findNavController() }

    override fun onApplySuccess(itemClickedPosition: Int) {
        // The block only runs while the fragment is resumed and suspends otherwise. Scrolling
        // comes first so getViewByPosition can find a laid-out view, and the 500 ms delay gives
        // the scroll time to settle.
        lifecycleScope.launchWhenResumed {
            fullScrollDown()
            scrollToPosition(itemClickedPosition)
            delay(500)
            applyAnimation(getViewByPosition(itemClickedPosition))
        }
    }

    private fun applyAnimation(imageViewToAnimate: View?) {
        val imageViewWhenAnimated = getFakeCardViewForAnimation(imageViewToAnimate)
        val bottomNavigationView = activity?.findViewById<BottomNavigationView>(R.id.bottomNavigation)

        // The overlay moves down by half of this value. For example, a bar at y = 1800 moves it
        // 900 px; with no bar found, the fallback of 1600 moves it 800 px.
        val end = bottomNavigationView?.y ?: 1600f

        if (null == imageViewWhenAnimated)
            presenter.removeItem()
        else
            animateApply(imageViewWhenAnimated, end)
    }

    private fun animateApply(imageViewWhenAnimated: ImageView, end: Float) {

        imageViewWhenAnimated.animate()?.let {

            it
                .scaleY(0f)
                .scaleX(0f)
                .translationY(end / 2)
                .translationX(0f)
                .alpha(0.5f)
                .setDuration(900)
                .setListener(object : AnimatorListenerAdapter() {

                    // The real list item is removed as the overlay starts moving, so the overlay
                    // stands in for the item on screen.
                    override fun onAnimationStart(animation: Animator?) {
                        presenter.removeItem()
                    }

                    // The overlay is detached from the content root before the presenter hears
                    // that the animation is over.
                    override fun onAnimationEnd(animation: Animator?) {
                        this@ApplyViewFragment.onAnimationEnd(imageViewWhenAnimated)
                        presenter.onApplyAnimationEnd()
                    }
                })
        }
    }

    /**
     * Snapshots the given view into a new ImageView. Elevation 100 draws it above siblings in the
     * activity's content root. The overlay stays attached until onAnimationEnd removes it; if
     * there is no activity, it is never attached.
     */
    protected fun getFakeCardViewForAnimation(view: View?): ImageView? {
        val imageViewWhenZoom = ImageView(activity)
        imageViewWhenZoom.setImageBitmap(view?.toBitmap())
        imageViewWhenZoom.elevation = 100f

        val contenedor = activity?.findViewById<ViewGroup>(android.R.id.content)
        contenedor?.addView(imageViewWhenZoom)
        return imageViewWhenZoom
    }

    /**
     * Detaches the overlay added by getFakeCardViewForAnimation; the returned value is always
     * null.
     */
    private fun onAnimationEnd(imageViewWhenAnimated: ImageView): ImageView? {
        val contenedor = activity?.findViewById<ViewGroup>(android.R.id.content)
        contenedor?.removeView(imageViewWhenAnimated)
        return null
    }

    /**
     * Actions are tried in a fixed order, and the first one valid from the current destination is
     * used. If none applies, no dialog is shown.
     */
    override fun showFirstApplyPopup(id: String) {
        val targetId = when {
            navController.canNavigateTo(R.id.action_jobDashBoardFragment_to_afterFirstApplyDialog) -> R.id.action_jobDashBoardFragment_to_afterFirstApplyDialog
            navController.canNavigateTo(R.id.action_companyTabFragment_to_afterFirstApplyDialog) -> R.id.action_companyTabFragment_to_afterFirstApplyDialog
            navController.canNavigateTo(R.id.action_offerDetailFragment_to_afterFirstApplyDialog) -> R.id.action_offerDetailFragment_to_afterFirstApplyDialog
            else -> null
        }

        targetId?.let {
            navController.navigateSafe(
                it,
                AfterFirstApplyDialog.buildArgs(
                    id
                )
            )
        }
    }

    override fun showKQ(companyName: String, title: String, id: String, invitationId: String, companyId: String) {

        val kqBundleDto = KQBundleDto(companyName, title, id, invitationId, companyId)

        // In a detail view the screen is popped first, and then the killer-questions activity is
        // started from the same activity.
        if (isDetailView)
            activity?.onBackPressed()

        activity?.let {
            NavigatorHelperIntent.navigateToKillerQuestionActivity(it, kqBundleDto)
        }
    }

    override fun showCompleteProfileView(profileStatusModel: ProfileStatusModel) {
        // childFragmentManager needs an attached fragment. commitAllowingStateLoss lets the dialog
        // be added even after state is saved, but it may be lost on recreation.
        if (isAdded) {
            val fragment = DialogLockFragment(profileStatusModel)
            childFragmentManager
                .beginTransaction()
                .add(fragment, "fragment_edit_name")
                .commitAllowingStateLoss()
        }
    }

    override fun showFirstTimeDialog(job: Offer) {
        val dialogView = View.inflate(context, R.layout.dia_apply_offer_view, null)
        val titleView = View.inflate(context, R.layout.tv_titte_dialog, null) as TextView
        val checkBox = dialogView.findViewById<View>(R.id.checkboxVolverAMostrar) as CheckBox

        titleView.text = getString(R.string.offer_apply_title_alert, job.name)

        val alertDialogBuilder = AlertDialog.Builder(requireContext())

        alertDialogBuilder.setCustomTitle(titleView)
            .setView(dialogView)
            .setPositiveButton(R.string.general_continue) { dialog, _ ->

                if (checkBox.isChecked) {
                    presenter.updateFirstTime()
                }

                // Only the positive button continues to killer questions or the apply itself.
                presenter.showKillerQuestionOrApply(job)
                dialog.dismiss()
            }
            .setNegativeButton(R.string.general_cancel) { dialog, _ ->

                if (checkBox.isChecked) {
                    presenter.updateFirstTime()
                }
                dialog.dismiss()
            }

        val dialog = alertDialogBuilder.create()

        // Button colours are set in the show listener because the dialog's buttons exist only once
        // it is shown.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.b4w_green))

            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.gris_medio))
        }
        // The background is set before show so the rounded transparent drawable applies from the
        // first frame.
        dialog.window!!.setBackgroundDrawableResource(R.drawable.bg_corner_transparent)
        dialog.show()
    }

    /**
     * Subclass hooks: isDetailView controls the back step in showKQ, and the others feed the
     * scroll and view lookup in onApplySuccess.
     */
    abstract val isDetailView: Boolean
    open fun fullScrollDown() {}
    open fun getViewByPosition(position: Int): View? {
        return null
    }

    open fun scrollToPosition(position: Int) {}
}
