package com.weltavan.parfum.Activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.weltavan.parfum.databinding.ActivityMain1Binding

/**
 * Hosts the template screens: FirstFragment and SecondFragment of nav_graph, in activity_main1.
 */
class Main1Activity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityMain1Binding.inflate(layoutInflater).root)
    }
}
