package com.selrivel.app.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.selrivel.app.databinding.DialogFragmentIghe3Binding

/**
 * A title, a description and two buttons. Confirm and cancel both reach the listener and close
 * the dialog; cancelable false keeps back and outside touches from closing it.
 */
class Ighe3Dialog : DialogFragment() {

    /**
     * Kept in a field rather than in the bundle, so it is null on a dialog recreated by the system.
     */
    private var ighe3DialogInterface: Ighe3DialogInterface? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogFragmentIghe3Binding.inflate(inflater, container, false)
        binding.tvDialogIghe3Title.text = arguments?.getString("title")
        binding.tvDialogIghe3Description.text = arguments?.getString("description")
        // null or "" keeps the confirm text of the layout.
        arguments?.getString("positiveButtonText")?.takeIf { it.isNotEmpty() }?.let { binding.btnDialogIghe3Confirm.text = it }
        binding.btnDialogIghe3Confirm.setOnClickListener {
            ighe3DialogInterface?.onConfirmButtonClicked()
            dismiss()
        }
        binding.btnDialogIghe3Cancel.setOnClickListener {
            ighe3DialogInterface?.onCancelButtonClicked()
            dismiss()
        }
        return binding.root
    }

    interface Ighe3DialogInterface {
        fun onConfirmButtonClicked()
        fun onCancelButtonClicked()
    }

    companion object {
        fun newInstance(
            title: String,
            description: String,
            cancelable: Boolean? = null,
            positiveButtonText: String? = null,
            ighe3DialogInterface: Ighe3DialogInterface? = null
        ): Ighe3Dialog {
            val dialog = Ighe3Dialog()
            dialog.arguments = Bundle().apply {
                putString("title", title)
                putString("description", description)
                putString("positiveButtonText", positiveButtonText)
            }
            dialog.isCancelable = cancelable ?: true
            dialog.ighe3DialogInterface = ighe3DialogInterface
            return dialog
        }

        // Callers name the description "message" and the listener "listener" too.
        fun newInstance(title: String, message: String, positiveButtonText: String?) = newInstance(title, message, null, positiveButtonText, null)
        fun newInstance(title: String, description: String, listener: Ighe3DialogInterface?) = newInstance(title, description, null, null, listener)
    }
}
