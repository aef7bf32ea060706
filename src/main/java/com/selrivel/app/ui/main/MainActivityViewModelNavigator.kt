/*
 * Navigator contract for MainActivityViewModel, adding nothing to BaseNavigator.
 */
package com.selrivel.app.ui.main

import com.selrivel.app.ui.base.BaseNavigator

interface MainActivityViewModelNavigator : BaseNavigator
