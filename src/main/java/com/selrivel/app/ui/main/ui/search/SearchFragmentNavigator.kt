/*
 * Lets the view model switch the search screen between results and placeholder.
 */
package com.selrivel.app.ui.main.ui.search

import com.selrivel.app.ui.base.BaseNavigator

interface SearchFragmentNavigator : BaseNavigator {
    fun setSearchListVisibility(visibility: Boolean)
}
