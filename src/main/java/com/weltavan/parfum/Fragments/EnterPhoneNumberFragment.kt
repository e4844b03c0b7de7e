/*
 * Collects a phone number during onboarding. The field shows the number without the +375 prefix,
 * and the prefix is added back before saving. A text watcher wraps the first two typed digits in
 * parentheses. It then writes each settled text to the activity-scoped UserViewModel and reports
 * it to the host activity when that activity implements EnterPhoneNumberListener. The view model's
 * user LiveData drives the invalid-phone and existing-account labels.
 */
package com.weltavan.parfum.Fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.weltavan.parfum.EtibApplication
import com.weltavan.parfum.MixpanelEvent
import com.weltavan.parfum.R
import com.weltavan.parfum.ViewModels.UserViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class EnterPhoneNumberFragment : Fragment(

) {
    interface EnterPhoneNumberListener{
        fun phoneChanged(phone:String)
    }

    /**
     * Set in onAttach only when the host activity implements the interface; otherwise it stays
     * null and phone changes are not reported.
     */
    var listener: EnterPhoneNumberListener? = null
    private val viewModel: UserViewModel by activityViewModels()
    /**
     * Matches the whole text only when it is an opening parenthesis followed by exactly two
     * digits, such as "(29".
     */
    val phoneCodeRegex = Regex("\\(\\d{2}")
    val singleDigitRegex = Regex("\\d")
    private var isValidPhone  = false
    private var currentView: View? = null
    /**
     * Holds the text from the last settled pass; comparing lengths against it tells typing from
     * deleting, so backspacing "(29)" to "(29" leaves the closing parenthesis off instead of
     * re-adding it.
     */
    var oldPhoneText = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.enter_phone_number_onboarding_fragment, container, false)

        // Kept so the label helpers can find child views after onCreateView returns.
        currentView = view
        val phoneText = view.findViewById<EditText>(R.id.phone_edit_text)
        phoneText.requestFocus()
        showKeyboard(phoneText)

        // Stored numbers carry the +375 prefix, which the field does not show; for example
        // "+375(29)1234567" is shown as "(29)1234567". A null user or phone leaves the field
        // empty.
        val cleanedPhoneNumber = viewModel.user.value?.phone?.replace("+375", "")
        phoneText.setText(cleanedPhoneNumber)

        // Formats the input as "(XX)..." while the user types
        phoneText.doAfterTextChanged {
            val currentText = phoneText.text.toString()
            // Typing a first digit into an empty field, e.g. "2", becomes "(2". setText re-enters
            // this watcher, where "(2" matches no branch and is stored and reported. The cursor is
            // then moved to the end.
            if (currentText.length == 1 && currentText != "(" && singleDigitRegex.matches(currentText) && currentText.length>oldPhoneText.length){
                phoneText.setText("(${currentText}")
                phoneText.setSelection(phoneText.length())
            } else if (phoneCodeRegex.matches(currentText) && currentText.length == 3 && currentText.length>oldPhoneText.length){
                phoneText.setText("${currentText})")
                phoneText.setSelection(phoneText.length())
            } else if (singleDigitRegex.matches(currentText) && currentText.length>oldPhoneText.length){
                val lastChar = currentText.last()
                val textWithoutLastChar = currentText.dropLast(1)
                phoneText.setText("${textWithoutLastChar}(${lastChar}")
                phoneText.setSelection(phoneText.length())
            }
            // A reformat above has already stored and reported the new text in its own pass.
            if (phoneText.text.toString() != currentText) return@doAfterTextChanged
            oldPhoneText = currentText
            // The prefix is added back here, so the view model and listener receive "+375"
            // followed by the field text.
            viewModel.updatePhone("+375${currentText}")
            listener?.phoneChanged("+375${currentText}")
        }
        EtibApplication.mixpanelInstance.track(MixpanelEvent.ONBOARDING_PHONE_SHOWN.eventName)
        viewModelListener()

        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is EnterPhoneNumberListener) {
            listener = context
            // Reports the stored phone to the host right away, before any typing, or an empty
            // string when no user or phone is set.
            val phoneText = viewModel.user.value?.phone ?: ""
            listener?.phoneChanged(phoneText)
        }
    }

    private fun viewModelListener(){
        // Bound to the view lifecycle, so updates stop when the view is destroyed; each user
        // emission sets both labels.
        viewModel.user.observe(viewLifecycleOwner){
            showIsInvalidPhone(it.showIsInvalidPhone)
            showHaveAccount(it.showHaveAccount)
        }
    }

    private fun showIsInvalidPhone(needToShow: Boolean){
        currentView?.findViewById<TextView>(R.id.wrong_text_phone)?.let {
            it.visibility = if(needToShow) View.VISIBLE else View.GONE

            // Tracked on every emission whose flag is true, not only when the label first appears.
            if(needToShow){
                EtibApplication.mixpanelInstance.track(MixpanelEvent.PHONE_ERROR_SHOWN.eventName)
            }
        }
    }

    private fun showHaveAccount(needToShow: Boolean){
        currentView?.findViewById<TextView>(R.id.have_account_text)?.let {
            it.visibility = if(needToShow) View.VISIBLE else View.GONE
        }
    }

    private fun hideKeyboard(view: EditText){
        val inputMethodManager =
            context?.let { ContextCompat.getSystemService(it, InputMethodManager::class.java) }
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun showKeyboard(editText: EditText) {
        // Launching on the main dispatcher posts the keyboard request, so it runs after
        // onCreateView returns rather than during it.
        GlobalScope.launch(Dispatchers.Main) {
            editText.requestFocus()
            val inputMethodManager =
                context?.let { ContextCompat.getSystemService(it, InputMethodManager::class.java) }
            inputMethodManager?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

}
