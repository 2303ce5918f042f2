package com.valriza.pocketpay.validateIdentity.screen.camera

/**
 * The camera a photo is taken with: FRONT for the selfie, BACK for documents.
 */
enum class ECameraSource {
    FRONT,
    BACK
}
