package com.base.http;

import com.qiniu.android.collect.Config;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

/**
 * The one place that reads the server setting: the Java system property farms.server, e.g.
 * http://127.0.0.1:8099 (scheme://host[:port], no trailing "/"). Without it every address stays
 * as the code wrote it.
 */
public class ServerSetting {

    public static final String PROPERTY = "farms.server";

    /**
     * The setting, or null when it is unset or empty.
     */
    public static String get() {
        String server = System.getProperty(PROPERTY);
        return server == null || server.isEmpty() ? null : server;
    }

    /**
     * With the setting, the url's scheme://host[:port] is replaced by it and the path and query are
     * kept; without it the url comes back unchanged.
     */
    public static String apply(String url) {
        String server = get();
        if (server == null || url == null) {
            return url;
        }
        int hostStart = url.indexOf("://");
        if (hostStart < 0) {
            return url;
        }
        int pathStart = hostStart + 3;
        while (pathStart < url.length() && "/?#".indexOf(url.charAt(pathStart)) < 0) {
            pathStart++;
        }
        return server + url.substring(pathStart);
    }

    /**
     * The Qiniu uploader: the SDK's default without the setting; with it, one whose only upload
     * host is the setting's host:port over plain http, and whose upload logs, which the SDK would
     * send to Qiniu's own log host, stay unsent.
     */
    public static UploadManager uploadManager() {
        String server = get();
        if (server == null) {
            return new UploadManager();
        }
        Config.isUpload = false;
        String hostPort = server.substring(server.indexOf("://") + 3);
        Configuration config = new Configuration.Builder()
                .zone(new FixedZone(new String[]{hostPort}))
                .useHttps(false)
                .build();
        return new UploadManager(config);
    }
}
