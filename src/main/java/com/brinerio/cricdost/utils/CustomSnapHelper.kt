package com.brinerio.cricdost.utils

import androidx.recyclerview.widget.LinearSnapHelper

/** Snaps a horizontal strip (featured matches, streams, tournaments) to the nearest card. */
class CustomSnapHelper : LinearSnapHelper()
