package com.selrivel.app.ui.main.ui.audioPlayer

import com.selrivel.app.ui.base.BaseViewModel

/**
 * The mini players read everything from the shared players, so this adds nothing to BaseViewModel.
 */
class AudioPlayerFragmentViewModel : BaseViewModel<AudioPlayerFragmentNavigation>()
