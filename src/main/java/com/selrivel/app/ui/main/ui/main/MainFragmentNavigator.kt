/*
 * Contract the view model uses to call back into its fragment.
 */
package com.selrivel.app.ui.main.ui.main

import com.selrivel.app.ui.base.BaseNavigator

interface MainFragmentNavigator :BaseNavigator {
    fun showList(list: Map<String, Int>)
}
