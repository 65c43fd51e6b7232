/*
 * Sends content as a POST body typed by mediaType, so both must be set before build. Because the
 * body is already made here, OtherRequest gets null content and uses this body as it is.
 */
package com.base.http.builder;

import com.base.http.request.OtherRequest;
import com.base.http.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * POST: content is the body, sent with the given media type.
 */
public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {
    private String content;
    private MediaType mediaType;

    @Override
    public RequestCall build() {
        return new OtherRequest(RequestBody.create(mediaType, content), null, "POST", url, tag, params, headers, id).build();
    }

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }
}
