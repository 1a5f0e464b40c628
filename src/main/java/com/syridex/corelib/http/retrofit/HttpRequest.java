package com.syridex.corelib.http.retrofit;

import java.util.LinkedHashMap;

/**
 * Request parameters, sent as the JSON body. toString() lists them in the order they were put.
 */
public class HttpRequest extends LinkedHashMap<String, Object> {

    public static HttpRequest create() {
        return new HttpRequest();
    }
}
