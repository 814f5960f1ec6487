// Stand-in for rxlifecycle2's pre-AndroidX support RxFragment: it hands on to rxlifecycle3's.
package com.trello.rxlifecycle2.components.support

open class RxFragment : com.trello.rxlifecycle3.components.support.RxFragment()
