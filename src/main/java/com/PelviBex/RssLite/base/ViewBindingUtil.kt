package com.PelviBex.RssLite.base
