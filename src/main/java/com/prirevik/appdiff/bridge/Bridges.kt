/*
 * Empty marker interfaces for per-brand bridges, with open default implementations that subclasses
 * can extend.
 */
package com.prirevik.appdiff.bridge

interface MainActivityBridge

interface NewZoneActivityBridge

interface FirebaseAnalyticsBridge

open class DefaultMainActivityBridgeImpl : MainActivityBridge

open class DefaultNewZoneActivityBridgeImpl : NewZoneActivityBridge
