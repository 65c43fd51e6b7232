package com.base.http.callback;

import android.content.Context;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * What a request reports back. parseNetworkResponse runs on OkHttp's thread; every other method
 * runs on the main thread. A failed call, a non-2xx answer or an exception while parsing reaches
 * onError, a parsed answer reaches onResponse.
 */
public abstract class Callback<T> {

    public Callback(Context context) {
    }

    /**
     * Called on the calling thread just before the request is sent.
     */
    public void onBefore(Request request, int id) {
    }

    /**
     * Download progress (0..1) of the answer's body; only FileCallBack reports it.
     */
    public void inProgress(float progress, long total, int id) {
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
