// Stand-in for OkGo 2.x (com.lzy.okgo.request.PostRequest): POST as a form, or multipart when asked or a file is present.
package com.lzy.okgo.request;

import java.io.File;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest extends BaseRequest<PostRequest> {
    private boolean multipart;

    public PostRequest(String url) {
        super(url);
    }

    /** multipart even without a file */
    public PostRequest isMultipart(boolean isMultipart) {
        multipart = isMultipart;
        return this;
    }

    @Override
    protected Request.Builder build(HttpUrl url) {
        RequestBody body;
        // When isMultipart is set but there are no params, this stub sends an empty form body,
        // while OkGo sends an empty multipart body.
        if (!params.fileParamsMap.isEmpty() || (multipart && !params.urlParamsMap.isEmpty())) {
            MultipartBody.Builder m = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> p : params.urlParamsMap.entrySet()) m.addFormDataPart(p.getKey(), p.getValue());
            for (Map.Entry<String, File> p : params.fileParamsMap.entrySet()) {
                String type = URLConnection.guessContentTypeFromName(p.getValue().getName());
                m.addFormDataPart(p.getKey(), p.getValue().getName(),
                        RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), p.getValue()));
            }
            body = m.build();
        } else {
            FormBody.Builder f = new FormBody.Builder();
            for (Map.Entry<String, String> p : params.urlParamsMap.entrySet()) f.add(p.getKey(), p.getValue());
            body = f.build();
        }
        return new Request.Builder().url(url).post(body);
    }
}
