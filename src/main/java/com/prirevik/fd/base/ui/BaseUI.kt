/*
 * Base activity whose intent carries the screen referrer under SCREEN_REFERRER and a deep-link URI
 * as its data; both accessors give null when absent.
 */
package com.prirevik.fd.base.ui

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding

abstract class BaseUI<T : ViewDataBinding> : AppCompatActivity() {
    fun getScreenReferrer(): String? = intent.getStringExtra(SCREEN_REFERRER)

    fun uri(): Uri? = intent.data

    companion object {
        /**
         * Shared key: BaseMvvmActivity reads the referrer under this same name.
         */
        const val SCREEN_REFERRER = "screen_referrer"
    }
}
