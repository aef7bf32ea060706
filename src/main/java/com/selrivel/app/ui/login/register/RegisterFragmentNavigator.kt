/*
 * Register-screen navigation callbacks added on top of BaseNavigator's own.
 */
package com.selrivel.app.ui.login.register

import com.selrivel.app.ui.base.BaseNavigator

interface RegisterFragmentNavigator : BaseNavigator {
    fun dismissBackButton()
    fun goToMainActivity()
}
