/*
 * Checks JalaliCalendar in both directions against one list of six date pairs, and checks
 * DateUtil's conversion of a UTC server timestamp while the default zone is Tehran.
 */
package com.selrivel.app.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import android.app.Application
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JalaliCalendarTest {

    // Jalali date to Gregorian (year, month, day): Nowruz days, the last day of leap years, and
    // days inside the first and the second half of the year.
    private val pairs = listOf(
        "1400/1/1" to Triple(2021, 3, 21),
        "1399/12/30" to Triple(2021, 3, 20),
        "1403/12/30" to Triple(2025, 3, 20),
        "1404/1/1" to Triple(2025, 3, 21),
        "1372/5/23" to Triple(1993, 8, 14),
        "1357/11/22" to Triple(1979, 2, 11),
    )

    @Test
    fun jalaliToGregorian() {
        pairs.forEach { (jalali, gregorian) ->
            val c = Calendar.getInstance().apply { time = JalaliCalendar().getGregorianDate(jalali) }
            // Calendar months count from 0, hence the + 1 to match the pairs.
            assertEquals(jalali, gregorian, Triple(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)))
        }
    }

    @Test
    fun gregorianToJalali() {
        pairs.forEach { (jalali, g) ->
            val date = Calendar.getInstance().apply { clear(); set(g.first, g.second - 1, g.third, 13, 30) }.time
            assertEquals(jalali, JalaliCalendar().getJalaliDate(date))
        }
    }

    @Test
    fun aServerTimestampInUtcShowsTheDayItIsInTehran() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tehran"))
        try {
            // 22:00 UTC is 01:30 the next day at Tehran's +3:30 offset, so the Jalali day shown is
            // one past the UTC date; finally restores the default zone so other tests do not run
            // in Tehran time.
            assertEquals("1395/12/7", DateUtil.convertToPersianDate("2017-02-24T22:00:00Z"))
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
