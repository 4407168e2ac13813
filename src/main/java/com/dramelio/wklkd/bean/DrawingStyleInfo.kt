/*
 * A plain holder that pairs a style name with an Int image value.
 */
package com.dramelio.wklkd.bean

class DrawingStyleInfo(var name: String,var image: Int)
