package com.alvivel.farms.client.serializator;

import com.base.http.callback.IGenericsSerializator;
import com.google.gson.Gson;

/**
 * Turns a JSON answer into its bean with Gson. A body that does not fit the bean throws, which the
 * HTTP library hands to onError.
 */
public class JsonGenericsSerializator implements IGenericsSerializator {
    Gson mGson = new Gson();

    @Override
    public <T> T transform(String response, Class<T> classOfT) {
        return mGson.fromJson(response, classOfT);
    }
}
