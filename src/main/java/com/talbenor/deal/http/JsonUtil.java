package com.talbenor.deal.http;

import com.alibaba.fastjson.JSON;

/**
 * http请求返回的json解析
 */

public class JsonUtil {

    public static Object parseObject(Class<?> clazz, String json) {
        Object will = null;
        try {
            if (json!=null){
                will = JSON.parseObject(json, clazz);
            }
        } catch (Exception e) {
        }
        return will;
    }
}
