/*
 * Checks, under Robolectric, that each generated binding class still fits its layout XML, using an
 * inflater taken from a running Main1Activity. The first test gets its result from inflate itself:
 * it asserts nothing, and any binding that cannot find its views makes it fail. The second test
 * checks that a data-binding layout inflates into its generated Impl class, with ids on both named
 * views and the root tag cleared.
 */
package com.weltavan.parfum.databinding

import android.view.LayoutInflater
import com.weltavan.parfum.Activities.Main1Activity
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    /**
     * setup() takes the activity through create, start and resume, so inflated views get that
     * activity's context and theme; JUnit builds a new instance, and so a new activity, for each
     * test.
     */
    private val inflater = LayoutInflater.from(Robolectric.buildActivity(Main1Activity::class.java).setup().get())

    @Test
    fun viewBindingsBindTheirLayouts() {
        // Each bind throws when its layout lacks a view it names or has another root type.
        ActivityMain1Binding.inflate(inflater)
        ContentMain1Binding.inflate(inflater)
        DiscountInfoLayoutBinding.inflate(inflater)
        FragmentFirstBinding.inflate(inflater)
        FragmentSecondBinding.inflate(inflater)
        HomeLayoutBinding.inflate(inflater)
        LoadingFragmentLayoutBinding.inflate(inflater)
        MainLayoutBinding.inflate(inflater)
        OnboardingLayoutBinding.inflate(inflater)
        OnboardingWelcomeLayoutBinding.inflate(inflater)
        ProfileLayoutBinding.inflate(inflater)
        TechnicalWorkLayoutBinding.inflate(inflater)
        UpdateAvailableLayoutBinding.inflate(inflater)
    }

    @Test
    fun dataBindingLayoutInflatesThroughTheMapper() {
        val binding = EnterDateLayoutBinding.inflate(inflater)
        // Data binding's static inflate returns the generated Impl class for the layout, so any
        // other type shows the layout was not taken through data binding.
        assertTrue(binding is EnterDateLayoutBindingImpl)
        assertTrue(binding.dateEditText.id != 0 && binding.wrongDateText.id != 0)
        assertNull(binding.root.tag)
    }
}
