/*
 * Declares a request callback over okhttp: parse a Response into an Object, then report an error
 * or the parsed result, each with an id.
 */
package com.alvivel.farms.client.interfaces;

import okhttp3.Call;
import okhttp3.Response;

/**
 * description: 网络请求回调：解析、失败、成功
 */
public interface CB {

    Object parseNetworkResponse(Response response, int id) throws Exception;

    void onError(Call call, Exception e, int id);

    void onResponse(Object response, int id);
}
