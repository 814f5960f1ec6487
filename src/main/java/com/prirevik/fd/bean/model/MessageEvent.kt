/*
 * An event posted on the event bus: an integer code with optional data.
 */
package com.prirevik.fd.bean.model

class MessageEvent(val code: Int, val data: Any? = null)
