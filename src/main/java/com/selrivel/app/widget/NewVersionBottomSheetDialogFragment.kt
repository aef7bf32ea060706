/*
 * Bottom sheet offering an optional update. newInstance stores the Version as a Serializable
 * argument under "version". onViewCreated reads it back to fill the title and the newline-joined
 * feature list. It also wires two buttons: one opens the store page for this app's own package and
 * then closes the sheet, and the other only closes it.
 */
package com.selrivel.app.widget

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selrivel.app.R
import com.selrivel.app.data.model.Version

/**
 * Offers an optional update: the new version's number and features, and a button to the store.
 */
class NewVersionBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_new_version, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument gives null, and the title and features then fall back to a space and
        // an empty text instead of failing.
        val version = arguments?.getSerializable("version") as Version?
        view.findViewById<TextView>(R.id.tv_new_version_title).text = "به‌روزرسانی به نسخه ${version?.version_no_str ?: " "}"
        view.findViewById<TextView>(R.id.tv_new_version_features).text = version?.features?.joinToString("\n") ?: ""
        view.findViewById<Button>(R.id.btn_new_version_update).setOnClickListener {
            try {
                // The market: scheme needs an app that handles it. Without one, startActivity
                // throws ActivityNotFoundException, which becomes a short toast, and the sheet is
                // still dismissed.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireContext().packageName)))
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(requireContext(), "استور یافت نشد", Toast.LENGTH_SHORT).show()
            }
            dismiss()
        }
        view.findViewById<Button>(R.id.btn_new_version_later).setOnClickListener { dismiss() }
    }

    companion object {
        fun newInstance(version: Version) = NewVersionBottomSheetDialogFragment().apply {
            arguments = Bundle().apply { putSerializable("version", version) }
        }
    }
}
