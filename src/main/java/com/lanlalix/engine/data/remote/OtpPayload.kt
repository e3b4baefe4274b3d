/*
 * Request body for sendOtp: which channel gets the OTP, and the receiver.
 */
package com.lanlalix.engine.data.remote

class OtpPayload(
    val type: OtpReceiverType,
    val receiver: String
){

    /**
     * Gson writes an enum by its constant name, which here matches receiverType.
     */
    enum class OtpReceiverType(val receiverType: String) {
        email("email"),
        phone("phone")
    }

}
