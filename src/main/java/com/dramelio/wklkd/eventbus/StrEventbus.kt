/*
 * Event payload carrying a string, an index, a size string and an image path.
 */
package com.dramelio.wklkd.eventbus

class StrEventbus(var str: String,var index:Int,var radioSize:String,var imgPath:String){

}
