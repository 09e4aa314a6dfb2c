/*
 * Holds the page-type intent key and the matches page value.
 */
package com.brinerio.cricdost.scorer

object AppConstant {

    const val PAGE_TYPE = "pageType"

    const val PAGE_TYPE_MATCHES = 16
}
