/*
 * Page context recorded per page class: page code, referrer screen and launching URI, each
 * possibly null.
 */
package com.prirevik.fd.bean

import android.net.Uri

data class AppCommon(val pageCode: String?, val screenReferrer: String?, val uri: Uri?)
