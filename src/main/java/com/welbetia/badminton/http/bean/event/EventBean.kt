package com.welbetia.badminton.http.bean.event

/**
 * Carries an SDK result over the event bus, e.g. the WeChat SendAuth.Resp on "weChat.login".
 */
class EventBean(val obj: Any?)
