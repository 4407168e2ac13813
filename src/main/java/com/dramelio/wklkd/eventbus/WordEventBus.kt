/*
 * Event payload pairing a string with an integer index.
 */
package com.dramelio.wklkd.eventbus

class WordEventBus(var str: String,var index:Int){

}
