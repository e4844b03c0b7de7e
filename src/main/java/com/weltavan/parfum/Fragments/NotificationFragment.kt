/*
 * Shows the onboarding notification screen by inflating notification_layout and keeping the
 * inflated view, then logs a Mixpanel event each time the view is created.
 */
package com.weltavan.parfum.Fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.weltavan.parfum.EtibApplication
import com.weltavan.parfum.MixpanelEvent
import com.weltavan.parfum.R
import com.weltavan.parfum.ViewModels.UserViewModel

class NotificationFragment : Fragment() {
    /**
     * Resolved lazily from the host activity's ViewModelStore, so every fragment in that activity
     * gets the same UserViewModel instance.
     */
    private val viewModel: UserViewModel by activityViewModels()
    private var currentView: View? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        currentView = inflater.inflate(R.layout.notification_layout, container, false)
        // Runs on every onCreateView, so recreating the view logs the event again.
        EtibApplication.mixpanelInstance.track(MixpanelEvent.ONBOARDING_NOTIFICATION_SHOWN.eventName)
        return currentView
    }

}
