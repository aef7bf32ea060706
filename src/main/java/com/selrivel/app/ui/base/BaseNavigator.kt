/*
 * Declares loading, toast, navigation and toolbar actions shared by the fragment bases.
 */
package com.selrivel.app.ui.base

import com.selrivel.app.widget.IGghe3Toolbar

interface BaseNavigator {

    fun showLoading()
    fun dismissLoading()

    fun toast(message: String)

    fun navigateToMainFragment()

    fun removeFragment()

    fun initDefaultToolbarInterfaces(toolbar: IGghe3Toolbar)
}
