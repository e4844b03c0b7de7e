/*
 * Shows a spinning loader while the onboarding data in the shared UserViewModel is turned into a
 * client card through NetworkingService. onCreateView starts the animation, tracks the screen
 * event and starts the request. On an IO thread, the phone is stripped to digits and the date is
 * converted to a timestamp. The result, possibly null, is passed back on the main thread to the
 * host activity when it implements CreateClientListaner.
 */
package com.weltavan.parfum.Fragments

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.weltavan.parfum.EtibApplication
import com.weltavan.parfum.MixpanelEvent
import com.weltavan.parfum.Models.ClientDto
import com.weltavan.parfum.R
import com.weltavan.parfum.Services.NetworkingService
import com.weltavan.parfum.ViewModels.UserViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoadingFragment : Fragment() {
    interface CreateClientListaner{
        fun getDtoClient(client: ClientDto?)
    }

    var listener: CreateClientListaner? = null
    private val viewModel: UserViewModel by activityViewModels()
    private var currentView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.loading_fragment_layout, container, false)

        currentView = view

        val imageView = view.findViewById<ImageView>(R.id.circleLoader)
        // Spins the loader a full turn every 700 ms, repeating indefinitely.
        val rotateAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 360f).apply {
            duration = 700
            repeatCount = ObjectAnimator.INFINITE
        }
        rotateAnimator.start()

        EtibApplication.mixpanelInstance.track(MixpanelEvent.PERSONALIZATION_SCREEN_SHOWN.eventName)
        createClient()

        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CreateClientListaner) {
            listener = context
        }
    }

    private fun createClient() {
        // Does nothing when the view model holds no user, so the listener is never called in that
        // case.
        viewModel.user.value?.let { user ->
            CoroutineScope(Dispatchers.IO).launch {
                // Blocks the IO thread for three seconds before the request, so the loader stays
                // on screen at least that long.
                Thread.sleep(3000)
                // Removes the plus sign and parentheses, so "+375(29)1234567" becomes
                // "375291234567".
                val phone =
                    user.phone.replace("+", "").replace("(", "").replace(")", "")
                val lastName = if (user.lastName.count() == 0) "" else user.lastName
                // When lastName is empty, the full name still ends with the separating space.
                val fullName = user.name + " " + lastName


                parseAndFormatDate(user.date)?.let { convertedDate ->
                    val createdClient =
                        NetworkingService.createClientCard(phone, fullName, convertedDate)
                    // Switches back to the main thread because the listener is the host activity
                    // and may update UI.
                    withContext(Dispatchers.Main) {
                        listener?.getDtoClient(createdClient)
                    }
                }
            }
        }
    }

    /**
     * Converts a day.month.year date to midnight of that day, e.g. "05.03.1990" to
     * "1990-03-05T00:00:00"; LocalDate.parse throws DateTimeParseException when the text does not
     * match the pattern.
     */
    fun parseAndFormatDate(dateString: String): String {
        val inputFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        val localDate = LocalDate.parse(dateString, inputFormatter)
        val outputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
        return localDate.atTime(0, 0, 0).format(outputFormatter)
    }
}
