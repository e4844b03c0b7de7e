/*
 * Checks under Robolectric that the discount-info screen highlights each tier's percentage. Every
 * tier TextView must carry exactly one ForegroundColorSpan, covering only its percent text and
 * drawn in one fixed colour.
 */
package com.weltavan.parfum.Activities

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.weltavan.parfum.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DiscountInfoActivityTest {

    @Test
    fun eachTierColoursExactlyItsPercent() {
        val info = Robolectric.buildActivity(DiscountInfoActivity::class.java).setup().get()
        for ((id, percent) in listOf(R.id.percentage_5 to "5%", R.id.percentage_7 to "7%", R.id.percentage_10 to "10%",
                R.id.percentage_15 to "15%", R.id.percentage_20 to "20%")) {
            val text = info.findViewById<TextView>(id).text as Spanned
            // single() fails the test if a tier has no span or has more than one.
            val span = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
            assertEquals(percent, text.substring(text.getSpanStart(span), text.getSpanEnd(span)))
            // toInt() turns the Long literal into the signed Int that foregroundColor returns.
            assertEquals(0xFFC6A66C.toInt(), span.foregroundColor)
        }
    }
}
