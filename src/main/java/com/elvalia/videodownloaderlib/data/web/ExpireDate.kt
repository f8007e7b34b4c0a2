/*
 * When run, passes true to the registered listener; with no listener set, run does nothing.
 */
package com.elvalia.videodownloaderlib.data.web

class ExpireDate : Runnable {

    var expireDateConditionListener: ((Boolean) -> Unit)? = null

    override fun run() {
        expireDateConditionListener?.invoke(true)
    }

    fun setOnExpireDateConditionListener(expireDateConditionListener: ((Boolean) -> Unit)?) {
        this.expireDateConditionListener = expireDateConditionListener
    }
}
