/*
 * Holds a string tag constant visible only within this file.
 */
package com.brinerio.search.team

private const val mTAG = "Search Team List"
