package com.valriza.pocketpay.utils.interfaces

/**
 * Base interface that declares how to detach to those
 * single-class instances that are attached to others
 *
 * @See IBasePresenter
 */
interface IDetach {

    /**
     * Method that detaches the reference (if
     * it exists) to the attached object
     */
    fun onDetached()

}
