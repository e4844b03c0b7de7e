// Stand-in for the device that starts the app: in Robolectric (the Android host here) it starts the loyalty-server
// and SMS-gateway stand-ins (and the Firebase one when remote-config values are given), points the app's address
// settings at them, starts EtibApplication and then MainActivity from the launcher intent, and prints the screen the
// app lands on: the activity and the texts on it.
// Run: mvn -q test -Dtest=AppStart [-Dapp_version=101] [-Dis_technical_work=true] [-Dapp_link_android=URL]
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
        // Remote-config values given as -Dapp_version=..., -Dis_technical_work=..., -Dapp_link_android=...; with none
        // the fetch fails as it does offline.
        val values = listOf("app_version", "is_technical_work", "app_link_android")
            .mapNotNull { key -> System.getProperty(key)?.let { key to it } }.toMap()
        val firebase = if (values.isEmpty()) null else FirebaseServer(values)
        LoyaltyServer("Admin", "YOUR_PASSWORD").use { loyalty ->
            SmsGateway().use { sms ->
                System.setProperty("loyalty.server", loyalty.url)
                System.setProperty("sms.gateway", sms.url)
                val app = RuntimeEnvironment.getApplication()
                var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
                var screen: Activity? = null
                // Each screen that opens another is followed to the one the app stays on; the remote-config answer
                // may open a further one after the launch, so the last one opened within three seconds counts.
                while (intent != null) {
                    val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
                        .create()
                    // As on a device, a screen that finishes in onCreate is destroyed at once; any other is shown.
                    if (controller.get().isFinishing) controller.destroy() else controller.start().postCreate(null).resume().visible()
                    screen = controller.get()
                    intent = null
                    val deadline = System.currentTimeMillis() + 3_000
                    while (System.currentTimeMillis() < deadline) {
                        shadowOf(Looper.getMainLooper()).idle()
                        generateSequence { shadowOf(screen).nextStartedActivity }.lastOrNull()?.let { intent = it }
                        Thread.sleep(50)
                    }
                }
                println("Screen: ${screen!!.javaClass.simpleName}")
                printTexts(screen.window.decorView)
            }
        }
        firebase?.close()
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println("  ${view.text}")
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
