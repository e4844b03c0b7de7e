/*
 * Checks how MainActivity routes at launch: to welcome without a saved card, to home with one, and
 * to the update or technical-work screen when stored flags ask for it. The saved card and the
 * flags live in UserService preferences, which each test seeds before launching.
 */
package com.weltavan.parfum

import android.content.Intent
import com.weltavan.parfum.Activities.AvailableUpdateActivity
import com.weltavan.parfum.Activities.HomeActivity
import com.weltavan.parfum.Activities.TechnicalWorkActivity
import com.weltavan.parfum.Activities.WelcomeOnboardingActivity
import com.weltavan.parfum.Services.UserService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Builds a new MainActivity and returns the first intent it started; callers expect a launch
     * to start one.
     */
    private fun launch(intent: Intent = Intent(context, MainActivity::class.java)): Intent {
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun withoutStoredCardOpensWelcome() {
        assertEquals(WelcomeOnboardingActivity::class.java.name, launch().component!!.className)
    }

    @Test
    fun storedCardOpensHomeWithItAndIsRefreshed() = loyaltyServer(stubCard(card().copy(PercentDiscount = 10))).use {
        UserService.saveClientData(context, card())
        val intent = launch()
        assertEquals(HomeActivity::class.java.name, intent.component!!.className)
        assertEquals(card(), intent.getSerializableExtra("user"))
        waitUntil { UserService.getClientData(context)!!.PercentDiscount == 10 }
    }

    @Test
    fun storedFlagsOpenUpdateBeforeTechnicalWork() {
        // The technical-work flag alone opens its screen; once the old-version flag is added, the
        // update screen takes priority.
        UserService.saveClientData(context, card())
        UserService.setShowTechnicalWork(context, true)
        assertEquals(TechnicalWorkActivity::class.java.name, launch().component!!.className)
        UserService.setShowOldVersion(context, true)
        assertEquals(AvailableUpdateActivity::class.java.name, launch().component!!.className)
    }

    @Test
    fun deleteUserClearsTheCardAndOpensWelcome() {
        UserService.saveClientData(context, card())
        // delete_user clears the saved card even though one exists, then routes to welcome.
        val intent = launch(Intent(context, MainActivity::class.java).putExtra("delete_user", true))
        assertNull(UserService.getClientData(context))
        assertEquals(WelcomeOnboardingActivity::class.java.name, intent.component!!.className)
    }

    @Test
    fun userExtraIsSavedAndOpensHome() {
        // A saved card with another name is overwritten by the card passed in the extra.
        UserService.saveClientData(context, card(name = "Старое Имя"))
        val intent = launch(Intent(context, MainActivity::class.java).putExtra("user", card()))
        assertEquals(card(), UserService.getClientData(context))
        assertEquals(HomeActivity::class.java.name, intent.component!!.className)
    }
}
