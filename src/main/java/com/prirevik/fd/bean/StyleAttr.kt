/*
 * A colour option given as an RGB string or, when that is empty, a Base64 image; both default to
 * empty.
 */
package com.prirevik.fd.bean

class StyleAttr(var rgb: String = "", var img64: String = "")
