/*
 * Turns params into a form body only at build time, so changes to the map made before build still
 * count.
 */
package com.base.http.builder;

import com.base.http.request.OtherRequest;
import com.base.http.request.RequestCall;

import java.util.Map;

import okhttp3.FormBody;

/**
 * POST: the params go as a form body (application/x-www-form-urlencoded).
 */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    @Override
    public RequestCall build() {
        FormBody.Builder form = new FormBody.Builder();
        // Null params give an empty form body.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
        }
        // params is passed as null so the fields are sent only in the body, not repeated in the
        // query string.
        return new OtherRequest(form.build(), null, "POST", url, tag, null, headers, id).build();
    }

    public PostFormBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }
}
