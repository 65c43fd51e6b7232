/*
 * Turns the stored request into a fresh OkHttp Call on each execute, so one RequestCall can be
 * sent more than once.
 */
package com.base.http.request;

import com.base.http.OkHttpUtils;
import com.base.http.callback.Callback;

import okhttp3.Call;
import okhttp3.Request;

/**
 * A built request, ready to send with execute(callback).
 */
public class RequestCall {
    private OtherRequest otherRequest;

    public RequestCall(OtherRequest otherRequest) {
        this.otherRequest = otherRequest;
    }

    public void execute(Callback callback) {
        Request request = otherRequest.generateRequest();
        Call call = OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
        // onBefore runs on the calling thread before the call is queued, and the request's id goes
        // to every callback.
        callback.onBefore(request, otherRequest.getId());
        OkHttpUtils.getInstance().execute(call, callback, otherRequest.getId());
    }
}
