/*
 * Callbacks through which the author page learns that a follow or unfollow call succeeded.
 */
package com.selrivel.app.ui.main.ui.profile.auther

import com.selrivel.app.ui.base.BaseNavigator

interface AuthorProfileFragmentNavigator : BaseNavigator {
    fun userFollowed()

    fun userUnFollowed()
}
