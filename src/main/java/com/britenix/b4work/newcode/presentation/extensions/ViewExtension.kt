package com.britenix.b4work.newcode.presentation.extensions

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * The animation always starts from the current measured height, so a view not yet laid out starts
 * at 0.
 */
fun View.slideView(newHeight: Int, durationMillis: Long) {
    val slideAnimator = ValueAnimator
        .ofInt(height, newHeight).setDuration(durationMillis)

    slideAnimator.addUpdateListener {
        val heightFromAnimator  = it.animatedValue as Int

        // The params object is changed in place, so requestLayout() is needed to apply each frame.
        layoutParams.height = heightFromAnimator
        requestLayout()
    }

    AnimatorSet().apply {
        interpolator = AccelerateDecelerateInterpolator()
        play(slideAnimator)
        start()
    }
}

/**
 * The cast throws if the parent does not supply MarginLayoutParams.
 */
fun View.setMarginLayoutParams(topPx: Int, rightPx: Int, bottomPx: Int, leftPx: Int) {
    (layoutParams as ViewGroup.MarginLayoutParams).let { initialMargin ->
        initialMargin.apply {
            topMargin = topPx.dp
            rightMargin = rightPx.dp
            bottomMargin = bottomPx.dp
            leftMargin = leftPx.dp
        }.also {
            // Assigning layoutParams again triggers a new layout pass with the updated margins.
            layoutParams = it
        }
    }
}

fun View.setMarginTop(marginPx: Int) {
    (layoutParams as ViewGroup.MarginLayoutParams).let { initialMargin ->
        initialMargin.apply {
            topMargin = marginPx.dp
        }.also {
            layoutParams = it
        }
    }
}

fun View.setMarginBottom(marginPx: Int) {
    (layoutParams as ViewGroup.MarginLayoutParams).let { initialMargin ->
        initialMargin.apply {
            bottomMargin = marginPx.dp
        }.also {
            layoutParams = it
        }
    }
}

/**
 * A null receiver skips the loop body and returns null.
 */
fun View?.findSuitableParent(): ViewGroup? {
    var view: View? = this
    var fallback: ViewGroup? = null

    do {
        if (view is CoordinatorLayout) {
            // We've found a CoordinatorLayout, use it
            return view
        } else if (view is FrameLayout) {
            if (view.id == android.R.id.content) {
                // If we've hit the decor content view, then we didn't find a CoL in the
                // hierarchy, so use it.
                return view
            } else {
                // It's not the content view but we'll use it as our fallback
                fallback = view
            }
        }

        if (view != null) {
            // Else, we will loop and crawl up the view hierarchy and try to find a parent
            val parent = view.parent
            // The root's parent is not a View, which ends the walk.
            view = if (parent is View) parent else null
        }
    } while (view != null)

    // If we reach here then we didn't find a CoL or a suitable content view so we'll fallback
    return fallback
}
