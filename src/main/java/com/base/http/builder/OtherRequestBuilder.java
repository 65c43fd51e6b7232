/*
 * Builds a request with any method string, passed unchanged to OkHttp. Without requestBody the
 * content stays null and the request has no body; otherwise OtherRequest sends it as plain UTF-8
 * text.
 */
package com.base.http.builder;

import com.base.http.request.OtherRequest;
import com.base.http.request.RequestCall;

/**
 * PUT and DELETE; requestBody(String) sets the body text.
 */
public class OtherRequestBuilder extends OkHttpRequestBuilder<OtherRequestBuilder> {
    private String method;
    private String content;

    public OtherRequestBuilder(String method) {
        this.method = method;
    }

    @Override
    public RequestCall build() {
        return new OtherRequest(null, content, method, url, tag, params, headers, id).build();
    }

    public OtherRequestBuilder requestBody(String content) {
        this.content = content;
        return this;
    }
}
