/*
 * Declares a Retrofit GET returning an RxJava Observable of the payment A/B test assignment for a
 * device; Retrofit fills both {app_organization} slots with the same value.
 */
package com.prirevik.fd.api.service

import com.prirevik.common.util.DeviceUtils
import com.prirevik.fd.bean.PaymentTestInfo

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Path

interface WasabiService {
    // 支付的ABTest
    @GET("/api/v1/assignments/applications/{app_organization}/pages/{app_organization}_app_android/users/{devices_id}")
    fun getWasabiPaymentABTest(
        @Path("app_organization") app_organization: String = "symevik",
        @Path("devices_id") deviceId: String = DeviceUtils.getAndroidID()
    ): Observable<PaymentTestInfo>
}
