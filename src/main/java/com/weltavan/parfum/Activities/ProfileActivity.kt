/*
 * Shows the client's profile screen: name, initials, phone and birthday, notification and SMS
 * switches, legal links, support mail, social links, an in-app review prompt, logout and close.
 * The ClientDto arrives as the "user" intent extra and is held in user. Each successful network
 * refresh replaces it, saves it through UserService and calls setupView again, so every setup step
 * must be safe to repeat. Preference changes go through NetworkingService.updatePushsAndSms on an
 * IO coroutine, then fetchClientCardData, with UI work moved back to the main thread. Closing
 * hands the current user back as the activity result, while logout starts MainActivity with a
 * delete flag.
 */
package com.weltavan.parfum.Activities

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.activity.ComponentActivity
import com.weltavan.parfum.EtibApplication
import com.weltavan.parfum.MainActivity
import com.weltavan.parfum.MixpanelEvent
import com.weltavan.parfum.Models.ClientDto
import com.weltavan.parfum.R
import com.weltavan.parfum.Services.NetworkingService
import com.weltavan.parfum.Services.UserService
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.onesignal.OneSignal
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProfileActivity : ComponentActivity() {
    /**
     * Current client data. It is null when the launching intent carried no usable "user" extra,
     * and then the name, info, mail signature and every network update are skipped. Only this
     * class can replace it, after a successful refresh.
     */
    var user: ClientDto? = null
        private set
    /**
     * In-flight guards for the push and SMS switches. Each is set before its request starts and
     * cleared on the main thread after it ends, so a tap or a programmatic setChecked during that
     * window sends nothing.
     */
    var pushInProgress = false
    var smsIsProgress = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.profile_layout)
        // as? gives null for a missing extra or one of another type instead of throwing.
        user = intent.getSerializableExtra("user") as? ClientDto
        window.statusBarColor = Color.parseColor("#FFFFFF")
        // The sync request starts before the views are filled. setupView first draws the intent's
        // data, and a successful refresh later draws the server's copy over it.
        presetupSwitchs()
        setupView()
        EtibApplication.mixpanelInstance.track(MixpanelEvent.PROFILE_SCREEN_SHOWN.eventName)
    }

    /**
     * Runs from onCreate and after every successful refresh. Each call finds the views again and
     * replaces their click and change listeners, so the listeners do not stack up.
     */
    fun setupView() {
        setupClose()
        user?.let { setupName(it.clientName) }
        setupInfo()
        setupSwitch()
        setupBuildVersion()
        setupPrivacy()
        setupSupport()
        setupLogOut()
        setupReview()
        setupIconsClicker()
    }


    private fun setupLogOut() {
        val logoutButton = findViewById<Button>(R.id.logout_button)
        logoutButton.setOnClickListener {
            val logoutIntent = Intent(
                this@ProfileActivity,
                MainActivity::class.java
            )
            // finish() removes the profile screen, so it is not left behind the new MainActivity.
            logoutIntent.putExtra("delete_user", true)
            startActivity(logoutIntent)
            finish()
        }
    }

    private fun setupReview() {
        val review = findViewById<TextView>(R.id.rate_review)
        review.setOnClickListener {
            showRateAppDialog()
        }
    }

    private fun showRateAppDialog() {

        // requestReviewFlow runs asynchronously. The ReviewInfo it yields is passed to
        // launchReviewFlow from this activity. The error branch only reads the error code and
        // shows nothing to the user.
        val reviewManager: ReviewManager = ReviewManagerFactory.create(this)
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // Запрос успешно выполнен, получаем информацию об отзыве
                val reviewInfo = task.getResult()
                // Запускаем поток оценки приложения с помощью полученной информации об отзыве
                val flow = reviewManager.launchReviewFlow(this, reviewInfo)
                flow.addOnCompleteListener {
                }
            } else {
                // Произошла ошибка при запросе информации об отзыве
                (task.getException() as ReviewException).getErrorCode()
            }
        }
    }

    private fun presetupSwitchs() {
        user?.let { user ->
            val isNotifCheck =
                OneSignal.Notifications.permission && user.receivePush
            val isSMS = user.receiveSMS
            // The coroutine keeps this user. Later refreshes replace the user field, but this
            // request still uses the phone read here.
            // On every open, the server is sent the effective push state: OS notification
            // permission AND the stored receivePush. If permission was revoked in system settings,
            // the server gets receivePush=false. The SMS flag is resent unchanged.
            CoroutineScope(Dispatchers.IO).launch {
                // The update reports success as a Boolean, and the card is refetched only on true.
                // A null card leaves the field, the stored data and the screen as they were.
                val isValid = NetworkingService.updatePushsAndSms(
                    user.phone,
                    receiveSMS = isSMS,
                    receivePush = isNotifCheck
                )
                if (isValid) {
                    val client =
                        NetworkingService.fetchClientCardData(user.phone)
                    // The field, the storage and the views are touched only on the main thread.
                    withContext(Dispatchers.Main) {
                        client?.let {
                            this@ProfileActivity.user = it
                            UserService.saveClientData(applicationContext, it)
                            setupView()
                        }
                    }
                }
            }
        }
    }

    private fun setupIconsClicker() {
        val inst = findViewById<ImageView>(R.id.ic_inst)
        val tiktok = findViewById<ImageView>(R.id.ic_tiktok)
        val vk = findViewById<ImageView>(R.id.ic_vk)

        // Each icon first targets the matching app by package name. If that app is not installed,
        // startActivity throws ActivityNotFoundException, and the same link is then opened by any
        // handler of the URL.
        inst.setOnClickListener {
            val instUrl = "https://www.instagram.com/example_shop"
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(Uri.parse(instUrl))
            intent.setPackage("com.instagram.android")
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(instUrl)))
            }
        }
        tiktok.setOnClickListener {
            val tiktokUrl = "https://www.tiktok.com/@example_shop"
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(Uri.parse(tiktokUrl))
            intent.setPackage("com.tiktok.android")
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(tiktokUrl)))
            }
        }
        vk.setOnClickListener {
            val vkUrl = "https://vk.com/example_shop"
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(Uri.parse(vkUrl))
            intent.setPackage("com.vk.android")
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(vkUrl)))
            }
        }
    }

    private fun setupSwitch() {
        // Permission is read once per call, and the push listener below keeps this captured value.
        // It changes only when setupSwitch runs again, for example from onResume.
        val isNotifEnabled = OneSignal.Notifications.permission
        val oldValue = user?.receivePush ?: false
        val notifSwitch = findViewById<Switch>(R.id.notificationSwitch)
        // The switch shows on only when the OS permits notifications and the user opted in.
        // Permission granted with receivePush=false shows off. The old listeners are dropped first,
        // so setting the stored state is not taken for a tap.
        notifSwitch.setOnCheckedChangeListener(null)
        notifSwitch.setChecked(isNotifEnabled && oldValue)
        val smsSwitch = findViewById<Switch>(R.id.smsSwitch)
        smsSwitch.setOnCheckedChangeListener(null)
        smsSwitch.setChecked(user?.receiveSMS ?: false)
        // The SMS request sends receivePush as stored on the client. It is not combined with OS
        // permission the way presetupSwitchs does it.
        smsSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (!smsIsProgress) {
                user?.let {
                    smsIsProgress = true
                    CoroutineScope(Dispatchers.IO).launch {
                        val isValid = NetworkingService.updatePushsAndSms(
                            it.phone,
                            receiveSMS = isChecked,
                            receivePush = it.receivePush
                        )
                        if (isValid) {
                            val client =
                                NetworkingService.fetchClientCardData(it.phone)
                            withContext(Dispatchers.Main) {
                                client?.let {
                                    // Here the inner it is the fetched client, which shadows the
                                    // outer it.
                                    user = it
                                    UserService.saveClientData(applicationContext, it)
                                    setupView()
                                }
                            }
                        } else {
                            // As for push: the revert's own call is ignored while smsIsProgress is true.
                            withContext(Dispatchers.Main) { smsSwitch.setChecked(!isChecked) }
                        }
                        // The guard is cleared in its own main-thread block after either branch,
                        // so the revert in the failure branch still runs while the guard is set.
                        withContext(Dispatchers.Main) {
                            smsIsProgress = false
                        }
                    }
                }
            }
        }
        // Without OS permission, a tap only opens the app's settings page and the new position is
        // not sent. On return, onResume calls setupSwitch, which resets the switch from the
        // permission and the stored flag.
        notifSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (!isNotifEnabled) {
                openAppSettings(this)
            } else {
                if (!pushInProgress) {
                    user?.let { user ->
                        pushInProgress = true
                        CoroutineScope(Dispatchers.IO).launch {
                            val isValid = NetworkingService.updatePushsAndSms(
                                user.phone,
                                receiveSMS = user.receiveSMS,
                                receivePush = isChecked
                            )
                            if (isValid) {
                                val client =

                                    NetworkingService.fetchClientCardData(user.phone)
                                withContext(Dispatchers.Main) {
                                    client?.let {
                                        this@ProfileActivity.user = it
                                        UserService.saveClientData(
                                            applicationContext,
                                            it
                                        )
                                        setupView()
                                    }
                                }
                            } else {
                                // On failure the previous position is restored. The listener fires
                                // for that change but finds pushInProgress still true, so it sends
                                // nothing.
                                withContext(Dispatchers.Main) { notifSwitch.setChecked(!isChecked) }
                            }
                            withContext(Dispatchers.Main) { pushInProgress = false }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returning from system settings lands here, so the switch picks up a newly granted or revoked
     * permission. On first start, setupSwitch runs both in onCreate and here.
     */
    override fun onResume() {
        super.onResume()
        setupSwitch()
    }

    private fun openAppSettings(context: Context) {
        // Opens this app's details page in system settings, where notifications can be allowed.
        // The data Uri has the form package:<packageName>.
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", context.packageName, null)
        }.also(context::startActivity)
    }

    private fun setupPrivacy() {
        val textView = findViewById<TextView>(R.id.policy_text_profile_view)
        // Определение текста
        val fullText = "Политика конфиденциальности\nУсловия использования"

        // Создание SpannableString
        val spannableString = SpannableString(fullText)

        // Задание кликабельных диапазонов
        val clickableText1 = "Политика конфиденциальности"
        // Offsets come from indexOf, so both labels must stay verbatim substrings of fullText.
        // Here the first span covers 0 to 27 and the second 28 to 49, after the newline. A missing
        // label would give -1 and an invalid range for setSpan.
        val startIndex1 = fullText.indexOf(clickableText1)
        val endIndex1 = startIndex1 + clickableText1.length
        val clickableSpan1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Действия при нажатии на первый текст
                // Open a browser with the specified URL
                val url = "https://shop.example/image/catalog/politika.pdf"
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setData(Uri.parse(url))
                widget.getContext().startActivity(intent)
            }

            // Keeps the link text in black_50 with no underline, instead of the default link look.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.setColor(getResources().getColor(R.color.black_50, null)) // Убрать синий цвет
                ds.isUnderlineText = false // Убрать подчеркивание
            }
        }

        val clickableText2 = "Условия использования"
        val startIndex2 = fullText.indexOf(clickableText2)
        val endIndex2 = startIndex2 + clickableText2.length
        val clickableSpan2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Действия при нажатии на второй текст
                val url = "https://www.youtube.com"
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setData(Uri.parse(url))
                widget.getContext().startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.setColor(getResources().getColor(R.color.black_50, null)) // Убрать синий цвет
                ds.isUnderlineText = false // Убрать подчеркивание
            }
        }

        // Установка кликабельных диапазонов
        spannableString.setSpan(
            clickableSpan1,
            startIndex1,
            endIndex1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            clickableSpan2,
            startIndex2,
            endIndex2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Установка текста в TextView
        textView.setText(spannableString)
        // LinkMovementMethod routes taps to the ClickableSpans. Without it the text still shows,
        // but onClick is never called.
        textView.setMovementMethod(LinkMovementMethod.getInstance())
    }

    private fun setupSupport() {
        val text = findViewById<TextView>(R.id.support_text)
        text.setOnClickListener {
            // The tap is tracked in Mixpanel before the mail app is opened.
            EtibApplication.mixpanelInstance.track(MixpanelEvent.SUPPORT_BUTTON_CLICKED.eventName)
            sendEmail()
        }
    }

    private fun sendEmail() {
        val to = "support@shop.example"
        val subject = "Вопрос к Поддержке"

        // ACTION_SENDTO with a mailto: Uri limits handlers to mail apps. If none is installed, a
        // toast is shown instead of a crash.
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.data = Uri.parse("mailto:" + to)
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        user?.let {
            // The body is signed with the first two words of the client name after three blank
            // lines. Without a user, no body text is set.
            emailIntent.putExtra(Intent.EXTRA_TEXT, "\n\n\n От " + getNameAndLastName(it.clientName))

        }

        try {
            startActivity(emailIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "Нет приложения для отправки почты", Toast.LENGTH_SHORT).show()
        }
    }

    private fun setupBuildVersion() {
        val buildText = findViewById<TextView>(R.id.version_app)
        val text = "1.0.0";
        buildText.setText("Версия " + text)
    }

    @SuppressLint("SetTextI18n")
    private fun setupInfo() {
        user?.let {
            val person = findViewById<TextView>(R.id.person_text)
            val phone = findViewById<TextView>(R.id.phone_text)
            val birthday = findViewById<TextView>(R.id.birthday_text)
            person.text = getNameAndLastName(it.clientName)
            // A "+" is put in front of the stored phone value for display.
            phone.text = "+" + it.phone
            birthday.text = convertToDate(it.dateOfBirth)
        }
    }

    /**
     * Reformats a server timestamp such as "1990-05-17T00:00:00" to "17.05.1990", dropping the
     * time. LocalDateTime.parse throws DateTimeParseException when the string does not match the
     * input pattern exactly, for example with fractional seconds or no time part.
     */
    private fun convertToDate(dateString: String): String {
        // Создайте форматтер для исходной строки
        val inputFormatter: DateTimeFormatter =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

        // Разбор строки в LocalDateTime
        val localDateTime: LocalDateTime = LocalDateTime.parse(dateString, inputFormatter)

        // Создайте форматтер для вывода
        val outputFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")

        // Форматирование LocalDateTime в строку
        return localDateTime.format(outputFormatter)
    }

    private fun setupClose() {
        val close = findViewById<ImageView>(R.id.close_profile)
        close.setOnClickListener {
            // The possibly refreshed user goes back to the caller under the same "user" key it
            // arrived with, so the caller sees preference changes made here.
            val resultIntent = Intent()
            resultIntent.putExtra(
                "user",
                user
            )
            setResult(RESULT_OK, resultIntent)
            finish()
            // Called right after finish to replace the exit animation with the slide pair.
            overridePendingTransition(
                R.anim.slide_out_top,
                R.anim.slide_out_bottom
            )
        }
    }

    private fun setupName(fullname: String) {
        val initials = findViewById<TextView>(R.id.profile_initials)

        initials.text = getInitials(fullname)
        // The label gets only the first two words of the name, not the full name.
        updateTextSize(getNameAndLastName(fullname))
    }

    /**
     * Sets the full-name label and keeps it to one line; the text size itself is not changed here.
     */
    private fun updateTextSize(fullName: String) {
        val textView = findViewById<TextView>(R.id.profile_fullname)
        textView.setText(fullName)
        textView.setMaxLines(1)

    }

    companion object {
        /**
         * Takes the first letter of the first two whitespace-separated words and uppercases them
         * with the default locale. Example: "  alpha beta gamma " is trimmed, split into [alpha,
         * beta, gamma] and yields "AB". A single word "alpha" yields "A", and null or blank input
         * yields an empty string.
         */
        fun getInitials(fullName: String?): String {
            // trim with it <= ' ' strips spaces and control characters from both ends.
            if (fullName == null || fullName.trim { it <= ' ' }.isEmpty()) {
                return ""
            }

            val nameParts =
                fullName.trim { it <= ' ' }.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            val initials = StringBuilder()

            for (part in nameParts) {
                if (part.length > 0) {
                    initials.append(part[0])
                    // Ограничиваем количество инициалов до 2
                    if (initials.length == 2) {
                        break
                    }
                }
            }

            return initials.toString().uppercase(Locale.getDefault())
        }

        /**
         * Returns the first two words joined by one space, or the only word when there is just
         * one. Example: "alpha   beta gamma" gives "alpha beta". Blank input returns an empty
         * string early, so nameParts[0] is never read on an empty result.
         */
        fun getNameAndLastName(fullName: String): String {
            if (fullName.trim { it <= ' ' }.isEmpty()) {
                return ""
            }

            val nameParts =
                fullName.trim { it <= ' ' }.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            if (nameParts.size >= 2) {
                return nameParts[0].trim { it <= ' ' } + " " + nameParts[1].trim { it <= ' ' }
            }

            return nameParts[0]
        }
    }
}
