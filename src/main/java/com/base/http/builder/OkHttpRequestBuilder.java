/*
 * Shared state of the request builders. url returns the builder cast to its own subclass type T,
 * so calls chain without casts. Fields left unset stay null, and id stays 0.
 */
package com.base.http.builder;

import com.base.http.request.RequestCall;

import java.util.Map;

/**
 * Common part of the request builders.
 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {
    protected String url;
    protected Object tag;
    protected Map<String, String> headers;
    protected Map<String, String> params;
    protected int id;

    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    public abstract RequestCall build();
}
