/*
 * Lets a subclass do its work in call() on a shared thread pool and handle the outcome on the main
 * thread. execute first runs onPreExecute on the calling thread, then queues call; its result or
 * exception is posted through post, which follows each step with onFinally in the same main-thread
 * message. Each execute starts another independent run.
 */
package com.jalrodex.moku.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs call() on a background thread, then onSuccess or onException, and always onFinally, on the
 * main thread.
 */
public abstract class SafeAsyncTask<ResultT> implements Callable<ResultT> {

    /**
     * A cached pool creates threads as needed and reuses idle ones; all subclasses share it.
     */
    private static final Executor EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public void execute() {
        onPreExecute();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final ResultT result = call();
                    post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                onSuccess(result);
                            } catch (Exception e) {
                                onException(e);
                            }
                        }
                    });
                } catch (final Exception e) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            onException(e);
                        }
                    });
                }
            }
        });
    }

    /**
     * onFinally sits in finally, so it runs even when onException throws, after which that
     * exception still propagates on the main thread.
     */
    private void post(final Runnable step) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                try {
                    step.run();
                } finally {
                    onFinally();
                }
            }
        });
    }

    /**
     * If this throws, execute stops before anything is queued.
     */
    protected void onPreExecute() throws RuntimeException {
    }

    protected void onSuccess(ResultT result) throws Exception {
    }

    protected void onException(Exception e) throws RuntimeException {
    }

    protected void onFinally() throws RuntimeException {
    }
}
