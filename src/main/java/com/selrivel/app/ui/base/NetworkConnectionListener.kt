/*
 * Callback pair for reporting when network connectivity is gained or lost.
 */
package com.selrivel.app.ui.base

interface NetworkConnectionListener {
    fun onNetworkConnected()
    fun onNetworkDisconnected()
}
