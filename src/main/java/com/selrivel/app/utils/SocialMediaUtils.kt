/*
 * Opens social and system apps from links or numbers. Messaging and profile methods check with
 * isAppAvailable whether the target package is installed, launch it directly with a username taken
 * from the link by getUsernameFromUrl, and otherwise fall back to openUrlInCustomTab with the
 * original link. Dial, map and WhatsApp intents are built without that check.
 */
package com.selrivel.app.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.selrivel.app.R

class SocialMediaUtils {

    companion object {
        fun directMessageOnWhatsApp(number: String): Intent {
            // The number is appended after +98 with no checks, so callers pass it without the
            // country code or a leading 0; the caller starts the returned intent.
            val url = "https://api.whatsapp.com/send?phone=+98" + number
            return Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
            }
        }

        fun intentMessageTelegram(context: Context, url: String?) {
            val applicationContext = context.getApplicationContext()
            if (SocialMediaUtils.isAppAvailable(applicationContext, "org.telegram.messenger")) {
                val uri = Uri.parse("https://telegram.me/" + url?.let { getUsernameFromUrl(it) })
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.setPackage("org.telegram.messenger")
                context.startActivity(intent)
            } else {
                openUrlInCustomTab(context, url)
            }
        }

        fun intentOpenInstagramPage(context: Context, url: String?) {
            val applicationContext = context.getApplicationContext()

            if (SocialMediaUtils.isAppAvailable(applicationContext, "com.instagram.android")) {
                // url must be non-null when the app is installed, because of the !! here.
                val uri = Uri.parse("http://instagram.com/_u/" + getUsernameFromUrl(url!!))
                val intent = Intent(Intent.ACTION_VIEW, uri)

                intent.setPackage("com.instagram.android")

                context.startActivity(intent)
            } else {
                openUrlInCustomTab(context, url)
            }
        }

        fun linkedinIntent(context: Context, url: String?) {
            val applicationContext = context.getApplicationContext()
            val appAvailable = SocialMediaUtils.isAppAvailable(applicationContext, "com.linkedin.android")
            // Built before the install check, so url must be non-null on both paths.
            val link = "https://www.linkedin.com/company/" + getUsernameFromUrl(url!!) + "/"

            if (appAvailable) {
                // Any failure to start the app falls back to the browser tab.
                try {
                    val uri = Uri.parse(link)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.setPackage("com.linkedin.android")
                    // Lets the activity start even when the context passed in is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } catch (e: Exception) {
                    // we do not have the linkedin app
                    openUrlInCustomTab(context, url)
                }
            } else {
                openUrlInCustomTab(context, url)
            }
        }

        private fun isAppAvailable(context: Context, appName: String): Boolean {
            val pm = context.packageManager
            return try {
                // getPackageInfo throws NameNotFoundException when the package is not installed or
                // not visible to this app, which gives false.
                pm.getPackageInfo(appName, PackageManager.GET_ACTIVITIES)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }

        fun openUrlInCustomTab(context: Context?, url: String?) {
            // A null url returns without opening anything; a non-null url requires a non-null
            // context.
            var url = url ?: return
            if (!url.contains("http://") && !url.contains("https://")) {
                url = "http://$url"
            }
            val builder = CustomTabsIntent.Builder()
            // modify toolbar color
            builder.setToolbarColor(ContextCompat.getColor(context!!, R.color.colorPrimary))

            val customTabsIntent = builder.build()

            customTabsIntent.launchUrl(context, Uri.parse(url))
        }

        fun googleMapIntent(context: Context, latitude: Double, longitude: Double) {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("geo:$latitude,$longitude?q=${Uri.encode("$latitude,$longitude()")}&z=16")
            )
            context.startActivity(intent)
        }

        fun callIntent(context: Context, number: String) {
            // ACTION_DIAL only fills the number into the dialer; the user still places the call,
            // so no call permission is involved.
            val callIntent = Intent(Intent.ACTION_DIAL)
            callIntent.data = Uri.parse("tel:$number")
            context.startActivity(callIntent)
        }

        private fun getUsernameFromUrl(url: String): String {
            var url = url
            if (url.substring(url.length - 1) == "/") {
                url = url.substring(0, url.length - 1)
            }

            val arr = url.split("/".toRegex()).toTypedArray()

            return arr[arr.size - 1]
        }
    }
}
