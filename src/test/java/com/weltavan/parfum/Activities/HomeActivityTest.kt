/*
 * Drives HomeActivity under Robolectric, launched with the shared test card as its "user" extra,
 * and checks what it shows and where its buttons lead. Tests share state through UserService
 * preferences. The refresh test also uses a stub loyalty server, which use closes. Screens opened
 * by clicks are never run; their intents are read from the shadow's queue of started activities
 * instead.
 */
package com.weltavan.parfum.Activities

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.weltavan.parfum.R
import com.weltavan.parfum.Services.UserService
import com.weltavan.parfum.card
import com.weltavan.parfum.loyaltyServer
import com.weltavan.parfum.stubCard
import com.weltavan.parfum.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Each call builds a fresh activity, so anything that must outlive one instance has to come
     * from stored preferences.
     */
    private fun home() = Robolectric.buildActivity(
        HomeActivity::class.java, Intent(context, HomeActivity::class.java).putExtra("user", card())
    ).setup().get()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun showsTheCard() {
        val home = home()
        assertEquals("Анна Иванова", home.text(R.id.fullname))
        assertEquals("АИ", home.text(R.id.initials))
        assertEquals("7%", home.text(R.id.sale))
        // The card's SellAmount of 150.5 is shown with a BYN suffix.
        assertEquals("150.5 BYN", home.text(R.id.all_amount))
        assertEquals("4810000000123", home.text(R.id.barcode_number))
        // The barcode must be drawn into a bitmap, not only set as text.
        assertNotNull((home.findViewById<ImageView>(R.id.barcode_image).drawable as BitmapDrawable).bitmap)

        home.findViewById<View>(R.id.barcode_image).performClick()
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.full_barcode_stack).visibility)
        home.findViewById<View>(R.id.full_barcode_stack).performClick()
        assertEquals(View.GONE, home.findViewById<View>(R.id.full_barcode_stack).visibility)
    }

    @Test
    fun barcodeDigitsToggleAndTheChoiceIsKept() {
        assertEquals(View.GONE, home().findViewById<View>(R.id.barcode_number).visibility)
        // These are three separate activities: the click on the second is stored in preferences,
        // and the third reads it and shows the digits.
        home().findViewById<View>(R.id.showBarcodeNumbers).performClick()
        assertEquals(true, UserService.getShowBarcodeNumber(context))
        assertEquals(View.VISIBLE, home().findViewById<View>(R.id.barcode_number).visibility)
    }

    @Test
    fun refreshShowsTheServersCard() = loyaltyServer(stubCard(card().copy(PercentDiscount = 10))).use {
        val home = home()
        home.findViewById<View>(R.id.update_user).performClick()
        // The server holds the same card with a 10% discount instead of 7%. The check waits
        // because the fetch finishes in the background, and then both the screen and the saved
        // card must show the new value.
        waitUntil { home.text(R.id.sale) == "10%" }
        assertEquals(10, UserService.getClientData(context)!!.PercentDiscount)
    }

    @Test
    fun infoAndProfileOpenTheirScreensAndTheReturnedCardIsShown() {
        val home = home()
        home.findViewById<View>(R.id.info_button).performClick()
        assertEquals(DiscountInfoActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        home.findViewById<View>(R.id.profile_button).performClick()
        // Profile is started for a result. Returning RESULT_OK with a renamed card shows that Home
        // reads the returned "user" extra and redraws the name.
        val profile = shadowOf(home).nextStartedActivityForResult
        assertEquals(ProfileActivity::class.java.name, profile.intent.component!!.className)
        assertEquals(card(), profile.intent.getSerializableExtra("user"))
        shadowOf(home).receiveResult(profile.intent, Activity.RESULT_OK,
            Intent().putExtra("user", card(name = "Мария Петрова")))
        assertEquals("Мария Петрова", home.text(R.id.fullname))
    }

    @Test
    fun technicalWorkScreenOpensFromItsFlag() {
        // The flag is stored before MainActivity starts, so MainActivity routes to technical work.
        // Its intent is then used to build that screen.
        UserService.setShowTechnicalWork(context, true)
        val main = Robolectric.buildActivity(com.weltavan.parfum.MainActivity::class.java).setup().get()
        val intent = shadowOf(main).nextStartedActivity
        val screen = Robolectric.buildActivity(TechnicalWorkActivity::class.java, intent).setup().get()
        assertNotNull(screen.findViewById<View>(R.id.info_button))
    }
}
