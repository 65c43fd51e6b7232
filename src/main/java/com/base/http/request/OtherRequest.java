/*
 * Holds everything one call needs and turns it into an OkHttp Request only when RequestCall asks,
 * through generateRequest.
 */
package com.base.http.request;

import com.base.http.ServerSetting;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * One request of any method. The url goes through ServerSetting.apply, params are added to its
 * query string, and the body is requestBody or else content as plain text (none if both are null).
 */
public class OtherRequest {
    private static final MediaType MEDIA_TYPE_PLAIN = MediaType.parse("text/plain;charset=utf-8");

    private RequestBody requestBody;
    private String content;
    private String method;
    private String url;
    private Object tag;
    private Map<String, String> params;
    private Map<String, String> headers;
    private int id;

    public OtherRequest(RequestBody requestBody, String content, String method, String url, Object tag,
                        Map<String, String> params, Map<String, String> headers, int id) {
        this.requestBody = requestBody;
        this.content = content;
        this.method = method;
        this.url = url;
        this.tag = tag;
        this.params = params;
        this.headers = headers;
        this.id = id;
    }

    public RequestCall build() {
        return new RequestCall(this);
    }

    public int getId() {
        return id;
    }

    public Request generateRequest() {
        HttpUrl.Builder urlBuilder = HttpUrl.get(ServerSetting.apply(url)).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build()).tag(tag);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // header replaces any earlier value with the same name.
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        RequestBody body = requestBody;
        // requestBody wins over content; with neither, the method gets a null body, as GET needs.
        if (body == null && content != null) {
            body = RequestBody.create(MEDIA_TYPE_PLAIN, content);
        }
        return builder.method(method, body).build();
    }
}
