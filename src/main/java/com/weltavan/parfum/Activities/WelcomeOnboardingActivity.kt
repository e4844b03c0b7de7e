/*
 * Shows the welcome onboarding screen, turns the policy phrase in the consent sentence into a
 * tappable span, and sends both buttons to OnboardingProgressActivity. The two buttons differ only
 * in the boolean "is_have_account" extra and the Mixpanel event they record. setContentView must
 * run before setupText and setupButtons, since both look up views by id. The screen-shown event is
 * tracked on every onCreate, including recreation after a configuration change.
 */
package com.weltavan.parfum.Activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.weltavan.parfum.EtibApplication
import com.weltavan.parfum.MixpanelEvent
import com.weltavan.parfum.R

class WelcomeOnboardingActivity: ComponentActivity() {

    private var buttomSafeArea: Float = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.onboarding_welcome_layout)

        setupText()
        setupButtons()
        EtibApplication.mixpanelInstance.track(MixpanelEvent.ONBOARDING_WELCOME_SHOWN.eventName)

    }

    private fun setupStack(){
        val element = findViewById<LinearLayout>(R.id.welcome_stack)


    }

    // кнопочки
    // создать карту и у меня есть карта ведут на онбординг с соответствующим флагом is_have_account
    private fun setupButtons(){
        val createCard = findViewById<Button>(R.id.create_card)
        val haveAccount = findViewById<Button>(R.id.have_account_button)

        createCard.setOnClickListener {
            val i = Intent(this, OnboardingProgressActivity::class.java)
            i.putExtra("is_have_account", false)
            EtibApplication.mixpanelInstance.track(MixpanelEvent.CREATE_CARD_BUTTON_CLICKED.eventName)
            startActivity(i)
            // overridePendingTransition applies only to the transition just started, so it must
            // follow startActivity directly; this activity is not finished, so Back returns here.
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        haveAccount.setOnClickListener {
            val i = Intent(this, OnboardingProgressActivity::class.java)
            i.putExtra("is_have_account", true)
            EtibApplication.mixpanelInstance.track(MixpanelEvent.HAVE_CARD_BUTTON_CLICKED.eventName)
            startActivity(i)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }


    }

    // делаем название политики в тексте кликабельной ссылкой
    private fun setupText(){
        val target = findViewById<TextView>(R.id.policy_text_view)

        val fullText = "Продолжая, вы соглашаетесь на обработку данных согласно Политике обработки персональных данных."
        val spannableString = SpannableString(fullText)

        val clickableText = "Политике обработки персональных данных"
        // indexOf finds the phrase's first occurrence; here startIndex is 56 and the phrase is 38
        // characters, so the span covers 56 to 94 and leaves the final period plain. If the phrase
        // were not found, startIndex would be -1 and setSpan would throw.
        val startIndex = fullText.indexOf(clickableText)
        val endIndex = startIndex + clickableText.length

        val clickableSpan1 = object : ClickableSpan() {
            override fun onClick(view: View) {
                val myUrl = "https://www.youtube.com"
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(myUrl)
                view.context.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                // super applies the default link styling, so the colour and underline settings
                // must come after it to override it.
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.primary_button, null) // Установите цвет здесь
                ds.isUnderlineText = false // Убираем подчеркивание
            }
        }

        spannableString.setSpan(clickableSpan1, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        target.text = spannableString
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        target.movementMethod = LinkMovementMethod.getInstance()
    }

}
