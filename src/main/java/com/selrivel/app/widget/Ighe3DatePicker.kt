/*
 * Shows a bottom sheet with three number pickers for a year from 1320 to 1399, a month and a day,
 * and reports the chosen date through ZeebonDatePickerInterface. newInstance packs the title,
 * defaults, view id and close flag into the arguments bundle, and onCreate reads them back.
 * onViewCreated then fills the pickers, applies the in-range defaults and wires the listeners. The
 * year, month and day fields are the shared state: the scroll listeners and initDefaultValues
 * write them, calibreDayByMonth clamps the day, and the submit button passes them on with the
 * month name taken from the month picker's value.
 */
package com.selrivel.app.widget

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selrivel.app.R
import com.shawnlin.numberpicker.NumberPicker

class Ighe3DatePicker : BottomSheetDialogFragment() {

    /**
     * Set through newInstance or setInterface, not through the bundle; while it is null, submit
     * reaches no listener but still follows the close flag.
     */
    var zeebonDatePickerInterface: ZeebonDatePickerInterface? = null
    /**
     * Handed back unchanged with each submit, so one listener can tell which caller opened the
     * picker. It becomes 1 when newInstance got no view id, because onCreate reads a missing key
     * as 1.
     */
    var viewId: Int? = null
    var defaultYear = -1
    var defaultMonth = -1
    var defaultDay = -1
    /**
     * Until an in-range default or a scroll sets them, these hold what the pickers first show:
     * 1320, month 1 and day 1.
     */
    var year: Int = 1320
    var month: Int = 1
    var day: Int = 1

    /**
     * Filled in onViewCreated before any listener that indexes into them is attached.
     */
    private lateinit var years: Array<String>
    private lateinit var days: Array<String>

    private val MIN_VALIDATED_YEAR = 1320
    private val MAX_VALIDATED_YEAR = 1399
    private val MAX_VALIDATED_MONTH = 12
    private val MAX_VALIDATED_DAY = 31


    private var title: String? = null
    private var needToCloseAfterButtonsClick: Boolean? = true

    fun setInterface(zeebonDatePickerInterface: ZeebonDatePickerInterface) {
        this.zeebonDatePickerInterface = zeebonDatePickerInterface
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! calls require arguments to be set, as newInstance does; a fragment built without
        // them throws here. A missing defaultYear key reads as 1320.
        defaultYear = arguments?.getInt("defaultYear", MIN_VALIDATED_YEAR)!!
        defaultMonth = arguments?.getInt("defaultMonth", 1)!!
        defaultDay = arguments?.getInt("defaultDay", 1)!!
        viewId = arguments?.getInt("viewId", 1)!!
        title = arguments?.getString("title")
        // getBoolean gives false for a missing key, but newInstance always stores this flag.
        needToCloseAfterButtonsClick = arguments?.getBoolean("needToCloseAfterButtonsClick")

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (title != null) {
            setTitle()
        }
        // Month picker values match month numbers, and months[value - 1] is the name sent on
        // submit.
        val months = resources.getStringArray(R.array.persian_months)
        days = getDays()
        years = getYears()

        // The year listener reads years[value - 1], so value 1 means 1320 and the maxValue of
        // years.size - 1 = 80 means 1399.
        requireView().findViewById<NumberPicker>(R.id.number_picker_year)
            .setMaxValue(years.size - 1)

        requireView().findViewById<NumberPicker>(R.id.number_picker_year)
            .setDisplayedValues(years)

        requireView().findViewById<NumberPicker>(R.id.number_picker_month)
            .setMaxValue(months.size)

        requireView().findViewById<NumberPicker>(R.id.number_picker_month)
            .setDisplayedValues(months)

        requireView().findViewById<NumberPicker>(R.id.number_picker_month)
            .gravity = Gravity.CENTER



        // The day listener reads days[value - 1], which equals the value itself, so value 31 is
        // day 31.
        requireView().findViewById<NumberPicker>(R.id.number_picker_day).maxValue = days.size - 1

        requireView().findViewById<NumberPicker>(R.id.number_picker_day).displayedValues = days


        // Runs after the ranges are set, so the default values fall inside them.
        initDefaultValues()
        context?.let {
            val typeface = ResourcesCompat.getFont(it, R.font.iransans_bold)
            requireView().findViewById<NumberPicker>(R.id.number_picker_year).typeface = typeface
            requireView().findViewById<NumberPicker>(R.id.number_picker_month).typeface = typeface
            requireView().findViewById<NumberPicker>(R.id.number_picker_day).typeface = typeface
        }

        requireView().findViewById<NumberPicker>(R.id.number_picker_year).setOnValueChangedListener { _, _, i2 ->
            year = years[i2 - 1].toInt()
        }
        requireView().findViewById<NumberPicker>(R.id.number_picker_month).setOnValueChangedListener { _, _, i2 ->
            month = i2
            // Switching into months 7 to 12 trims the day range and clamps a stored day of 31 to
            // 30.
            calibreDayByMonth(i2)
        }
        requireView().findViewById<NumberPicker>(R.id.number_picker_day)
            .setOnValueChangedListener { _, _, i2 ->
                day = days[i2 - 1].toInt()
            }

        requireView().findViewById<AppCompatButton>(R.id.btn_date_picker_submit)
            .setOnClickListener {
                // Sends the fields rather than the picker values, so a default that failed its
                // range check sends the field's starting value.
                zeebonDatePickerInterface?.onSubmitClicked(
                    year,
                    month,
                    day,
                    months[requireView().findViewById<NumberPicker>(R.id.number_picker_month).value - 1],
                    viewId
                )
                // Only a true flag closes the sheet after submit; cancel always closes it.
                if (needToCloseAfterButtonsClick == true) {
                    dismiss()
                }
            }
        requireView().findViewById<AppCompatButton>(R.id.btn_date_picker_cancel)
            .setOnClickListener {
                dismiss()
            }

    }

