/*
 * Singleton that reads a fragment's page code; get() returns the object itself.
 */
package com.prirevik.fd.manager

import com.prirevik.fd.base.ui.BaseFragment

object ScreenManager {
    fun get() = this

    fun pageCode(fragment: BaseFragment<*>): String? = fragment.getPageCode()
}
