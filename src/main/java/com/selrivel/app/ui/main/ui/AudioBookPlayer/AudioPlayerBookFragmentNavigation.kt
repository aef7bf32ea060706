package com.selrivel.app.ui.main.ui.AudioBookPlayer

import com.selrivel.app.ui.base.BaseNavigator

/**
 * Adds no members to BaseNavigator.
 */
interface AudioPlayerBookFragmentNavigation : BaseNavigator
