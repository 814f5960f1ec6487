/*
 * Activity base for view-model screens that exposes the same intent values as BaseUI, the referrer
 * extra under BaseUI's key and the data URI, without extending it.
 */
package com.prirevik.fd.base.ui.mvvm

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.prirevik.fd.base.ui.BaseUI

abstract class BaseMvvmActivity<T : ViewDataBinding, VM : ViewModel> : AppCompatActivity() {
    fun getScreenReferrer(): String? = intent.getStringExtra(BaseUI.SCREEN_REFERRER)

    fun uri(): Uri? = intent.data
}
