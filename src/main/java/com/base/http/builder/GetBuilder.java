/*
 * Collects a url and params for a GET. build hands the params to OtherRequest, which appends them
 * to the query string, and sends no body.
 */
package com.base.http.builder;

import com.base.http.request.OtherRequest;
import com.base.http.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * GET: the params go into the url's query string.
 */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> implements HasParamsable {

    @Override
    public RequestCall build() {
        return new OtherRequest(null, null, "GET", url, tag, params, headers, id).build();
    }

    @Override
    public GetBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    @Override
    public GetBuilder addParams(String key, String val) {
        if (this.params == null) {
            // Created lazily as a LinkedHashMap so params keep their insertion order; a repeated
            // key replaces the earlier value.
            params = new LinkedHashMap<>();
        }
        params.put(key, val);
        return this;
    }
}
