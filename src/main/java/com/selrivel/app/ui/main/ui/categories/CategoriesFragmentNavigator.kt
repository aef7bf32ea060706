/*
 * Navigator of the categories screen; it adds nothing to BaseNavigator.
 */
package com.selrivel.app.ui.main.ui.categories

import com.selrivel.app.ui.base.BaseNavigator

interface CategoriesFragmentNavigator : BaseNavigator
