package com.weltavan.parfum

import android.content.Intent
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.weltavan.parfum.Activities.AvailableUpdateActivity
import com.weltavan.parfum.Activities.HomeActivity
import com.weltavan.parfum.Activities.TechnicalWorkActivity
import com.weltavan.parfum.Services.UserService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.FirebaseServer

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    private val context = RuntimeEnvironment.getApplication()
    private var lastFetch = 0L

    // Firebase keeps its app, and with it the last fetch, in a static: each test here gets one of its own, and
    // leaves none for the tests after it.
    @Before
    fun freshFirebase() {
        FirebaseApp.clearInstancesForTest()
        FirebaseApp.initializeApp(context)
    }

    @After
    fun dropFirebase() = FirebaseApp.clearInstancesForTest()

    /** The screens a launch opens, once the remote-config fetch with [values] has answered. */
    private fun launch(vararg values: Pair<String, String>): List<String> = FirebaseServer(mapOf(*values)).use {
        // A fetch is answered from the cache for five seconds after the last one (the app's minimum interval).
        Thread.sleep(maxOf(0, lastFetch + 5_100 - System.currentTimeMillis()))
        val start = System.currentTimeMillis()
        // As on a device, a screen that finishes in onCreate is destroyed at once.
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        if (controller.get().isFinishing) controller.destroy()
        val main = controller.get()
        val opened = mutableListOf<String>()
        var fetchedAt = 0L
        // The app acts on the answer on the main looper, just after the fetch is stored.
        waitUntil {
            generateSequence { shadowOf(main).nextStartedActivity }.forEach { opened += it.component!!.className }
            if (fetchedAt == 0L && FirebaseRemoteConfig.getInstance().info.fetchTimeMillis >= start) {
                fetchedAt = System.currentTimeMillis()
            }
            fetchedAt != 0L && System.currentTimeMillis() > fetchedAt + 1_500
        }
        lastFetch = System.currentTimeMillis()
        opened
    }

    @Test
    fun newerVersionOpensTheUpdateScreenOnceUntilTheVersionIsCurrent() = loyaltyServer(stubCard(card())).use {
        UserService.saveClientData(context, card())
        val update = AvailableUpdateActivity::class.java.name
        assertEquals(listOf(HomeActivity::class.java.name, update), launch("app_version" to "101"))
        assertTrue(UserService.getShowOldVersion(context))
        assertEquals(listOf(update), launch("app_version" to "101"))
        assertEquals(listOf(update, HomeActivity::class.java.name), launch("app_version" to "100"))
        assertFalse(UserService.getShowOldVersion(context))
    }

    @Test
    fun technicalWorkSwitchesOnAndOff() = loyaltyServer(stubCard(card())).use {
        UserService.saveClientData(context, card())
        assertEquals(TechnicalWorkActivity::class.java.name, launch("is_technical_work" to "true").last())
        assertTrue(UserService.getShowTechnicalWork(context))
        assertEquals(HomeActivity::class.java.name, launch("is_technical_work" to "false").last())
        assertFalse(UserService.getShowTechnicalWork(context))
    }

    /** The link that the update screen's button opens, once the screen's own fetch has answered. */
    private fun updateLink(): String {
        val screen = Robolectric.buildActivity(AvailableUpdateActivity::class.java).setup().get()
        val button = screen.findViewById<android.view.View>(R.id.update_button)
        waitUntil { button.hasOnClickListeners() }
        button.performClick()
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        return intent.dataString!!
    }

    @Test
    fun updateButtonOpensTheFetchedLinkAlsoWhenTheNextFetchFails() {
        FirebaseServer(mapOf("app_link_android" to "https://shop.example/app")).use {
            assertEquals("https://shop.example/app", updateLink())
        }
        // Past the minimum interval the screen's fetch goes out and, with no server, fails as offline.
        Thread.sleep(5_100)
        assertEquals("https://shop.example/app", updateLink())
    }
}
