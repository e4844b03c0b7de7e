/*
 * Collects a first and last name during onboarding and reports each edit to the host activity, if
 * that activity implements the listener interface. On attach, the listener receives the names
 * already held by the activity-scoped user view model. On view creation, both fields are wired,
 * the shown event is tracked, and the fields are then prefilled from that model. Because
 * prefilling runs after the text watchers are added, setting that text also sends those values to
 * the listener. The first field takes focus and the keyboard; an editor action moves to the last
 * field, where the same action hides the keyboard.
 */
package com.weltavan.parfum.Fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.weltavan.parfum.EtibApplication
import com.weltavan.parfum.MixpanelEvent
import com.weltavan.parfum.R
import com.weltavan.parfum.ViewModels.UserViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class EnterNameFragment : Fragment() {
    /**
     * Shared with the host activity, so the user it holds supplies the default names.
     */
    private val viewModel: UserViewModel by activityViewModels()

    /**
     * The setup methods find their fields through this view; while it is null their lookups give
     * null and they do nothing.
     */
    private var currentView: View? = null

    /**
     * Each callback gets the whole current text of its field, or an empty string when no name is
     * known.
     */
    interface EnterNameFragmentListener {
        fun firstNameChanged(firstName: String)
        fun lastNameChanged(lastName: String)
    }

    private var listener: EnterNameFragmentListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val v =  inflater.inflate(R.layout.enter_name_layout, container, false)

        // Must be set before the setup calls below, which look up the fields through it.
        currentView = v
        setupFirstNameView()
        setupLastNameView()
        EtibApplication.mixpanelInstance.track(MixpanelEvent.ONBOARDING_NAME_SHOWN.eventName)
        // Runs after the watchers are attached, so the prefilled text also reaches the listener
        // through afterTextChanged.
        setupDefValues()
        return v
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // When the host does not implement the interface, the listener stays null and every
        // callback is skipped.
        if (context is EnterNameFragmentListener) {
           listener = context
            listener?.firstNameChanged(viewModel.user.value?.name ?: "")
            listener?.lastNameChanged(viewModel.user.value?.lastName ?: "")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that edits made after detach reach no activity.
        listener = null
    }

    private fun setupFirstNameView() {
        val firstNameText = currentView?.findViewById<EditText>(R.id.first_name_text)
        val lastNameText = currentView?.findViewById<EditText>(R.id.last_name_text)

        firstNameText?.apply {
            requestFocus()
            showKeyboard(this)

            setOnEditorActionListener { _, actionId, event ->
                when {
                    // Done, Next and Go actions all count, as does a hardware Enter, but only on
                    // key-down; returning true consumes the event.
                    actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_GO ||
                            event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN -> {
                        lastNameText?.requestFocus()
                        true
                    }
                    else -> false
                }
            }

            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        listener?.firstNameChanged(it.toString())
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            })
        }
    }

    private fun setupLastNameView() {
        val lastNameText = currentView?.findViewById<EditText>(R.id.last_name_text)

        lastNameText?.apply {
            setOnEditorActionListener { _, actionId, event ->
                when {
                    actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_GO ||
                            event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN -> {
                        // On the last field, the same actions close the keyboard instead of moving
                        // focus.
                        hideKeyboard(this)
                        true
                    }
                    else -> false
                }
            }

            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        listener?.lastNameChanged(it.toString())
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            })
        }
    }

    private fun hideKeyboard(editText: EditText) {
        // With no context, for example once detached, the manager is null and nothing happens.
        val imm = context?.let { ContextCompat.getSystemService(it, InputMethodManager::class.java) }
        imm?.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    private fun showKeyboard(editText: EditText) {
        // Main dispatch queues this to run after the current main-thread work, so the keyboard
        // request comes after onCreateView returns.
        GlobalScope.launch(Dispatchers.Main) {
            editText.requestFocus()
            val imm = context?.let { ContextCompat.getSystemService(it, InputMethodManager::class.java) }
            imm?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    private fun setupDefValues() {
        val firstNameText = currentView?.findViewById<EditText>(R.id.first_name_text)
        val lastNameText = currentView?.findViewById<EditText>(R.id.last_name_text)

        firstNameText?.setText(viewModel.user.value?.name ?: "")
        lastNameText?.setText(viewModel.user.value?.lastName ?: "")
    }
}
