package com.valriza.pocketpay.security.deviceverifier

interface IDeviceResultStorage {

    /**
     * Save when device has been checked
     */
    fun saveCheckDeviceIntent()
    /**
     * Save the attestation result
     */
    fun saveResult(attestationResult: SecurityResult)

    fun reset()

    fun isUntrustedDevice(): Boolean?

    fun hasBeenChecked() : Boolean

    fun countCalls():Int

    fun incrementCall()
}
