/*
 * Navigation actions WalletFragment provides: opening a recharge URL and showing history.
 */
package com.selrivel.app.ui.main.ui.wallet

interface WalletFragmentNavigator {
    fun openWebForRecharge(url: String)
    fun navigateToWalletHistory()
}
