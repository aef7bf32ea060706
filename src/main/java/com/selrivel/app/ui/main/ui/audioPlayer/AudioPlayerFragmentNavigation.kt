package com.selrivel.app.ui.main.ui.audioPlayer

import com.selrivel.app.ui.base.BaseNavigator

/**
 * A tap on a mini player opens the page of what it plays.
 */
interface AudioPlayerFragmentNavigation : BaseNavigator {
    fun navigateToStoryDetailFragment()
}
