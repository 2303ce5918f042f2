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

        // The check runs on the io thread and the result reaches the listener on the main thread
        // through observeOn. Errors are swallowed by the empty error handler.
        subscription = Single.create<Boolean> { subscriber ->
            try {
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = connectivityManager.activeNetworkInfo

                subscriber.onSuccess(networkInfo != null && networkInfo.isConnected)
            } catch (exception: IOException) {
                subscriber.onSuccess(false)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ connected ->
            if (connected) {
                mListener.internetOK(code)
            } else {
                mListener.noInternet(code)
            }
        }, {})
    }
}
