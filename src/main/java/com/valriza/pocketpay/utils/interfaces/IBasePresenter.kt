package com.valriza.pocketpay.utils.interfaces

/**
 * Basic interface of communication between MVP layers
 *
 * @See IAttach
 * @See IDetach
 */
interface IBasePresenter : IAttach<IBasePresenter>, IDetach
