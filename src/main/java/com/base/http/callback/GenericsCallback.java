/*
 * Turns an OkHttp response body into T: the raw string when T is String, otherwise the result of
 * the injected serializator.
 */
package com.base.http.callback;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class GenericsCallback<T> extends Callback<T> {

    public static final String TAG = "OkHttpUtils";
    IGenericsSerializator mGenericsSerializator;

    public GenericsCallback(IGenericsSerializator serializator, Context context) {
        super(context);
        mGenericsSerializator = serializator;
    }

    @Override
    public T parseNetworkResponse(Response response, int id) throws IOException {
        // Reading the body as a string consumes it, so it can be read only once.
        String responseBody = response.body().string();
        Object result = responseBody;
        Log.e(TAG, "responseBody's content : " + responseBody);

        // T is read from the direct superclass, so a subclass must fix it, as in new
        // GenericsCallback<User>(...){}. Without that the ParameterizedType cast fails.
        Type genType = this.getClass().getGenericSuperclass();
        Type[] typeArguments = ((ParameterizedType) genType).getActualTypeArguments();
        Class<T> clazz = (Class<T>) typeArguments[0];

        if (clazz == String.class) {
            result = responseBody;
        } else {
            result = mGenericsSerializator.transform(responseBody, clazz);
        }
        return (T) result;
    }
}
