/*
 * Receiver states; fromMap falls back to UNHANDLE when the map has no status.
 */
package com.valriza.pocketpay.receivers.model

enum class ReceiverStatus {
    UNHANDLE,
    ACTIVE,
    INACTIVE,
    INCOMPLETE
}
