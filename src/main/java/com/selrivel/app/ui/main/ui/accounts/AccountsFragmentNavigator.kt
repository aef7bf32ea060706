/*
 * Navigator contract for the accounts screen, adding nothing to BaseNavigator.
 */
package com.selrivel.app.ui.main.ui.accounts

import com.selrivel.app.ui.base.BaseNavigator

interface AccountsFragmentNavigator : BaseNavigator {
}
