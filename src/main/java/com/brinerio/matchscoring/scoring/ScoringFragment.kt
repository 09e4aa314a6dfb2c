package com.brinerio.matchscoring.scoring

/**
 * REQ_CODE_WAGON_WHEEL and FIRST_INNING share the value 1 but are unrelated.
 */
const val REQ_CODE_WAGON_WHEEL = 1
const val FIRST_INNING = 1
const val PICK_IMAGE_REQUEST = 1001
const val PERMISSION_REQUEST_CODE = 1235
