/*
 * Navigation actions the login view model can ask its host activity to perform.
 */
package com.selrivel.app.ui.login

import com.selrivel.app.ui.base.BaseNavigator

interface LoginNavigator : BaseNavigator{

    fun openLoginFragment()
}
