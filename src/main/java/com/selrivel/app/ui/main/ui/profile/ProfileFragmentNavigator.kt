/*
 * Screen callbacks for loading state, profile editing, and navigating to the wallet screen.
 */
package com.selrivel.app.ui.main.ui.profile

import com.selrivel.app.ui.base.BaseNavigator

interface ProfileFragmentNavigator : BaseNavigator {

    fun setLoading()
    fun hideLoading()

    fun enableProfileEditing()

    fun navigateToWalletFragment()

}
