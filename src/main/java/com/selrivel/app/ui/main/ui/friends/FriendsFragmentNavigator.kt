/*
 * Navigator contract for the friends screen, adding nothing beyond BaseNavigator.
 */
package com.selrivel.app.ui.main.ui.friends

import com.selrivel.app.ui.base.BaseNavigator

interface FriendsFragmentNavigator:BaseNavigator {

}
