/*
 * Authors-page navigator type that adds nothing to BaseNavigator.
 */
package com.selrivel.app.ui.main.ui.authors

import com.selrivel.app.ui.base.BaseNavigator

interface AuthorsFragmentNavigator : BaseNavigator
