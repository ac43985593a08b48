/*
 * A ViewPager that pages vertically. Each touch event has its axes swapped before ViewPager's
 * horizontal logic sees it. VerticalPageTransformer then cancels the sideways slide of each page
 * and moves the page up or down instead. During construction, the view installs the transformer,
 * turns off overscroll and uses reflection to replace ViewPager's scroller and fling thresholds.
 * As a result, page changes animate linearly over a fixed time.
 */
package com.britenix.b4work.newcode.presentation.components

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Scroller

import androidx.viewpager.widget.ViewPager

import com.britenix.b4work.newcode.presentation.extensions.getDp

class VerticalViewPager : ViewPager {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        setPageTransformer(true, VerticalPageTransformer())
        overScrollMode = View.OVER_SCROLL_NEVER
        setAnimationDuration()
    }

    // Replaces ViewPager's private scroller and fling settings through reflection
    fun setAnimationDuration(duration: Int = 350) {
        // If a private field cannot be found or set, the error is logged. Fields set before the
        // failure keep their new values, and the rest keep ViewPager's defaults.
        try {
            val scroller = ViewPager::class.java.getDeclaredField("mScroller")
            scroller.isAccessible = true
            scroller.set(this, MyScroller(context, duration))

            val field = ViewPager::class.java.getDeclaredField("mFlingDistance")
            field.isAccessible = true
            // The fling distance becomes 10dp, and a minimum velocity of 0 lets a fling at any
            // speed count.
            field.set(this, getDp(10))

            val field1 = ViewPager::class.java.getDeclaredField("mMinimumVelocity")
            field1.isAccessible = true
            field1.set(this, 0)
        } catch (e: Exception) {
            Log.e("VerticalViewpager", e.toString())
        }
    }

    /**
     * The requested duration is ignored, so every page change takes animationTime, for example
     * 350ms, whatever the distance.
     */
    private inner class MyScroller(context: Context, val animationTime: Int) : Scroller(context, LinearInterpolator()) {
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            super.startScroll(startX, startY, dx, dy, animationTime)
        }
    }

    // Maps vertical gestures onto the horizontal axis that ViewPager handles
    private fun swapXY(ev: MotionEvent): MotionEvent {
        val width = width.toFloat()
        val height = height.toFloat()
        // Each coordinate is scaled onto the other axis. On a 1080x1920 view, a touch at (0, 1920)
        // becomes (1080, 0), so a vertical drag reaches ViewPager as a horizontal drag of the same
        // proportion.
        ev.setLocation(ev.y / height * width, ev.x / width * height)
        return ev
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val intercepted = super.onInterceptTouchEvent(swapXY(ev))
        // setLocation changes the event in place. Applying the swap a second time undoes it, so
        // the event goes back to its real coordinates if children receive it.
        swapXY(ev)
        return intercepted
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return super.onTouchEvent(swapXY(ev))
    }

    private inner class VerticalPageTransformer : PageTransformer {
        override fun transformPage(view: View, position: Float) {

            when {
                position < -1 -> {
                    view.alpha = 0f
                }
                position <= 1 -> {
                    view.alpha = 1f
                    // translationX cancels ViewPager's horizontal offset. translationY then moves
                    // the page by position times its height, so position -0.5 shifts it up by half
                    // its height.
                    view.translationX = view.width * -position
                    val yPosition = position * view.height
                    view.translationY = yPosition
                }
                else -> {
                    view.alpha = 0f
                }
            }
        }
    }
}
