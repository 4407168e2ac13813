package com.ly.tool.bean

/** A user logged in. */
class LoginSucceedEvent

/** A user logged in by one-click login. */
class LoginSucceedEvent2
