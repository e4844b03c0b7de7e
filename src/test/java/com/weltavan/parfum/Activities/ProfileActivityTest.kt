/*
 * Exercises ProfileActivity under Robolectric, opened with the test card as its "user" extra. It
 * covers the fields shown, the SMS and push switches, the support mail, close, logout and rating.
 * Switch changes reach a stub loyalty server in the background, so tests wait on the activity's
 * user and smsIsProgress fields. Outgoing screens are checked as intents in the shadow's started
 * queue and are never run.
 */
package com.weltavan.parfum.Activities

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.Switch
import android.widget.TextView
import com.weltavan.parfum.MainActivity
import com.weltavan.parfum.Models.ClientDto
import com.weltavan.parfum.R
import com.weltavan.parfum.Services.UserService
import com.weltavan.parfum.card
import com.weltavan.parfum.loyaltyServer
import com.weltavan.parfum.stubCard
import com.weltavan.parfum.waitUntil
import com.onesignal.OneSignal
import com.onesignal.notifications.internal.NotificationsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Returns the controller so a test can drive later lifecycle steps, such as pause and resume.
     */
    private fun profileController(user: ClientDto = card()) = Robolectric.buildActivity(
        ProfileActivity::class.java, Intent(context, ProfileActivity::class.java).putExtra("user", user)
    ).setup()

    private fun profile(user: ClientDto = card()) = profileController(user).get()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun showsTheCardAndSavesTheSmsSwitchOnTheServer() = loyaltyServer(stubCard(card())).use { server ->
        val profile = profile()
        assertEquals("Анна Иванова", profile.text(R.id.profile_fullname))
        assertEquals("АИ", profile.text(R.id.profile_initials))
        // The phone gains a leading plus, and the stored 1990-03-05T00:00:00 is shown as
        // 05.03.1990.
        assertEquals("+375291234567", profile.text(R.id.phone_text))
        assertEquals("05.03.1990", profile.text(R.id.birthday_text))
        // The test waits until the activity holds a user and a card has been saved, because it
        // reads both after the toggle.
        waitUntil { profile.user != null && UserService.getClientData(context) != null }

        // The card starts with receiveSMS true, so one click turns it off, both on the server and
        // in the saved card.
        profile.findViewById<View>(R.id.smsSwitch).performClick()
        waitUntil { profile.user?.receiveSMS == false }
        assertFalse(server.cards.getValue("375291234567").ReceiveSMS)
        assertFalse(UserService.getClientData(context)!!.receiveSMS)
    }

    @Test
    fun smsSwitchGoesBackWhenTheServerRefusesTheChange() = loyaltyServer().use {
        val profile = profile()
        val sms = profile.findViewById<Switch>(R.id.smsSwitch)
        sms.performClick()
        waitUntil { !profile.smsIsProgress }
        assertTrue(sms.isChecked)
    }

    @Test
    fun pushSwitchWithoutPermissionOpensTheSettingsOnlyOnTap() {
        // Push permission is a field on the OneSignal notifications manager, so it is swapped here
        // and restored in finally for later tests.
        val notifications = OneSignal.Notifications as NotificationsManager
        val permitted = notifications.permission
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        notifications.permission = false
        try {
            val controller = profileController()
            controller.get().findViewById<View>(R.id.notificationSwitch).performClick()
            val settings = shadowOf(controller.get()).nextStartedActivity
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
            // Back from the settings with nothing granted.
            controller.pause().resume()
            // Only the tap opens the settings; resuming without a grant starts nothing.
            assertNull(shadowOf(controller.get()).nextStartedActivity)
        } finally {
            notifications.permission = permitted
        }
    }

    @Test
    fun oneWordNameIsShownAsItselfAlsoInTheSupportMail() {
        // A one-word name is shown whole and also signs the support mail.
        val profile = profile(card(name = "Анна"))
        assertEquals("Анна", profile.text(R.id.profile_fullname))
        profile.findViewById<View>(R.id.support_text).performClick()
        val mail = shadowOf(profile).nextStartedActivity
        assertEquals("mailto:support@shop.example", mail.dataString)
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("От Анна"))

        // A device without a mail app.
        shadowOf(context).checkActivities(true)
        // checkActivities(true) makes the shadow refuse intents that no activity resolves, so the
        // mail cannot open. The screen must stay up and show a toast.
        profile.findViewById<View>(R.id.support_text).performClick()
        assertFalse(profile.isFinishing)
        assertNotNull(ShadowToast.getLatestToast())
    }

    @Test
    fun closeHandsTheCardBackAndLogoutClearsIt() {
        val profile = profile()
        profile.findViewById<View>(R.id.close_profile).performClick()
        // Close returns the unchanged card as the result's "user" extra.
        assertEquals(card(), shadowOf(profile).resultIntent.getSerializableExtra("user"))

        // A card is saved first so that logout has something to clear.
        UserService.saveClientData(context, card())
        val other = profile()
        other.findViewById<View>(R.id.logout_button).performClick()
        val main = shadowOf(other).nextStartedActivity
        assertTrue(main.getBooleanExtra("delete_user", false))
        // The logout intent, flagged with delete_user, is run through MainActivity, which clears
        // the card and opens the welcome screen.
        val welcome = shadowOf(Robolectric.buildActivity(MainActivity::class.java, main).setup().get()).nextStartedActivity
        assertNull(UserService.getClientData(context))
        assertEquals(WelcomeOnboardingActivity::class.java.name, welcome.component!!.className)
    }

    @Test
    fun rateKeepsTheScreenUpWhateverTheStoreAnswers() {
        val profile = profile()
        profile.findViewById<View>(R.id.rate_review).performClick()
        // The real sleep lets the rate request's background work answer before the looper is
        // idled. Whatever that answer is, the profile must not finish.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(profile.isFinishing)
    }
}
