package com.brinerio.cricdost.cricspace.view

/**
 * Argument keys; the writer and reader of the bundle must use these constants.
 */
private const val ARG_POST_USER_ID = "postUserId"
private const val ARG_POST_ID = "postId"
