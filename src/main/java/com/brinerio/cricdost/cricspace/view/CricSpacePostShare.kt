/*
 * Forwards to CricSpaceFragment.postShare; because it is a suspend function, it must be called
 * from a coroutine.
 */
package com.brinerio.cricdost.cricspace.view

import com.brinerio.cricdost.cricspace.room.CricSpaceFeed

internal suspend fun sharePost(fragment: CricSpaceFragment, currentFeed: CricSpaceFeed, position: Int) {
    fragment.postShare(currentFeed, position)
}
