/*
 * Composite search field that inflates its own layout, reads an optional hint and minimum length
 * from XML attributes, and watches the inner EditText. Each edit stores the text, notifies the
 * listener at once and switches the icon between search and clear states. After 300 ms with no
 * further keystroke, it notifies the listener again on the main thread. Tapping the icon notifies
 * the listener and empties the field.
 */
package com.selrivel.app.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.selrivel.app.R

import java.util.Timer
import java.util.TimerTask

class SearchBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : LinearLayout(context, attrs, defStyle) {

    /**
     * Holds the pending debounce timer; the next onTextChanged cancels it, so only the last edit
     * within 300 ms reaches doAfterTextChanged.
     */
    private var timer: Timer? = null

    /**
     * Latest field contents, copied in afterTextChanged; null until the first edit.
     */
    var text: String? = null

    /**
     * Only one listener is held; a later addEditTextChangeListener call replaces it, and while it
     * is null no notifications are sent.
     */
    private var ighe3SearchBarEditTexInterface: IGhe3SearchBarEditTexInterface? = null

    init {
        val mInflater = LayoutInflater.from(context)
        mInflater.inflate(R.layout.widget_search_bar, this, true)

        var hint: String? = null
        var textLimitationCount = 0

        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.SearchBar, 0, 0)
        // Styled values are read only when attributes were supplied; otherwise the minimum length
        // stays 0, so any non-blank text counts.
        attrs?.let {
            hint = a.getString(R.styleable.SearchBar_sel_sb_hint)
            textLimitationCount = a.getInt(R.styleable.SearchBar_sel_sb_text_limitation_count, 0)
            setHint(hint)
        }

        findViewById<EditText>(R.id.et_search_text).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // nothing to do
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // a new keystroke restarts the debounce delay
                timer?.cancel()
            }

            override fun afterTextChanged(text: Editable?) {
                this@SearchBar.text = text?.toString()
                ighe3SearchBarEditTexInterface?.beforeDelayTextChanged(text?.toString())

                // With a limit of 3, "abc" shows the close icon on a transparent background, blank
                // text shows the search icon on the orange background, and "ab" leaves the icon
                // unchanged.
                if (!text.isNullOrBlank() && text.length >= textLimitationCount) {
                    findViewById<ImageView>(R.id.iv_widget_search_bar_icon)
                        .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_close_green))

                    findViewById<ImageView>(R.id.iv_widget_search_bar_icon)
                        .setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
                } else if (text.isNullOrBlank()) {
                    findViewById<ImageView>(R.id.iv_widget_search_bar_icon)
                        .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_search_white))

                    findViewById<ImageView>(R.id.iv_widget_search_bar_icon)
                        .background = ContextCompat.getDrawable(context, R.drawable.background_10_rounded_orange_fill)
                }

                // The task runs on a timer thread, so it posts to the main looper to call the
                // listener on the UI thread.
                timer = Timer(true)
                timer?.schedule(object : TimerTask() {
                    override fun run() {
                        Handler(Looper.getMainLooper()).post {
                            ighe3SearchBarEditTexInterface?.doAfterTextChanged(text.toString())
                        }
                    }
                }, 300)
            }

        })

        findViewById<ImageView>(R.id.iv_widget_search_bar_icon).setOnClickListener {
            // The listener first gets null text; clearing the field then fires the watcher, which
            // restores the search icon and schedules a delayed callback for the empty text.
            ighe3SearchBarEditTexInterface?.beforeDelayTextChanged()
            ighe3SearchBarEditTexInterface?.doAfterTextChanged()
            findViewById<EditText>(R.id.et_search_text).text = null
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, this.left, this.top, this.right, this.bottom)
    }

    fun setHint(text: String?) {
        text?.let {
            findViewById<EditText>(R.id.et_search_text).hint = it
        }
    }

    fun addEditTextChangeListener(ighe3SearchBarEditTexInterface: IGhe3SearchBarEditTexInterface) {
        this.ighe3SearchBarEditTexInterface = ighe3SearchBarEditTexInterface
    }

    interface IGhe3SearchBarEditTexInterface {
        fun beforeDelayTextChanged(text: String? = null)

        fun doAfterTextChanged(text: String? = null)
    }
}
