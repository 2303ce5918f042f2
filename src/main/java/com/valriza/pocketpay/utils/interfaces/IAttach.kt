package com.valriza.pocketpay.utils.interfaces

/**
 * Base interface that declares method to attach those
 * classes one-to-another or second with first
 *
 * @See IBasePresenter
 */
interface IAttach<T> {

    /**
     * Hands over the counterpart object; IBasePresenter pairs this with onDetached.
     */
    fun onAttach(model: T)

}
