package com.valriza.pocketpay.utils

import android.content.Context
import android.net.ConnectivityManager
import java.io.IOException
import rx.Single
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class InternetUtils(listener: IInternetUtilResult) : IInternetUtils {

    var mListener: IInternetUtilResult = listener
    private var subscription: Subscription? = null

    override fun checkIfHasInternet(code: Int, context: Context) {

        // The listener is called on the io thread, inside create. The subscriber never emits, so
        // observeOn has no effect, and errors are swallowed by the empty handlers.
        subscription = Single.create<Any> { subscriber ->
            try {
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = connectivityManager.activeNetworkInfo

                if (networkInfo != null && networkInfo.isConnected) {
                    mListener.internetOK(code)
                } else {
                    mListener.noInternet(code)
                }
            } catch (exception: IOException) {
                mListener.noInternet(code)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({}, {})
    }
}
