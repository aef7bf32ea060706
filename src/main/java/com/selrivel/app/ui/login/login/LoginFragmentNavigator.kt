/*
 * Declares the two navigation callbacks that the login fragment implements: moving on to
 * verification and reporting a failed login.
 */
package com.selrivel.app.ui.login.login

import com.selrivel.app.ui.base.BaseFragmentNavigator

interface LoginFragmentNavigator : BaseFragmentNavigator {
    fun goToVerifyPage()
    fun loginFailed()
}
