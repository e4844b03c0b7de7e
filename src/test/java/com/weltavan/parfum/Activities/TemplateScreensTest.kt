/*
 * Checks under Robolectric that Main1Activity's navigation host starts on FirstFragment, and that
 * button_first and button_second move between FirstFragment and SecondFragment in both directions.
 */
package com.weltavan.parfum.Activities

import android.os.Looper
import android.view.View
import androidx.navigation.Navigation
import com.weltavan.parfum.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TemplateScreensTest {

    @Test
    fun firstAndSecondNavigateBothWays() {
        val host = Robolectric.buildActivity(Main1Activity::class.java).setup().get()
        val navController = Navigation.findNavController(host, R.id.nav_host_fragment_content_main1)
        assertEquals(R.id.FirstFragment, navController.currentDestination!!.id)

        host.findViewById<View>(R.id.button_first).performClick()
        assertEquals(R.id.SecondFragment, navController.currentDestination!!.id)
        // Idling the main looper before the second click lets the work queued by the first
        // navigation run.
        shadowOf(Looper.getMainLooper()).idle()
        host.findViewById<View>(R.id.button_second).performClick()
        assertEquals(R.id.FirstFragment, navController.currentDestination!!.id)
    }
}
