/*
 * Holds preference key strings for live-stream video, audio and processing settings; a value
 * stored under one of these keys is found again only by reading that same key.
 */
package com.brinerio.streaming.live

object Utils {

    const val SP_VIDEO_BITRATE = "sp_video_bitrate"
    const val SP_FRAMES_PER_SECOND = "sp_fps"
    const val SP_RESOLUTION_WIDTH = "sp_resol_width"
    const val SP_RESOLUTION_HEIGHT = "sp_resol_height"
    const val SP_SAMPLE_RATE = "sp_sample_rate"
    const val SP_AUDIO_BITRATE = "sp_audio_bitrate"
    const val SP_IS_STEREO = "sp_is_stereo"
    const val SP_ENABLE_HW_ROTATION = "sp_hw_rotation"
    const val SP_ENABLE_ECHO_CANCELER = "sp_echo_canceler"
    const val SP_ENABLE_NOISE_SUPPRESSOR = "sp_noise_suppressor"


}
