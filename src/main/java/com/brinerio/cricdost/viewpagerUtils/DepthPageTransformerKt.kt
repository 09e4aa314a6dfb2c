package com.brinerio.cricdost.viewpagerUtils
