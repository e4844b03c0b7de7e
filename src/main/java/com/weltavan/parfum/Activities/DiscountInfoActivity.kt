package com.weltavan.parfum.Activities

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.weltavan.parfum.EtibApplication
import com.weltavan.parfum.MixpanelEvent
import com.weltavan.parfum.R

class DiscountInfoActivity: ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.discount_info_layout)

        // вызываем функцию которая обрабатывает нажатие на кнопку возврата
        setupClose()

        // вызываем функцию которая отображает все тексты с нужным форматированием
        setupTexts()

        // Tracked on every onCreate, so a recreated activity, for example after rotation, logs the
        // event again.
        EtibApplication.mixpanelInstance.track(MixpanelEvent.INFO_SCREEN_SHOWN.eventName)

        window.statusBarColor = Color.parseColor("#FFFFFF")
    }

    override fun onBackPressed() {
        super.onBackPressed() // Вызываем метод родительского класса для базовой функциональности
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top) // Анимация
    }

    // функция которая обрабатывает нажатие на кнопку возврата
    private fun setupClose(){
        val closeicon = findViewById<ImageView>(R.id.close_discount_info)

        closeicon.setOnClickListener {
            finish()
            // Called right after finish() so this close animates differently from the back press
            // in onBackPressed.
            overridePendingTransition(R.anim.slide_out_top, R.anim.slide_out_bottom)
        }
    }

    // функция которая отображает все тексты с нужным форматированием
    // меняем только цвет процентов в начале каждой строки
    private fun setupTexts(){
        val percentage_5 = "5% — на все последующие покупки после первой"
        val percentage_7 = "7% — при накоплении суммы 120 BYN"
        val percentage_10 = "10% — при накоплении суммы 350 BYN"
        val percentage_15 = "15% — при накоплении суммы 600 BYN"
        val percentage_20 = "20% — при накоплении суммы 800 BYN или в честь дня рождения"

        // The end index is exclusive, so only the percentage is coloured. The one-digit tiers "5%"
        // and "7%" end at 2, and the two-digit tiers "10%", "15%" and "20%" end at 3. If a tier's
        // number changes its digit count, its end index must change too.
        setupText(percentage_5, 0, 2, R.id.percentage_5)
        setupText(percentage_7, 0, 2, R.id.percentage_7)
        setupText(percentage_10, 0, 3, R.id.percentage_10)
        setupText(percentage_15, 0, 3, R.id.percentage_15)
        setupText(percentage_20, 0, 3, R.id.percentage_20)
    }

    /**
     * Colours the characters from start up to, but not including, end. The end must not exceed
     * fullText.length, or setSpan throws IndexOutOfBoundsException.
     */
    private fun setupText(fullText: String, start: Int, end:Int, elemetnId: Int){
        val element = findViewById<TextView>(elemetnId)
        val spannable = SpannableString(fullText)

        val primaryColor = Color.parseColor("#C6A66C")

        // Применяем Spans
        spannable.setSpan(ForegroundColorSpan(primaryColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Устанавливаем текст с применёнными стилями
        element.text = spannable
    }
}
