package com.selrivel.app.extentions

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.makeramen.roundedimageview.RoundedTransformationBuilder
import com.squareup.picasso.Picasso
import java.text.DecimalFormat

/**
 * Media files are served by path under this address, as in the adapters and players.
 */
private const val MEDIA_URL = "https://api.storyapp.example//v1/media/download/"

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

@JvmName("goneView")
fun gone(view: View?) = view?.gone()

@JvmName("visibleView")
fun visible(view: View?) = view?.visible()

fun View.enable() {
    isEnabled = true
}

fun View.disable() {
    isEnabled = false
}

/**
 * Density-independent pixels to pixels, with the screen's density.
 */
fun getPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

fun Fragment.hideKeyboard() {
    view?.let {
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(it.windowToken, 0)
    }
}

/**
 * True when the text has no letters outside ASCII, e.g. "ali_1" but not "علی".
 */
fun String.isEnglish(): Boolean = all { it.code < 128 }

fun EditText.isLengthEnough(minLength: Int = 2): Boolean = text.trim().length >= minLength

fun TextView.setHTMLText(html: String?) {
    text = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
}

/**
 * Thousands separated, e.g. 1250000 gives "1,250,000".
 */
fun Number.toFormatNumber(): String = DecimalFormat("#,###").format(this)

@JvmName("formatNumber")
fun toFormatNumber(number: Number): String = number.toFormatNumber()

fun ImageView.loadImage(@DrawableRes resId: Int) {
    setImageResource(resId)
}

/**
 * Loads a media path; maxSize (dp) bounds the decoded picture. A null path clears the image.
 */
fun ImageView.loadImage(path: String?, maxSize: Int? = null) {
    val request = Picasso.get().load(path?.let { MEDIA_URL + it })
    if (maxSize != null) request.resize(getPx(maxSize), getPx(maxSize)).centerInside().onlyScaleDown()
    request.into(this)
}

fun ImageView.loadCircularImage(@DrawableRes resId: Int) {
    Picasso.get().load(resId).transform(RoundedTransformationBuilder().oval(true).build()).into(this)
}

/**
 * Loads a media path cropped to a circle; size (dp) is the side the picture is cropped to.
 */
fun ImageView.loadCircularImage(path: String?, size: Int? = null) {
    val request = Picasso.get().load(path?.let { MEDIA_URL + it })
    if (size != null) request.resize(getPx(size), getPx(size)).centerCrop()
    request.transform(RoundedTransformationBuilder().oval(true).build()).into(this)
}

/**
 * Loads a media path cropped to a square of size dp, with corners rounded by radius px.
 */
fun ImageView.loadImageWithRoundedCorner(path: String?, radius: Int, size: Int) {
    Picasso.get().load(path?.let { MEDIA_URL + it })
        .resize(getPx(size), getPx(size)).centerCrop()
        .transform(RoundedTransformationBuilder().cornerRadius(radius.toFloat()).build())
        .into(this)
}
