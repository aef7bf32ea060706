package com.selrivel.app.interfaces

/**
 * Click callback of a list row: the item shown and its position.
 */
interface ListInterfaces<T> {
    fun onItemClicked(item: T, position: Int)
}
