package com.dramelio.wklkd.eventbus

/** The video records changed. */
class VideoRecordEventBus
