/*
 * Adds login and purchase prompts and a network-observation opt-out.
 */
package com.selrivel.app.ui.base

interface BaseFragmentNavigator : BaseNavigator {
    fun showNeedToLoginFragment()
    fun showNeedToPurchase()
    fun needToObserveInternetConnection(): Boolean {
        return true
    }

}
