package com.selrivel.app.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import com.selrivel.app.databinding.ViewIghe3ToastBinding

/**
 * Builds the app's toast around a message; callers show it, and cancel the previous one.
 */
class Ighe3Toast(private val context: Context) {

    fun makeView(message: String): Toast = make(message, Toast.LENGTH_SHORT)

    fun makeViewLong(message: String): Toast = make(message, Toast.LENGTH_LONG)

    private fun make(message: String, duration: Int): Toast {
        val binding = ViewIghe3ToastBinding.inflate(LayoutInflater.from(context))
        binding.zbnToastTvMessage.text = message
        return Toast(context).apply {
            view = binding.root
            this.duration = duration
        }
    }
}
