/*
 * Walks the onboarding flow under Robolectric against a stub SMS gateway and a stub loyalty
 * server. The steps are phone, then the SMS code, then, for a new card, name and birth date, until
 * MainActivity is started with the card. The "is_have_account" extra chooses between issuing a new
 * card and finding an existing one. Helpers read the current step from fragment_container and
 * press the single progress button. waitUntil pumps the main looper while the network calls
 * finish. The code is never guessed: it is read back from the last message the gateway received.
 */
package com.weltavan.parfum.Activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.weltavan.parfum.Fragments.EnterDateFragment
import com.weltavan.parfum.Fragments.EnterNameFragment
import com.weltavan.parfum.Fragments.EnterOTPCodeFragment
import com.weltavan.parfum.MainActivity
import com.weltavan.parfum.Models.ClientDto
import com.weltavan.parfum.R
import com.weltavan.parfum.card
import com.weltavan.parfum.loyaltyServer
import com.weltavan.parfum.smsGateway
import com.weltavan.parfum.stubCard
import com.weltavan.parfum.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.SmsGateway
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OnboardingProgressActivityTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun onboarding(haveAccount: Boolean) = Robolectric.buildActivity(
        OnboardingProgressActivity::class.java,
        Intent(context, OnboardingProgressActivity::class.java).putExtra("is_have_account", haveAccount)
    ).setup().get()

    /**
     * The step is whichever fragment sits in fragment_container at the moment, so tests assert on
     * its type.
     */
    private fun FragmentActivity.step() = supportFragmentManager.findFragmentById(R.id.fragment_container)

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.next() = findViewById<View>(R.id.onboarding_progress_button).performClick()

    private fun Activity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    /** Types the phone and then the code that reached the SMS gateway. */
    private fun OnboardingProgressActivity.passPhoneAndCode(sms: SmsGateway) {
        // The phone is typed in the masked local form; the gateway then receives it with the 375
        // prefix, as 375291234567.
        type(R.id.phone_edit_text, "(29)1234567")
        next()
        // The test waits for both conditions, because the step change and the SMS delivery each
        // happen asynchronously.
        waitUntil { step() is EnterOTPCodeFragment && sms.messages.isNotEmpty() }
        assertEquals("375291234567", sms.messages.last()["phone"])
        // The code is the last four characters of the SMS text, so this works whatever wording
        // comes before it.
        type(R.id.code_edit_text, sms.messages.last()["text"]!!.takeLast(4))
        next()
    }

    /**
     * Asserts that the next started screen is MainActivity and returns the card it carries, or
     * null when the extra is absent.
     */
    private fun Activity.startedCard(): ClientDto? {
        val intent = shadowOf(this).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        return intent.getSerializableExtra("user") as ClientDto?
    }

    @Test
    fun welcomeButtonsOpenOnboardingWithTheirFlag() {
        val welcome = Robolectric.buildActivity(WelcomeOnboardingActivity::class.java).setup().get()
        welcome.findViewById<View>(R.id.create_card).performClick()
        // Each flag is read with the opposite default, so a missing extra fails the assertion.
        assertEquals(false, shadowOf(welcome).nextStartedActivity.getBooleanExtra("is_have_account", true))
        welcome.findViewById<View>(R.id.have_account_button).performClick()
        assertEquals(true, shadowOf(welcome).nextStartedActivity.getBooleanExtra("is_have_account", false))
    }

    @Test
    fun newCardIsIssuedAndHandedToMain() = loyaltyServer().use { server ->
        smsGateway().use { sms ->
            val onboarding = onboarding(haveAccount = false)
            onboarding.passPhoneAndCode(sms)
            assertTrue(onboarding.step() is EnterNameFragment)
            onboarding.type(R.id.first_name_text, "Анна")
            onboarding.type(R.id.last_name_text, "Иванова")
            onboarding.next()
            // The date is typed as dd.MM.yyyy, and the issued card below stores it as
            // 1990-03-05T00:00:00.
            onboarding.type(R.id.date_edit_text, "05.03.1990")
            onboarding.next()
            onboarding.findViewById<View>(R.id.skip_button).performClick()
            // peek leaves the intent in the queue, so startedCard can still take it below.
            waitUntil { shadowOf(onboarding).peekNextStartedActivity() != null }

            // The stub keys its cards by phone, and getValue fails the test if no card was issued.
            val issued = server.cards.getValue("375291234567")
            assertEquals("Анна Иванова", issued.ClientName)
            assertEquals("1990-03-05T00:00:00", issued.DateOfBirth)
            assertEquals(issued.Barcode, onboarding.startedCard()!!.Barcode)
            assertTrue(onboarding.isFinishing)
        }
    }

    @Test
    fun existingCardIsFoundAndHandedToMain() = loyaltyServer(stubCard(card())).use {
        smsGateway().use { sms ->
            val onboarding = onboarding(haveAccount = true)
            onboarding.passPhoneAndCode(sms)
            assertEquals(card(), onboarding.startedCard())
        }
    }

    @Test
    fun phoneErrors() = loyaltyServer(stubCard(card())).use {
        val create = onboarding(haveAccount = false)
        // Only five digits follow the operator code, so the error is shown at once, before any
        // waiting.
        create.type(R.id.phone_edit_text, "(29)12345")
        create.next()
        assertTrue(create.shown(R.id.wrong_text_phone))
        create.type(R.id.phone_edit_text, "(29)1234567")
        create.next()
        // Asking for a new card with a phone the server already holds shows the have-account hint
        // instead of going on.
        waitUntil { create.shown(R.id.have_account_text) }

        val signIn = onboarding(haveAccount = true)
        // Signing in with a phone the server does not know shows the phone error.
        signIn.type(R.id.phone_edit_text, "(33)7654321")
        signIn.next()
        waitUntil { signIn.shown(R.id.wrong_text_phone) }
    }

    @Test
    fun wrongCodeAndBadDateKeepTheirStep() = loyaltyServer().use {
        smsGateway().use { sms ->
            val onboarding = onboarding(haveAccount = false)
            onboarding.type(R.id.phone_edit_text, "(29)1234567")
            onboarding.next()
            waitUntil { onboarding.step() is EnterOTPCodeFragment && sms.messages.isNotEmpty() }
            val code = sms.messages.last()["text"]!!.takeLast(4)
            // The wrong code is whichever of 0000 and 1111 differs from the real one, so it can
            // never match by chance.
            onboarding.type(R.id.code_edit_text, if (code == "0000") "1111" else "0000")
            onboarding.next()
            assertTrue(onboarding.step() is EnterOTPCodeFragment)
            assertTrue(onboarding.shown(R.id.wrong_text_code))

            onboarding.type(R.id.code_edit_text, code)
            onboarding.next()
            // Only a first name is typed, and the flow still moves on to the date step.
            onboarding.type(R.id.first_name_text, "Анна")
            onboarding.next()
            // 31 February does not exist, so the date step rejects it and stays put.
            onboarding.type(R.id.date_edit_text, "31.02.1990")
            onboarding.next()
            assertTrue(onboarding.step() is EnterDateFragment)
            assertTrue(onboarding.shown(R.id.wrong_date_text))
        }
    }

    @Test
    fun resendCountsDownThenSendsANewCode() = loyaltyServer().use {
        smsGateway().use { sms ->
            val onboarding = onboarding(haveAccount = false)
            onboarding.type(R.id.phone_edit_text, "(29)1234567")
            onboarding.next()
            waitUntil { onboarding.step() is EnterOTPCodeFragment && sms.messages.isNotEmpty() }
            val resend = onboarding.findViewById<TextView>(R.id.resend_otp_text)
            // After the first send, the resend link counts down from 30 seconds.
            assertEquals("Отправить повторно (30 сек)", resend.text.toString())
            // A click during the countdown sends nothing: once 30 simulated seconds pass, the
            // label loses its count and only one message has gone out.
            resend.performClick()
            // idleFor advances the looper's clock, so the 30 seconds pass without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
            assertEquals("Отправить повторно", resend.text.toString())
            assertEquals(1, sms.messages.size)

            // Once the countdown has ended, a click sends a second SMS and restarts the countdown.
            resend.performClick()
            waitUntil { sms.messages.size == 2 }
            assertEquals("Отправить повторно (30 сек)", resend.text.toString())
        }
    }
}
