/*
 * Checks, under Robolectric, which colours EtibParfumTheme gives the status bar and the Material
 * colour scheme for each mix of darkTheme and dynamicColor. Each case builds its own activity,
 * composes the theme, drains the main looper and reads the window back. Without dynamic colour,
 * the status bar and primary must both equal Purple40 for light and Purple80 for dark. With
 * dynamic colour, only the status bar is checked, against the platform's system primary colour for
 * that mode.
 */
package com.weltavan.parfum.ui.theme

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.toArgb
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class ThemeTest {

    /**
     * Renders the theme in a fresh activity on each call, so one call's window state cannot carry
     * into the next, and returns the pair (status bar colour, scheme primary as ARGB).
     */
    private fun statusBarColor(darkTheme: Boolean, dynamicColor: Boolean): Pair<Int, Int> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Written only inside the composition lambda, so it stays 0 unless composition has
        // actually run.
        var primary = 0
        activity.setContent {
            EtibParfumTheme(darkTheme = darkTheme, dynamicColor = dynamicColor) {
                primary = MaterialTheme.colorScheme.primary.toArgb()
            }
        }
        // Runs the pending main-thread work, including composition and anything it posts, so the
        // window and primary are read after the theme has applied.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.window.statusBarColor to primary
    }

    @Test
    fun lightAndDarkSchemesColourTheStatusBar() {
        assertEquals(Purple40.toArgb() to Purple40.toArgb(), statusBarColor(darkTheme = false, dynamicColor = false))
        assertEquals(Purple80.toArgb() to Purple80.toArgb(), statusBarColor(darkTheme = true, dynamicColor = false))
        // Resolves a platform colour resource through the application context, so the expected
        // value is whatever the test's SDK level defines.
        val system = { id: Int -> RuntimeEnvironment.getApplication().getColor(id) }
        // Only the status bar half of the pair is compared here, because the scheme primary is not
        // asserted for dynamic colour.
        assertEquals(system(android.R.color.system_primary_light), statusBarColor(darkTheme = false, dynamicColor = true).first)
        assertEquals(system(android.R.color.system_primary_dark), statusBarColor(darkTheme = true, dynamicColor = true).first)
    }
}
