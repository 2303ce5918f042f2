/*
 * Runs a Callable on its own single-thread executor, waits up to 120 seconds for its Boolean
 * result, and sends the outcome as a ResultObject in a RESULT_BACKGROUND message to the Handler it
 * was given. The calling thread blocks for the whole wait, and the executor is shut down on every
 * path before the message is sent.
 */
package com.valriza.pocketpay.api.parse.callables;

import android.os.Handler;
import android.os.Message;

import com.parse.ParseException;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import timber.log.Timber;

class ParseRunnable implements Runnable {
    private static final int _constTimeOut =  120;
    private static final TimeUnit _constTimeUnits =  TimeUnit.SECONDS;
    private Handler _Handler;
    private Callable _callableTask;

    public ParseRunnable(Handler handler, Callable callableTask){
        _Handler = handler;
        _callableTask = callableTask;
    }

    @Override
    public void run() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<Boolean> future = executor.submit(_callableTask);
        Boolean succeeded = false;
        ResultObject resultObject = new ResultObject();
        try {
            // An interrupt or a timeout leaves succeeded at false, so a message still goes out and
            // reads as a failure.
            succeeded = future.get(_constTimeOut, _constTimeUnits);
        } catch (InterruptedException e) {
            Timber.e(e);
        } catch (ExecutionException e) {
            Timber.e(e);
            // Only a ParseException cause copies its text into the result; any other failure keeps
            // ResultObject's default message.
            if(e.getCause() != null&&e.getCause() instanceof ParseException){
                resultObject.setMessage(e.getCause().getMessage());
            }
        } catch (TimeoutException e) {
            Timber.e(e);
            // Cancelling with true interrupts the task's thread if it is still running.
            future.cancel(true);
        } finally {
            executor.shutdownNow();
        }
        Message msg = _Handler.obtainMessage();
        msg.what = SingleParseCaller.RESULT_BACKGROUND;
        resultObject.setResult(succeeded);
        msg.obj = resultObject;
        _Handler.sendMessage(msg);
    }
}
