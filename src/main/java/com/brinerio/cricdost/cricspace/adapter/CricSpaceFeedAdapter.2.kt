package com.brinerio.cricdost.cricspace.adapter

/**
 * View-type ids for the feed rows; LOADING is 99, kept apart from content types 0–10.
 */
private const val FEED_POST = 0
private const val FEED_POST_DEFAULT = 1
private const val FEED_POST_PORTRAIT = 2
private const val FEED_POST_LANDSCAPE = 3
private const val FEED_POST_VIDEO = 4
private const val NEAR_PLAYER = 5
private const val NEAR_TEAM = 6
private const val CREATE_MATCH = 7
private const val FEATURED_MATCH = 8
private const val LIVE_VIDEO = 9
private const val FEATURED_TOURNAMENT = 10
private const val LOADING = 99
