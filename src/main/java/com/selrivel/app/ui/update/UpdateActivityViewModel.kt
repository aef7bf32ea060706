/*
 * Declares no members, so it carries only what it inherits from BaseViewModel2.
 */
package com.selrivel.app.ui.update

import com.selrivel.app.ui.base.BaseViewModel2

class UpdateActivityViewModel : BaseViewModel2() {
}
