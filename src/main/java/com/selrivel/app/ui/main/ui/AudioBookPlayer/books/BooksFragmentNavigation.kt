package com.selrivel.app.ui.main.ui.AudioBookPlayer.books

import com.selrivel.app.ui.base.BaseNavigator

/**
 * Adds no members to BaseNavigator.
 */
interface BooksFragmentNavigation : BaseNavigator
