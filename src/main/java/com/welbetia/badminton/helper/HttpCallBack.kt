/*
 * Callback interface delivering a single successful result of type T.
 */
package com.welbetia.badminton.helper

interface HttpCallBack<T> {
    fun onSuccess(t: T)
}
