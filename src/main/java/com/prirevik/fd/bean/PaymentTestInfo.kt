/*
 * Assignment answer of the A/B service: each entry pairs an experiment label with its bucket; the
 * list defaults to empty.
 */
package com.prirevik.fd.bean

data class PaymentTestInfo(val assignments: List<Assignment> = emptyList()) {
    data class Assignment(val experimentLabel: String?, val assignment: String?)
}
