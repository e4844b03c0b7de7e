/*
 * Converts pixel values to dp and sp using the current display metrics.
 */
package com.weltavan.parfum.Helpers

import android.content.Context
import android.util.DisplayMetrics

fun pxToDp(px: Float, context: Context): Float {
    // For example, 480 dpi divided by 160 gives 3, so 90 px becomes 30 dp.
    val ratio: Float = context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT
    return px / ratio
}

fun pxToSp(context: Context, px: Float): Float {
    val scaledDensity = context.resources.displayMetrics.scaledDensity
    return px / scaledDensity
}
