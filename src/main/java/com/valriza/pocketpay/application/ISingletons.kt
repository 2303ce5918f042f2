package com.valriza.pocketpay.application

/**
 * Contract for components that are set up through init with the running PocketPayApplication.
 */
interface ISingletons {

  fun init(application: PocketPayApplication)

}
