package com.selrivel.app.utils

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Converts between Jalali (Solar Hijri) and Gregorian dates. Jalali dates are "y/m/d", e.g.
 * "1400/1/1" is 21 March 2021. Months 1-6 have 31 days, 7-11 have 30, and Esfand has 29, or 30
 * in a leap year; leap years follow the 33-year cycles between the break years below.
 */
class JalaliCalendar {

    /**
     * The Jalali date of the day [date] falls on in the default time zone.
     */
    fun getJalaliDate(date: Date): String {
        val calendar = Calendar.getInstance().apply { time = date }
        val day = dayNumber(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        var jy = calendar.get(Calendar.YEAR) - 621
        val (leap, march) = cycle(jy)
        // Days since this Gregorian year's Nowruz; before it the date is in the previous Jalali year.
        var k = day - dayNumber(jy + 621, Calendar.MARCH, march)
        if (k in 0..185) return "$jy/${1 + k / 31}/${k % 31 + 1}"
        if (k >= 0) k -= 186
        else {
            jy -= 1
            k += 179
            if (leap == 1) k += 1
        }
        return "$jy/${7 + k / 30}/${k % 30 + 1}"
    }

    /**
     * Midnight, in the default time zone, of the Gregorian day of a Jalali "y/m/d".
     */
    fun getGregorianDate(jalaliDate: String): Date {
        val (jy, jm, jd) = jalaliDate.split("/").map { it.trim().toInt() }
        val day = dayNumber(jy + 621, Calendar.MARCH, cycle(jy).second) +
                (jm - 1) * 31 - jm / 7 * (jm - 7) + jd - 1
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = day * DAY_MILLIS }
        return Calendar.getInstance().apply {
            clear()
            set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH))
        }.time
    }

    /**
     * Days since 1970-01-01 of a Gregorian date (month 0-based).
     */
    private fun dayNumber(year: Int, month: Int, day: Int): Long {
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            clear()
            set(year, month, day)
        }
        return utc.timeInMillis / DAY_MILLIS
    }

    /**
     * For Jalali year jy: the years since its last leap year (0 when jy is leap, up to 4) and the
     * March day of the Gregorian year jy + 621 on which jy begins.
     */
    private fun cycle(jy: Int): Pair<Int, Int> {
        val gy = jy + 621
        var leapJ = -14
        var jp = BREAKS[0]
        var jump = 0
        for (i in 1 until BREAKS.size) {
            jump = BREAKS[i] - jp
            if (jy < BREAKS[i]) break
            leapJ += jump / 33 * 8 + jump % 33 / 4
            jp = BREAKS[i]
        }
        var n = jy - jp
        leapJ += n / 33 * 8 + (n % 33 + 3) / 4
        if (jump % 33 == 4 && jump - n == 4) leapJ += 1
        val leapG = gy / 4 - (gy / 100 + 1) * 3 / 4 - 150
        if (jump - n < 6) n = n - jump + (jump + 4) / 33 * 33
        var leap = ((n + 1) % 33 - 1) % 4
        if (leap == -1) leap = 4
        return Pair(leap, 20 + leapJ - leapG)
    }

    companion object {
        private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

        // Jalali years where the 33-year leap pattern shifts.
        private val BREAKS = intArrayOf(
            -61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210,
            1635, 2060, 2097, 2192, 2262, 2324, 2394, 2456, 3178
        )
    }
}
