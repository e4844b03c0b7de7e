/*
 * Collects the birth date for onboarding. Every edit is copied into the activity-scoped
 * UserViewModel, and the hosting activity calls showWrongDate when the next button is pressed.
 * Each new view refills the field from the view model, so moving between steps keeps the typed
 * date.
 */
package com.weltavan.parfum.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.weltavan.parfum.EtibApplication
import com.weltavan.parfum.MixpanelEvent
import com.weltavan.parfum.R
import com.weltavan.parfum.ViewModels.UserViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.format.ResolverStyle

/**
 * Onboarding step that collects the birth date as dd.MM.yyyy into the shared view model.
 */
class EnterDateFragment : Fragment() {
    private val viewModel: UserViewModel by activityViewModels()
    /**
     * Kept so showWrongDate can find the error text; it is null before onCreateView runs.
     */
    private var currentView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.enter_date_layout, container, false)
        currentView = view

        val dateText = view.findViewById<EditText>(R.id.date_edit_text)
        // Refilled from the shared model because the activity builds a new fragment each time this
        // step is shown.
        dateText.setText(viewModel.user.value?.date ?: "")
        dateText.requestFocus()
        dateText.doAfterTextChanged {
            viewModel.updateDate(it.toString())
        }

        EtibApplication.mixpanelInstance.track(MixpanelEvent.ONBOARDING_DATE_SHOWN.eventName)
        return view
    }

    /**
     * True when the typed date is a real dd.MM.yyyy date; otherwise shows the error text.
     */
    fun showWrongDate(): Boolean {
        val wrongDateText = currentView?.findViewById<TextView>(R.id.wrong_date_text)
        val isValid = try {
            // STRICT with "uuuu" rejects dates that do not exist: "29.02.2023" fails and
            // "29.02.2024" passes. An empty or partial string also fails.
            LocalDate.parse(
                viewModel.user.value?.date ?: "",
                DateTimeFormatter.ofPattern("dd.MM.uuuu").withResolverStyle(ResolverStyle.STRICT)
            )
            true
        } catch (e: DateTimeParseException) {
            false
        }
        // The error text hides again once a valid date is entered.
        wrongDateText?.visibility = if (isValid) View.GONE else View.VISIBLE
        if (!isValid) {
            EtibApplication.mixpanelInstance.track(MixpanelEvent.BIRTHDATE_ERROR_SHOWN.eventName)
        }
        return isValid
    }
}
