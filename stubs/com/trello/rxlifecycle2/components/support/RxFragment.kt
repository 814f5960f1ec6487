// Stand-in for rxlifecycle2's support RxFragment, which extends the pre-AndroidX support Fragment:
// it hands on to rxlifecycle3's RxFragment, the same library on AndroidX.
package com.trello.rxlifecycle2.components.support

open class RxFragment : com.trello.rxlifecycle3.components.support.RxFragment()
