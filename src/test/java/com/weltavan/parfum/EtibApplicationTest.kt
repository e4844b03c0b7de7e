/*
 * Checks that Robolectric starts the app as EtibApplication, and that its start-up, before any
 * activity exists, has set up a FirebaseApp and the static mixpanelInstance.
 */
package com.weltavan.parfum

import com.google.firebase.FirebaseApp
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EtibApplicationTest {

    @Test
    fun startSetsUpFirebaseAndMixpanelBeforeAnyScreen() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is EtibApplication)
        assertTrue(FirebaseApp.getApps(app).isNotEmpty())
        assertNotNull(EtibApplication.mixpanelInstance)
    }
}
