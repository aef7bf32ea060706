package com.selrivel.app.ui.main.ui.AudioBookPlayer

import com.selrivel.app.ui.base.BaseViewModel

/**
 * The about page takes its book from its arguments, so this adds nothing to BaseViewModel.
 */
class AboutBookViewModel : BaseViewModel<AudioPlayerBookFragmentNavigation>()
