package com.selrivel.app.data.model

/**
 * A menu row. Built with label and icon; the screens read them as title and imageSource.
 */
class SimpleItem(val label: String, val icon: Int) {
    val title get() = label
    val imageSource get() = icon
}
