/*
 * Copies a parameter map into the given HttpParams and returns it. File values stay files, and
 * anything else becomes String.valueOf text, so null gives the text null. An exception stops the
 * copy, keeping what was added so far.
 */
package com.talbenor.deal.http;

import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.Map;

public class HttpParamsUtil {

    public static HttpParams toHttpParams(Map<String, Object> params,HttpParams httpParams) {
        if (params != null) {
            try {
                for (String key : params.keySet()) {
                    Object obj = params.get(key);
                    if (obj instanceof File) {
                        httpParams.put(key, (File) obj);
                    } else {
                        httpParams.put(key, String.valueOf(params.get(key)));
                    }
                }
            } catch (Exception e) {
            }
        }
        return httpParams;
    }
}
