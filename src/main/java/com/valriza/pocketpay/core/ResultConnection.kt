package com.valriza.pocketpay.core

/**
 * A sealed class to map all possible values who connect with server to use when subscribe some
 * LiveData
 *
 * @see [Result]
 * @see [LoadingState]
 */
sealed class ResultConnection
