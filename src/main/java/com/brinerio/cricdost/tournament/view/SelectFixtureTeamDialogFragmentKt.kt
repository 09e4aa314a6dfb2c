package com.brinerio.cricdost.tournament.view
