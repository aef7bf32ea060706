/*
 * Exercises three app widgets on a bare AppCompatActivity under Robolectric: the Ighe3DatePicker
 * dialog, SearchBar's delayed text callback and Ighe3Dialog's two buttons. Dialog fragments are
 * shown through the activity's supportFragmentManager, and idle() then runs the main looper's
 * queued work so that their views exist and clicks take effect before any assertion. Each test
 * passes in a list that its listener fills, and asserts on that list.
 */
package com.selrivel.app.widget

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.selrivel.app.R
import com.shawnlin.numberpicker.NumberPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import android.app.Application
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WidgetsTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Runs what is queued on the main looper up to now.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun showPicker(year: Int, submitted: MutableList<String>): Ighe3DatePicker {
        // Month 5 and day 23 are the defaults the first test gets back on submit.
        val picker = Ighe3DatePicker.newInstance("birthday", 1, year, 5, 23, true,
            object : Ighe3DatePicker.ZeebonDatePickerInterface {
                override fun onSubmitClicked(year: Int, month: Int, day: Int, persianMonthName: String, viewId: Int?) {
                    submitted.add("$year/$month/$day")
                }
            })
        picker.show(activity.supportFragmentManager, "picker")
        idle()
        return picker
    }

    @Test
    fun datePickerStartsOnADefaultYearInsideItsRange() {
        val submitted = mutableListOf<String>()
        val picker = showPicker(1372, submitted)
        // years run from 1320 (value 1) to 1399 (value 80)
        assertEquals(1372 - 1320 + 1, picker.requireView().findViewById<NumberPicker>(R.id.number_picker_year).value)
        picker.requireView().findViewById<Button>(R.id.btn_date_picker_submit).performClick()
        assertEquals(listOf("1372/5/23"), submitted)
    }

    /** Scrolls the picker [id] to [value], as a user's swipe does (it tells the listener). */
    private fun scroll(picker: Ighe3DatePicker, id: Int, value: Int) = NumberPicker::class.java
        .getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
        .apply { isAccessible = true }.invoke(picker.requireView().findViewById(id), value, true)

    @Test
    fun datePickerIgnoresADefaultYearOutsideItsRange() {
        val submitted = mutableListOf<String>()
        val picker = showPicker(1300, submitted)
        // 1300 lies below 1320, so the picker falls back to value 1, that is 1320.
        assertEquals(1, picker.requireView().findViewById<NumberPicker>(R.id.number_picker_year).value)
        // day 31, then a month of 30 days; the year is left as shown
        scroll(picker, R.id.number_picker_day, 31)
        scroll(picker, R.id.number_picker_month, 7)
        picker.requireView().findViewById<Button>(R.id.btn_date_picker_submit).performClick()
        // Moving from day 31 to a 30-day month clamps the submitted day to 30, and the year stays
        // 1320.
        assertEquals(listOf("1320/7/30"), submitted)
    }

    @Test
    fun searchBarReportsTheTextOnTheMainThreadOnceTypingPauses() {
        val bar = SearchBar(activity)
        val onMainThread = mutableListOf<Boolean>()
        bar.addEditTextChangeListener(object : SearchBar.IGhe3SearchBarEditTexInterface {
            override fun beforeDelayTextChanged(text: String?) {}
            override fun doAfterTextChanged(text: String?) { onMainThread.add(Looper.myLooper() == Looper.getMainLooper()) }
        })
        bar.findViewById<EditText>(R.id.et_search_text).setText("قصه")
        // The bar reports only after its delay, so the sleep must outlast that delay; idle() then
        // runs the report posted to the main looper, and the single entry shows one report, made
        // on the main thread.
        Thread.sleep(600)
        idle()
        assertEquals(listOf(true), onMainThread)
    }

    private fun showDialog(events: MutableList<String>): Ighe3Dialog {
        val dialog = Ighe3Dialog.newInstance("title", "description", null, null,
            object : Ighe3Dialog.Ighe3DialogInterface {
                override fun onConfirmButtonClicked() { events.add("confirm") }
                override fun onCancelButtonClicked() { events.add("cancel") }
            })
        dialog.show(activity.supportFragmentManager, "dialog")
        idle()
        return dialog
    }

    @Test
    fun dialogConfirmReachesTheListenerAndCloses() {
        val events = mutableListOf<String>()
        val dialog = showDialog(events)
        dialog.requireView().findViewById<Button>(R.id.btn_dialog_selrivel_confirm).performClick()
        idle()
        assertEquals(listOf("confirm"), events)
        // isAdded turns false once the button's click dismisses the dialog.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun dialogCancelReachesTheListenerAndCloses() {
        val events = mutableListOf<String>()
        val dialog = showDialog(events)
        dialog.requireView().findViewById<Button>(R.id.btn_dialog_selrivel_cancel).performClick()
        idle()
        assertEquals(listOf("cancel"), events)
        assertFalse(dialog.isAdded)
    }
}
