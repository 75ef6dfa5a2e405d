/*
 * Animation and hierarchy helpers for views. expand measures the view at its parent's width to
 * find its wrap-content height, then grows it from one pixel to that height over 300 ms. collapse
 * shrinks it from its current measured height, then hides it with GONE. Both set
 * layoutParams.height on each frame and request layout.
 */
@file:JvmName("ViewUtilsKt")

package com.norrevex.genesisapp.utils

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Remove the view from its parent if the parent is a ViewGroup
 */
fun View.removeFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}

/**
 * Animate the expanding of the view to wrap its content
 */
fun View.expand(animate: Boolean = true) {
    if (!animate) {
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        visibility = View.VISIBLE
        return
    }
    // An exact parent width with an unspecified height gives the view's natural content height.
    val matchParentMeasureSpec = View.MeasureSpec.makeMeasureSpec((parent as View).width, View.MeasureSpec.EXACTLY)
    val wrapContentMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    this.measure(matchParentMeasureSpec, wrapContentMeasureSpec)
    val targetHeight = measuredHeight

    layoutParams.height = 1
    visibility = View.VISIBLE
    val animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // A 200 px target at time 0.25 gives 50 px; on the last frame WRAP_CONTENT replaces
            // the fixed height, so later content changes resize the view.
            layoutParams.height = if (interpolatedTime == 1f)
                ViewGroup.LayoutParams.WRAP_CONTENT
            else
                (targetHeight * interpolatedTime).toInt()
            requestLayout()
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    animation.duration = 300L
    startAnimation(animation)
}

/**
 * Animate the collapse of the view, then set its visibility to [View.GONE]
 */
fun View.collapse() {
    val initialHeight = measuredHeight

    val animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            if (interpolatedTime == 1f) {
                visibility = View.GONE
            } else {
                // From 200 px, time 0.5 gives 100 px; the last frame only switches to GONE.
                layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                requestLayout()
            }
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    animation.duration = 300L
    startAnimation(animation)
}

fun ViewGroup.children(): List<View> {
    // This is a snapshot, so children added or removed afterwards are not reflected.
    return (0 until childCount).map { getChildAt(it) }
}

fun List<View>.setClickListener(listener: View.OnClickListener) {
    forEach { it.setOnClickListener(listener) }
}
