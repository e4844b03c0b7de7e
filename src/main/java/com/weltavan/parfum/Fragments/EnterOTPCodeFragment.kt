/*
 * Shows a screen for entering a verification code. It makes a random four-digit code and hands it
 * to the host activity, sends the activity every edit of the code field, and on request compares
 * the typed text with an expected code to show or hide an error. The host gets callbacks only if
 * it implements the listener interface. The listener is captured in onAttach and cleared in
 * onDetach, so callbacks outside that window are dropped. The user LiveData in the shared
 * UserViewModel drives the resend countdown label, and a new code can be sent only once its
 * resendSecond reaches zero.
 */
package com.weltavan.parfum.Fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.weltavan.parfum.EtibApplication
import com.weltavan.parfum.MixpanelEvent
import com.weltavan.parfum.R
import com.weltavan.parfum.ViewModels.UserViewModel
import java.security.SecureRandom
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class EnterOTPCodeFragment : Fragment() {

    /**
     * The host implements this to receive every edit of the field, each newly made code and each
     * accepted resend tap.
     */
    interface EnterOTPCodeFragmentListener {
        fun codeChanged(code: String)
        fun regenerateCode(newCode: String)
        fun onResendClicked()
    }

    /**
     * Kept so that observers and click handlers can find views after onCreateView, and null until
     * the layout is inflated.
     */
    private var currentView: View? = null
    private var listener: EnterOTPCodeFragmentListener? = null
    /**
     * Holds the field's latest full text, written by the text watcher and read by showWrongCode.
     */
    private var currentOTP = ""
    private val viewModel: UserViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.enter_otp_code_layout, container, false)
        currentView = view
        val codeEditText = view.findViewById<EditText>(R.id.code_edit_text)

        codeEditText.requestFocus()
        showKeyboard(codeEditText)

        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every edit, deletions included, reports the whole current text rather than only the
            // changed part.
            override fun afterTextChanged(s: Editable?) {
                listener?.codeChanged(s.toString())
                currentOTP = s.toString()
            }
        }

        codeEditText.addTextChangedListener(textWatcher)

        EtibApplication.mixpanelInstance.track(MixpanelEvent.ONBOARDING_VERIFICATION_CODE_SHOWN.eventName)
        viewModelListener()
        setupResendCode()
        // onAttach runs before onCreateView, so the listener is already set when the first code is
        // handed over.
        generateCode()

        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hosts that don't implement the interface leave listener null, so every listener call is
        // skipped. Otherwise the host is first sent an empty code.
        if (context is EnterOTPCodeFragmentListener) {
            listener = context
            listener?.codeChanged("")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Returns true on a match. For example, typing "1234" against "1243" fades the error in over
     * 200 ms and returns false, and a match fades it out, then sets it GONE.
     */
    fun showWrongCode(correctOTP: String): Boolean {
        val wrongTextCode = currentView?.findViewById<TextView>(R.id.wrong_text_code)
        val isVisible = currentOTP != correctOTP
        if (isVisible) {
            EtibApplication.mixpanelInstance.track(MixpanelEvent.CODE_ERROR_SHOWN.eventName)
            wrongTextCode?.visibility = View.VISIBLE
            // Alpha is reset to zero so the fade always starts from transparent, even if the error
            // was left showing.
            wrongTextCode?.alpha = 0f

            wrongTextCode?.height

            wrongTextCode?.animate()?.alpha(1f)?.setDuration(200)?.start()
        } else {
            wrongTextCode?.animate()?.alpha(0f)?.setDuration(200)?.withEndAction {
                wrongTextCode?.visibility = View.GONE
            }?.start()
        }
        return !isVisible
    }

    private fun viewModelListener() {
        val user = viewModel.user
        // Observing with the view's lifecycle stops updates once the view is destroyed.
        user.observe(this.viewLifecycleOwner) {
            changeResendText(it.resendSecond)
        }
    }

    private fun generateCode() {
        // nextInt(10000) gives 0 to 9999, and %04d pads it, so 42 becomes "0042" and the code
        // always has four digits.
        val randomNumber = SecureRandom().nextInt(10000)
        val formattedString = String.format(Locale.ROOT, "%04d", randomNumber)
        listener?.regenerateCode(formattedString)
    }

    private fun setupResendCode() {
        val resendCode = currentView?.findViewById<TextView>(R.id.resend_otp_text)
        resendCode?.setOnClickListener {
            // A missing user value falls back to 30, so only an explicit zero allows a resend. The
            // new code reaches the host before onResendClicked.
            if ((viewModel.user.value?.resendSecond ?: 30) == 0) {
                generateCode()
                listener?.onResendClicked()
                EtibApplication.mixpanelInstance.track(MixpanelEvent.RESEND_CODE_BUTTON_CLICKED.eventName)
            }
        }
    }

    private fun changeResendText(sec: Int) {
        val resendCode = currentView?.findViewById<TextView>(R.id.resend_otp_text)

        if (resendCode != null) {
            // A nonzero count such as 7 shows as "07" in the dimmed color, and zero shows the
            // plain label in the full color.
            if (sec != 0) {
                val formattedSeconds = String.format(Locale.ROOT, "%02d", sec)

                val finalText = "Отправить повторно ($formattedSeconds сек)"
                resendCode.text = finalText
                // Context is null after detach, and then the color change is skipped.
                context?.let {
                    resendCode.setTextColor(
                        ContextCompat.getColor(
                            it,
                            R.color.primary_button_50
                        )
                    )
                }
            } else {
                resendCode.text = "Отправить повторно"

                context?.let {
                    resendCode.setTextColor(
                        ContextCompat.getColor(
                            it,
                            R.color.primary_button
                        )
                    )
                }
            }
        }
    }

    private fun hideKeyboard(editText: EditText) {
        val inputMethodManager =
            context?.let { ContextCompat.getSystemService(it, InputMethodManager::class.java) }
        inputMethodManager?.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    private fun showKeyboard(editText: EditText) {
        // Dispatchers.Main queues this block on the main thread instead of running it inline, so
        // it runs after onCreateView returns.
        GlobalScope.launch(Dispatchers.Main) {
            editText.requestFocus()

            val inputMethodManager =
                context?.let { ContextCompat.getSystemService(it, InputMethodManager::class.java) }
            inputMethodManager?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

}
