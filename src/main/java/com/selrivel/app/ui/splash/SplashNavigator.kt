/*
 * Lists the splash screen's destinations. A null version means MainActivity starts without a
 * version extra.
 */
package com.selrivel.app.ui.splash

import com.selrivel.app.data.model.Version
import com.selrivel.app.ui.base.BaseNavigator

interface SplashNavigator: BaseNavigator {

    fun navigateToLoginActivity()

    fun navigateToMainActivity(version : Version? = null)

    fun navigateToUpdateActivity(version: Version)
}
