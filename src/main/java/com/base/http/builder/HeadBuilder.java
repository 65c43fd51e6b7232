/*
 * Sends HEAD requests using GetBuilder's url, tag, params, headers and id.
 */
package com.base.http.builder;

import com.base.http.request.OtherRequest;
import com.base.http.request.RequestCall;

public class HeadBuilder extends GetBuilder {

    @Override
    public RequestCall build() {
        return new OtherRequest(null, null, "HEAD", url, tag, params, headers, id).build();
    }

}
