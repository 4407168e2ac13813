package com.dramelio.wklkd.eventbus

/** A video was generated and saved. */
class VideoSuccessEventBus
