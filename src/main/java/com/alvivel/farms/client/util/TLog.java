/*
 * Thin wrappers over android.util.Log that write under the shared tag AppLog unless the caller
 * supplies one. Each does nothing while the public, mutable DEBUG flag is false.
 */
package com.alvivel.farms.client.util;

import android.util.Log;

public class TLog {
    public static final String LOG_TAG =  "AppLog" ;
    public static boolean DEBUG = true ;

    public static final void analytics( String log ) {
        if( DEBUG ) {
            Log.d(LOG_TAG, log );
        }
    }

    public static final void error (String log ) {
        if( DEBUG ) {
            // Concatenating with "" turns a null message into the text "null".
            Log.e(LOG_TAG, ""+log );
        }
    }

    public static final void log( String log ) {
        if( DEBUG ) {
            Log.i(LOG_TAG, log );
        }
    }

    public static final void log( String tag,String log ) {
        if( DEBUG ) {
            Log.i(tag, log);
        }
    }

    public static final void logv( String log ) {
        if( DEBUG ) {
            Log.v(LOG_TAG, log );
        }
    }

    public static final void warn (String log ) {
        if( DEBUG ) {
            Log.w(LOG_TAG, log );
        }
    }
}
