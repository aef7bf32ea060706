package com.selrivel.app.ui.update

import com.selrivel.app.ui.base.BaseNavigator

/**
 * Store links the update screen offers.
 */
interface UpdateActivityNavigator : BaseNavigator {
    fun openCafeBazaar()
    fun openPlayStore()
}
