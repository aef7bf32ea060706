package com.selrivel.app.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

public class DateUtil {
    companion object {

        /* date should be like 2017-02-24T08:32:51Z
        * */
        public fun convertToPersianDate(date: String): String {
            var jalaliDateRes = date
            val calendar = JalaliCalendar()
            // 'Z' is matched as a literal; the time is read in UTC, which it stands for.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'",
                Locale.US)
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")

            try {
                jalaliDateRes = calendar.getJalaliDate(dateFormat.parse(date))
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return jalaliDateRes
        }
    }

}
