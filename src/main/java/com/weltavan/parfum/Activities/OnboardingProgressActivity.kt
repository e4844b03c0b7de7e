/*
 * Runs onboarding as a list of steps. Each step is one fragment in fragment_container plus a row
 * of progress bars, and stepIndex points into steps; only showStep changes it. The bottom button
 * calls onNextClicked, which checks the current step before advancing. The close button goes back
 * one step, or finishes on the first. Fragments report input through the listener methods: the
 * phone and SMS code are kept here, while names and date go through the shared UserViewModel. The
 * card reaches MainActivity through getDtoClient, either from the loading step or straight from
 * the code step when signing in.
 */
package com.weltavan.parfum.Activities

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.weltavan.parfum.EtibApplication
import com.weltavan.parfum.Fragments.EnterDateFragment
import com.weltavan.parfum.Fragments.EnterNameFragment
import com.weltavan.parfum.Fragments.EnterOTPCodeFragment
import com.weltavan.parfum.Fragments.EnterPhoneNumberFragment
import com.weltavan.parfum.Fragments.LoadingFragment
import com.weltavan.parfum.Fragments.NotificationFragment
import com.weltavan.parfum.MainActivity
import com.weltavan.parfum.MixpanelEvent
import com.weltavan.parfum.Models.ClientDto
import com.weltavan.parfum.R
import com.weltavan.parfum.Services.NetworkingService
import com.weltavan.parfum.Services.UserService
import com.weltavan.parfum.ViewModels.UserViewModel
import com.weltavan.parfum.databinding.OnboardingProgressLayoutBinding
import com.onesignal.OneSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Sign-up ("is_have_account" false) or sign-in (true): phone -> SMS code, then for a new card name -> birth date ->
 * notifications -> loading, where the card is issued. Either way MainActivity gets the card as "user".
 */
