/*
 * Shows the notifications screen. It inflates the layout, gets a NotificationsViewModel scoped to
 * this fragment, and copies that view model's text into the TextView each time the text changes.
 */
package com.selrivel.app.ui.main.ui.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.selrivel.app.R

class NotificationsFragment : Fragment() {

    private lateinit var notificationsViewModel: NotificationsViewModel

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        notificationsViewModel =
                ViewModelProviders.of(this).get(NotificationsViewModel::class.java)
        val root = inflater.inflate(R.layout.fragment_notifications, container, false)
        val textView: TextView = root.findViewById(R.id.text_notifications)
        // The fragment itself is the lifecycle owner here, so updates stop only when the fragment
        // is destroyed, not when its view is.
        notificationsViewModel.text.observe(this, {
            textView.text = it
        })
        return root
    }
}
