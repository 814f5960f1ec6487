/*
 * Holds the one Application that the utility objects use for system services, settings and
 * preferences.
 */
package com.prirevik.common.util

import android.app.Application

// The utils' context, set by the Application.
object Utils {
    /**
     * Reading it before the Application assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var app: Application
}
