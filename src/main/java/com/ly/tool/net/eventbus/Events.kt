package com.ly.tool.net.eventbus

/** The user logged out or deleted the account. */
class ExitLoginEventBus

/** The main screen is closing. */
class MainCloseEventBus

/** The WeChat payment's answer. */
class PayResultEventBus(val isSucceed: Boolean, val msg: String)

/** An order was paid and the user's points refreshed. */
class PaySucceedEventBus
