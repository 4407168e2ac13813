package com.dramelio.wklkd.eventbus

/** Switches the home tabs: 0 text-to-video, 1 image-to-video. */
class Page2EventBus(var page: Int)
