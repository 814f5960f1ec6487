package com.prirevik.appdiff

// The brand of this build.
var Multi_Brand = "cd"
