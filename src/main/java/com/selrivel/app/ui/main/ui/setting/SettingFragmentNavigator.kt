/*
 * Navigator for the settings screen; it adds nothing to BaseNavigator.
 */
package com.selrivel.app.ui.main.ui.setting

import com.selrivel.app.ui.base.BaseNavigator

interface SettingFragmentNavigator: BaseNavigator
