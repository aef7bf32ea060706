/*
 * Navigator contract for this screen; it adds nothing to BaseFragmentNavigator.
 */
package com.selrivel.app.ui.main.ui.wallet.walletHistory

import com.selrivel.app.ui.base.BaseFragmentNavigator

interface WalletHistoryFragmentNavigator : BaseFragmentNavigator
