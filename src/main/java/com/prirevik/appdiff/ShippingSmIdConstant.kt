/*
 * Maps the current Multi_Brand value to the integer ids of three shipping methods: COD, expedited
 * and standard. All three functions branch on the same codes in the same order and send any
 * unlisted code, such as "ec" or "cd", to the fd values. A brand added to only one function will
 * still get fd ids from the other two.
 */
package com.prirevik.appdiff

object ShippingSmIdConstant {
    /**
     * Within each brand the ids run consecutively as expedited, standard, COD, e.g. td is 13, 14,
     * 15 and sd is 10, 11, 12. The ad, cb and bu constants hold the same numbers 7, 8, 9, but each
     * is separate, so changing one leaves the others unchanged.
     */
    private const val SHIPPING_COD_FD = 6
    private const val SHIPPING_COD_TD = 15
    private const val SHIPPING_COD_AD = 9
    private const val SHIPPING_COD_SD = 12
    private const val SHIPPING_COD_CB = 9
    private const val SHIPPING_COD_BU = 9

    private const val SHIPPING_EXPEDITED_FD = 4
    private const val SHIPPING_EXPEDITED_TD = 13
    private const val SHIPPING_EXPEDITED_AD = 7
    private const val SHIPPING_EXPEDITED_SD = 10
    private const val SHIPPING_EXPEDITED_CB = 7
    private const val SHIPPING_EXPEDITED_BU = 7

    private const val SHIPPING_STANDARD_FD = 5
    private const val SHIPPING_STANDARD_TD = 14
    private const val SHIPPING_STANDARD_AD = 8
    private const val SHIPPING_STANDARD_SD = 11
    private const val SHIPPING_STANDARD_CB = 8
    private const val SHIPPING_STANDARD_BU = 8

    /**
     * Example: Multi_Brand "sd" returns 12, while "ec" matches no branch and returns fd's 6.
     */
    fun shippingCod(): Int{
        return when {
            Multi_Brand == "td" -> {
                SHIPPING_COD_TD
            }
            Multi_Brand == "fd" -> {
                SHIPPING_COD_FD
            }
            Multi_Brand == "ad" -> {
                SHIPPING_COD_AD
            }
            Multi_Brand == "sd" -> {
                SHIPPING_COD_SD
            }
            Multi_Brand == "cb" -> {
                SHIPPING_COD_CB
            }
            Multi_Brand == "bu" -> {
                SHIPPING_COD_BU
            }
            else -> {
                SHIPPING_COD_FD
            }
        }
    }

    /**
     * Same branch order as shippingCod; "td" returns 13, and any unlisted code returns 4.
     */
    fun shippingExpedited(): Int{
        return when {
            Multi_Brand == "td" -> {
                SHIPPING_EXPEDITED_TD
            }
            Multi_Brand == "fd" -> {
                SHIPPING_EXPEDITED_FD
            }
            Multi_Brand == "ad" -> {
                SHIPPING_EXPEDITED_AD
            }
            Multi_Brand == "sd" -> {
                SHIPPING_EXPEDITED_SD
            }
            Multi_Brand == "cb" -> {
                SHIPPING_EXPEDITED_CB
            }
            Multi_Brand == "bu" -> {
                SHIPPING_EXPEDITED_BU
            }
            else -> {
                SHIPPING_EXPEDITED_FD
            }
        }
    }

    /**
     * "bu" returns 8, the same as "ad" and "cb"; unlisted codes return fd's 5.
     */
    fun shippingStandard(): Int{
        return when {
            Multi_Brand == "td" -> {
                SHIPPING_STANDARD_TD
            }
            Multi_Brand == "fd" -> {
                SHIPPING_STANDARD_FD
            }
            Multi_Brand == "ad" -> {
                SHIPPING_STANDARD_AD
            }
            Multi_Brand == "sd" -> {
                SHIPPING_STANDARD_SD
            }
            Multi_Brand == "cb" -> {
                SHIPPING_STANDARD_CB
            }
            Multi_Brand == "bu" -> {
                SHIPPING_STANDARD_BU
            }
            else -> {
                SHIPPING_STANDARD_FD
            }
        }
    }
}
