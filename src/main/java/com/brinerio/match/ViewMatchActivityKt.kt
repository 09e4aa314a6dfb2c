/*
 * Fixed labels for starting scoring, streaming and the toss.
 */
package com.brinerio.match

const val START_SCORING = "Start Scoring"
const val START_STREAMING = "Start Streaming"
const val START_TOSSING = "Go For Toss"
