package com.selrivel.app.ui.login.verify

import com.selrivel.app.ui.base.BaseFragmentNavigator

/**
 * Where the verify screen goes once the code has been checked.
 */
interface VerifyFragmentNavigator : BaseFragmentNavigator {
    fun goToRegisterPage()
    fun verifyFailed()
    fun goToMainActivity()
}
