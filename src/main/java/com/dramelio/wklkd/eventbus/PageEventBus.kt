package com.dramelio.wklkd.eventbus

/** Switches the main screen: 0 home, 1 records. */
class PageEventBus(var page: Int)
