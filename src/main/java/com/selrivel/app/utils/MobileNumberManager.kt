/*
 * Tells whether a mobile number starts with the literal prefix "(98)".
 */
package com.selrivel.app.utils

class MobileNumberManager {

    companion object {
        fun isPersianMobileNumber(mobileNumber: String): Boolean {

            // Only that exact prefix counts, e.g. "(98)912…" gives true while "+98912…" and
            // "0912…" give false.
            if (mobileNumber.startsWith("(98)"))
                return true
            else
                return false
        }
    }
}
