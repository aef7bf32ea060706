package com.selrivel.app.ui.main.ui.profile.auther

import com.selrivel.app.ui.base.BaseNavigator

interface AutherProfileFragmentNavigator : BaseNavigator {
    fun userFollowed()

    fun userUnFollowed()
}
