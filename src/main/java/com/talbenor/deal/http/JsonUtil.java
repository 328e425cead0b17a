/*
 * Parses a JSON body into the given class with fastjson, returning null for a null body or any
 * parse exception.
 */
package com.talbenor.deal.http;

import com.alibaba.fastjson.JSON;

/**
 * http请求返回的json解析
 */

public class JsonUtil {

    public static Object parseObject(Class<?> clazz, String json) {
        Object result = null;
        try {
            if (json!=null){
                result = JSON.parseObject(json, clazz);
            }
        } catch (Exception e) {
        }
        return result;
    }
}
