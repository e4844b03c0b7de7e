// Stand-in for the device that starts the app: in Robolectric (the Android host here) it starts the loyalty-server
// and SMS-gateway stand-ins, points the app's address settings at them, starts EtibApplication and then MainActivity
// from the launcher intent, and prints the screen the app lands on: the activity and the texts on it.
// Run: mvn -q test -Dtest=AppStart
package stubs

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        LoyaltyServer("Admin", "YOUR_PASSWORD").use { loyalty ->
            SmsGateway().use { sms ->
                System.setProperty("loyalty.server", loyalty.url)
                System.setProperty("sms.gateway", sms.url)
                val app = RuntimeEnvironment.getApplication()
                var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
                var screen: Activity? = null
                // Each screen that opens another is followed to the one the app stays on.
                while (intent != null) {
                    screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
                        .setup().get()
                    shadowOf(Looper.getMainLooper()).idle()
                    intent = shadowOf(screen).nextStartedActivity
                }
                println("Screen: ${screen!!.javaClass.simpleName}")
                printTexts(screen.window.decorView)
            }
        }
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println("  ${view.text}")
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
