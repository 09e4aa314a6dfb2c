/*
 * Stand-in for io.ak1:pix 1.5/1.6 (not served here): the picker's options, as the app sets them.
 */
package io.ak1.pix.models

import android.net.Uri

enum class Mode { All, Picture, Video }

enum class Flash { Off, On, Auto }

enum class Ratio { RATIO_AUTO, RATIO_4_3, RATIO_16_9 }

class Options {
    var ratio = Ratio.RATIO_AUTO
    var count = 1
    var spanCount = 4
    var path = "Pix/Camera"
    var isFrontFacing = false
    var videoDurationLimitInSeconds = 10
    var mode = Mode.All
    var flash = Flash.Auto
    var preSelectedUrls = ArrayList<Uri>()
}