class OnboardingProgressActivity : AppCompatActivity(),
    EnterPhoneNumberFragment.EnterPhoneNumberListener,
    EnterOTPCodeFragment.EnterOTPCodeFragmentListener,
    EnterNameFragment.EnterNameFragmentListener,
    LoadingFragment.CreateClientListaner {

    /**
     * Order matters: showStep(stepIndex + 1) moves to the next constant left in steps.
     */
    private enum class Step { PHONE, CODE, NAME, DATE, NOTIFICATIONS, LOADING }

    private val viewModel: UserViewModel by viewModels()
    private lateinit var binding: OnboardingProgressLayoutBinding
    private var isHaveAccount = false
    /**
     * All six steps for a new card; onCreate cuts the list to PHONE and CODE when signing in.
     */
    private var steps = Step.values().toList()
    private var stepIndex = 0
    private var phone = ""
    /**
     * The code most recently passed to regenerateCode; the code step checks the typed code against
     * it.
     */
    private var sentCode = ""
    /**
     * Card found by checkPhone. It is non-null only when signing in, and then it lets the code
     * step skip issuing a card.
     */
    private var foundClient: ClientDto? = null
    /**
     * The running countdown. It is cancelled before a new one starts, so two never tick at once.
     */
    private var resendJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OnboardingProgressLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.statusBarColor = Color.parseColor("#FFFFFF")

        isHaveAccount = intent.getBooleanExtra("is_have_account", false)
        if (isHaveAccount) {
            steps = listOf(Step.PHONE, Step.CODE)
        }

        binding.onboardingProgressButton.setOnClickListener { onNextClicked() }
        binding.onboardingProgressClose.setOnClickListener {
            // Going back builds a fresh fragment for the previous step. Earlier input survives
            // only in the view model and in this activity's fields.
            if (stepIndex == 0) finish() else showStep(stepIndex - 1)
        }
        binding.skipButton.setOnClickListener {
            EtibApplication.mixpanelInstance.track(MixpanelEvent.SKIP_NOTIFICATIONS_CLICKED.eventName)
            // Skipping marks the prompt as shown, the same as enabling does.
            UserService.setNotificationShown(this, true)
            showStep(stepIndex + 1)
        }
        showStep(0)
    }

    private fun showStep(index: Int) {
        stepIndex = index
        val step = steps[index]
        val fragment: Fragment = when (step) {
            Step.PHONE -> EnterPhoneNumberFragment()
            Step.CODE -> EnterOTPCodeFragment()
            Step.NAME -> EnterNameFragment()
            Step.DATE -> EnterDateFragment()
            Step.NOTIFICATIONS -> NotificationFragment()
            Step.LOADING -> LoadingFragment()
        }
        // commitNow makes the new fragment current at once, so findFragmentById in onNextClicked
        // finds it straight after.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
            .replace(R.id.fragment_container, fragment)
            .commitNow()

        binding.skipButton.visibility = if (step == Step.NOTIFICATIONS) View.VISIBLE else View.GONE
        // The loading step has no button; it ends only through getDtoClient.
        binding.onboardingProgressButton.visibility = if (step == Step.LOADING) View.GONE else View.VISIBLE
        binding.onboardingProgressButton.text = if (step == Step.NOTIFICATIONS) "Включить" else "Продолжить"

        // One bar a step: the current and the passed ones in the primary colour.
        binding.onboardingProgressStack.removeAllViews()
        // Example: with six steps at index 2, bars 0 to 2 get primary_button and bars 3 to 5 get
        // primary_button_50.
        steps.indices.forEach { i ->
            val bar = View(this)
            bar.setBackgroundColor(
                ContextCompat.getColor(this, if (i <= index) R.color.primary_button else R.color.primary_button_50)
            )
            // A width of 0 with weight 1 splits the row equally among the bars.
            val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
            // The 8 is in raw pixels, not dp.
            params.marginEnd = 8
            binding.onboardingProgressStack.addView(bar, params)
        }
    }

    private fun onNextClicked() {
        // The casts below rely on showStep having placed the fragment type that matches the
        // current step.
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        when (steps[stepIndex]) {
            Step.PHONE -> checkPhone()
            // When signing in with a found card, the flow ends here and goes to MainActivity;
            // sign-up moves on to the name step.
            Step.CODE -> if ((fragment as EnterOTPCodeFragment).showWrongCode(sentCode)) {
                val client = foundClient
                if (isHaveAccount && client != null) getDtoClient(client) else showStep(stepIndex + 1)
            }
            // Needs a non-blank first name in the view model; the last name is not checked.
            Step.NAME -> if (viewModel.user.value?.name?.isNotBlank() == true) showStep(stepIndex + 1)
            Step.DATE -> if ((fragment as EnterDateFragment).showWrongDate()) showStep(stepIndex + 1)
            Step.NOTIFICATIONS -> {
                EtibApplication.mixpanelInstance.track(MixpanelEvent.ENABLE_NOTIFICATIONS_CLICKED.eventName)
                // The step advances whether or not permission is granted.
                lifecycleScope.launch {
                    if (OneSignal.Notifications.requestPermission(true)) {
                        EtibApplication.mixpanelInstance.track(MixpanelEvent.NOTIFICATIONS_PERMISSION_GRANTED.eventName)
                    }
                    UserService.setNotificationShown(this@OnboardingProgressActivity, true)
                    showStep(stepIndex + 1)
                }
            }
            Step.LOADING -> {}
        }
    }

    /**
     * A full number is "+375(XX)" and seven digits. A new card needs a phone with no card yet, an existing card a
     * phone that has one.
     */
    private fun checkPhone() {
        // Clears the have-account message before each check.
        viewModel.showHaveAccount(false)
        // Example: "+375(29)1234567" passes, while "+375291234567" or one digit short fails.
        if (!Regex("\\+375\\(\\d{2}\\)\\d{7}").matches(phone)) {
            viewModel.showIsInvalidPhone(true)
            return
        }
        viewModel.showIsInvalidPhone(false)
        // The lookup decides the branch: sign-up needs a phone with no card, and sign-in needs one
        // with a card.
        CoroutineScope(Dispatchers.IO).launch {
            val client = NetworkingService.fetchClientCardData(phoneDigits())
            withContext(Dispatchers.Main) {
                when {
                    // Sign-up on a phone that already has a card shows the have-account message.
                    !isHaveAccount && client != null -> viewModel.showHaveAccount(true)
                    // Sign-in on a phone with no card reuses the invalid-phone message.
                    isHaveAccount && client == null -> viewModel.showIsInvalidPhone(true)
                    else -> {
                        // Null for sign-up; the found card for sign-in.
                        foundClient = client
                        EtibApplication.mixpanelInstance.track(MixpanelEvent.GET_CODE_BUTTON_CLICKED.eventName)
                        showStep(stepIndex + 1)
                    }
                }
            }
        }
    }

    /**
     * Example: "+375(29)1234567" becomes "375291234567".
     */
    private fun phoneDigits() = phone.replace("+", "").replace("(", "").replace(")", "")

    override fun phoneChanged(phone: String) {
        this.phone = phone
    }

    /**
     * The typed code is not stored here; the check compares against sentCode.
     */
    override fun codeChanged(code: String) {}

    /**
     * Stores the new code before sending it, so the check uses the code just sent; the countdown
     * then restarts.
     */
    override fun regenerateCode(newCode: String) {
        sentCode = newCode
        // The digits are captured before launching, so the send uses the phone as it was at this
        // call.
        val phoneDigits = phoneDigits()
        CoroutineScope(Dispatchers.IO).launch {
            // The result of the send is not used; the countdown starts regardless.
            NetworkingService.sendMessage(phoneDigits, newCode)
        }
        onResendClicked()
    }

    // Counts the seconds until the code may be sent again.
    override fun onResendClicked() {
        resendJob?.cancel()
        resendJob = lifecycleScope.launch {
            // Example: publishes 30, 29 and so on down to 1, one second apart, then 0 with no wait
            // after it: 31 updates over about 30 seconds.
            for (sec in 30 downTo 0) {
                viewModel.updateResendSec(sec)
                if (sec > 0) delay(1000)
            }
        }
    }

    override fun firstNameChanged(firstName: String) {
        viewModel.updateName(firstName)
    }

    override fun lastNameChanged(lastName: String) {
        viewModel.updateLastName(lastName)
    }

    // The issued (or found) card; null when the server issued none, and MainActivity then routes as on a launch.
    override fun getDtoClient(client: ClientDto?) {
        // finish() closes this activity, so Back from MainActivity does not return to onboarding.
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("user", client)
        startActivity(intent)
        finish()
    }
}
