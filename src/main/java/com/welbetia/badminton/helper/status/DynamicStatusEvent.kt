/*
 * Builds event objects that carry a checked flag, a kind code and a list position. The companion
 * factories fix the kind to FOLLOW_TYPE or DYNAMIC_ZAN_TYPE, so callers never pass the raw type
 * number.
 */
package com.welbetia.badminton.helper.status

class DynamicStatusEvent(val ifCheck: Boolean, val type: Int, val position: Int) {
    /**
     * Stays 0 unless the three-argument putFollow sets it after construction.
     */
    var status: Int = 0

    companion object {
        const val FOLLOW_TYPE = 1
        const val DYNAMIC_ZAN_TYPE = 2

        fun putFollow(ifCheck: Boolean, position: Int): DynamicStatusEvent {
            return DynamicStatusEvent(ifCheck, FOLLOW_TYPE, position)
        }

        fun putFollow(ifCheck: Boolean, position: Int, status: Int): DynamicStatusEvent {
            return DynamicStatusEvent(ifCheck, FOLLOW_TYPE, position).apply {
                this.status = status
            }
        }

        fun putDynamicZan(ifCheck: Boolean, position: Int): DynamicStatusEvent {
            return DynamicStatusEvent(ifCheck, DYNAMIC_ZAN_TYPE, position)
        }
    }
}
