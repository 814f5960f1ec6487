/*
 * Keeps one AppCommon per page class. Registering again replaces the entry, unregistering removes
 * it, and a lookup gives null for an unknown class. The HashMap has no synchronization.
 */
package com.prirevik.fd.statistic

import com.prirevik.fd.bean.AppCommon

object Statistic {
    private val pages = HashMap<Class<*>, AppCommon>()

    fun getInstance() = this

    fun register(page: Class<*>, appCommon: AppCommon) {
        pages[page] = appCommon
    }

    fun unregister(page: Class<*>) {
        pages.remove(page)
    }

    fun appCommon(page: Class<*>): AppCommon? = pages[page]
}
