/*
 * The closed set of steps: the selfie to take or taken, the document to select, take or taken, and
 * camera permission denied.
 */
package com.valriza.pocketpay.validateIdentity.screen

/**
 * The step ValidateIdentityFragment is showing.
 */
sealed class ValidationSteps {
    object TakeSelfie : ValidationSteps()
    object SelfieHasTaken : ValidationSteps()
    object SelectDocument : ValidationSteps()
    object TakeDocument : ValidationSteps()
    object DocumentHasTaken : ValidationSteps()
    object PermissionDenied : ValidationSteps()
}
