package com.ly.tool.net

/** A request body with nothing but what HttpUtils adds to every request. */
open class BaseDto