    private fun setTitle() {
        requireView().findViewById<TextView>(R.id.tv_date_picker_title).text = title
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_fragment_date_picker, container, true)
    }


    private fun initDefaultValues() {
        // The newInstance default of -1, like any year outside the picker's range, fails this
        // check, leaving year at the picker's first value until the year picker is scrolled.
        if (defaultYear in MIN_VALIDATED_YEAR..MAX_VALIDATED_YEAR) {
            requireView().findViewById<NumberPicker>(R.id.number_picker_year).value =
                defaultYear - MIN_VALIDATED_YEAR + 1
            year = defaultYear
        }
        if (defaultMonth in 1..MAX_VALIDATED_MONTH) {
            requireView().findViewById<NumberPicker>(R.id.number_picker_month).value = defaultMonth
            month = defaultMonth
        }
        if (defaultDay in 1..MAX_VALIDATED_DAY) {
            day = defaultDay
            // Clamps day to 30 when defaultMonth is 7 to 12, before the day picker is set.
            calibreDayByMonth(defaultMonth)
            requireView().findViewById<NumberPicker>(R.id.number_picker_day).value = defaultDay
        }
    }

    /**
     * Months 1 to 6 allow days.size - 1 = 31 days, and later months allow 30; a day of 31 then
     * becomes 30, as the day picker shows.
     */
    private fun calibreDayByMonth(newMonth: Int) {
        if (newMonth <= 6) {
            // For months 1 to 6, the range is only widened back to 31 when the day picker's child
            // view count is under 30.
            if (requireView().findViewById<ViewGroup>(R.id.number_picker_day).childCount < 30)
                requireView().findViewById<NumberPicker>(R.id.number_picker_day).maxValue =
                    days.size - 1
        } else {
            requireView().findViewById<NumberPicker>(R.id.number_picker_day).maxValue = 30
            day = minOf(day, 30)
        }
    }

    interface ZeebonDatePickerInterface {
        fun onSubmitClicked(
            year: Int,
            month: Int,
            day: Int,
            persianMonthName: String,
            viewId: Int? = 1
        )
    }

    /**
     * Yields 32 strings, so days.size - 1 = 31 is the day picker's widest range.
     */
    private fun getDays(): Array<String> {
        return (1..32).map { it.toString() }.toTypedArray()
    }

    /**
     * Yields 1320 to 1400, 81 strings; with maxValue 80 and the [value - 1] lookup, the last year
     * that can be chosen is 1399.
     */
    private fun getYears(): Array<String> {
        return (MIN_VALIDATED_YEAR..(MAX_VALIDATED_YEAR + 1)).map { it.toString() }.toTypedArray()
    }

    companion object {
        /**
         * The listener is set on the instance directly rather than stored in the bundle, and
         * viewId is only stored when it is non-null.
         */
        fun newInstance(
            title: String,
            viewId: Int? = null,
            defaultYear: Int = -1,
            defaultMonth: Int = -1,
            defaultDay: Int = -1,
            needToCloseAfterButtonsClick: Boolean = true,
            zeebonDatePickerInterface: ZeebonDatePickerInterface? = null
        ): Ighe3DatePicker {

            val zeebonDatePicker = Ighe3DatePicker()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putInt("defaultYear", defaultYear)
            bundle.putInt("defaultMonth", defaultMonth)
            bundle.putInt("defaultDay", defaultDay)
            bundle.putBoolean("needToCloseAfterButtonsClick", needToCloseAfterButtonsClick)
            if (viewId != null)
                bundle.putInt("viewId", viewId)
            if (zeebonDatePickerInterface != null)
                zeebonDatePicker.setInterface(zeebonDatePickerInterface)
            zeebonDatePicker.arguments = bundle
            return zeebonDatePicker
        }

        // RegisterFragment's names for the defaults and the listener.
        fun newInstance(title: String, viewId: Int?, activeYear: Int, currentMonth: Int, currentDay: Int, callback: ZeebonDatePickerInterface?) =
            newInstance(title, viewId, activeYear, currentMonth, currentDay, true, callback)
    }
}
