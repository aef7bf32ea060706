package com.selrivel.app.data.model

/**
 * A menu row. Built with skillName and icon; the screens read them as title and imageSource.
 */
class SimpleItem(val skillName: String, val icon: Int) {
    val title get() = skillName
    val imageSource get() = icon
}
