package com.weltavan.parfum.Activities

import android.graphics.Color
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.weltavan.parfum.R

/**
 * Shown instead of the app while the remote config's is_technical_work is on.
 */
class TechnicalWorkActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.technical_work_layout)
        window.statusBarColor = Color.parseColor("#FFFFFF")
    }
}
