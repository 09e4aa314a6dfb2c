/*
 * Nested data classes hold a response: a message, an integer status, and lists of packages and
 * templates, each carrying a mutable selection flag that defaults to false.
 */
package com.brinerio.streaming.manage.data

data class ScoreTickerPackageData(
        val XSCData: XscData,
        val XSCMessage: String,
        val XSCStatus: Int
) {
        data class XscData(
                val PACKAGES: List<Packages>,
                val TEMPLATES: List<Templates>
        ) {
                /**
                 * Prices and limit stay strings; isSelected, as a constructor property, joins
                 * equals, hashCode and copy, so toggling it changes equality.
                 */
                data class Packages(
                        val DESCRIPTION: String,
                        val OFFER_PRICE: String,
                        val ORIGINAL_PRICE: String,
                        val PACKAGE_ID: String,
                        val PACKAGE_LIMIT: String,
                        val TITLE: String,
                        var isSelected : Boolean = false
                )

                data class Templates(
                        val NAME: String,
                        val TICKER_ID: String,
                        val TICKER_IMAGE: String,
                        var isSelected : Boolean = false
                )
        }
}
