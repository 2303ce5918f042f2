/*
 * Runs a Callable in the background through ParseRunnable and turns its Boolean result into a
 * ResultCallBack call. Each call starts a HandlerThread, and ParseRunnable runs on it and sends
 * its result to a handler on that same thread. handleMessage therefore runs there: it quits the
 * thread, then either calls the callback directly or, when an activity reference was given, posts
 * the call to that activity's main looper. Each call replaces the stored callback and thread, so
 * one instance serves one call at a time.
 */
package com.valriza.pocketpay.api.parse.callables;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public class  SingleParseCaller implements Handler.Callback {
    private Handler mainUi;
    WeakReference<FragmentActivity> mWeakReference;
    public final static int RESULT_BACKGROUND = 1;
    private ResultCallBack _callback;
    HandlerThread thread;

    public SingleParseCaller(){

    }

    public void execute(final Callable callableTask,  WeakReference<FragmentActivity> weakReference, final ResultCallBack callback ){
        // When the activity is already gone, nothing starts and the callback is never called.
        if(weakReference.get() == null){
            return;
        }
        _callback = callback;
        mWeakReference = weakReference;
        thread = new HandlerThread("SingleParseCallerThread");
        thread.start();
        android.os.Handler msgHandler = new android.os.Handler(thread.getLooper(), this);
        mainUi =  new android.os.Handler(weakReference.get().getMainLooper(), this);
        msgHandler.post(new ParseRunnable(msgHandler,callableTask));
    }

    public void executeNotNotifyUI(final Callable callableTask, final ResultCallBack callback ){
        _callback = callback;
        thread = new HandlerThread("WorkerThread");
        thread.start();
        android.os.Handler msgHandler = new android.os.Handler(thread.getLooper(), this);
        msgHandler.post(new ParseRunnable(msgHandler,callableTask));
    }

    @Override
    public boolean handleMessage(final Message msg) {
        thread.quit();
        if(msg.what  == RESULT_BACKGROUND ){
            final ResultObject resultObject = ((ResultObject)msg.obj);

            // mWeakReference is set only by execute, so when it is null the callback runs right on
            // the worker thread.
            if(mWeakReference == null) {

                if(resultObject.isSuccesful()){
                    _callback.onSuccessful("Todo OK");
                } else {
                    _callback.onFailure(resultObject.getMessage());
                }

            } else if (mWeakReference.get() != null){
                // Posted at the front so it runs before other queued main-thread work; if the
                // activity has since been collected, the result is dropped in the branch below.
                mainUi.postAtFrontOfQueue(() -> {
                    if(resultObject.isSuccesful()){
                        _callback.onSuccessful("Todo OK");
                    } else {
                        _callback.onFailure(resultObject.getMessage());
                    }
                });
            } else {
                return false;
            }
        }
        return false;
    }
}
