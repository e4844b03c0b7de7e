/*
 * Checks pxToDp and pxToSp at xxhdpi, where one dp is three pixels, so 300 px becomes 100 dp and
 * 100 sp. Note the two helpers take their arguments in opposite order.
 */
package com.weltavan.parfum.Helpers

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class SafeAreaHelperTest {

    @Test
    @Config(qualifiers = "xxhdpi")
    fun pixelsBecomeDpAndSpAtTheScreensDensity() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals(100f, pxToDp(300f, context), 0.01f)
        assertEquals(100f, pxToSp(context, 300f), 0.01f)
    }
}
