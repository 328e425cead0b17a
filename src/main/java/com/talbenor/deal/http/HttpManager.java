/*
 * Wraps OkGo for the app's GET and POST calls and for downloading and installing an update
 * package. Each request can show a loading dialog and is tagged with the calling Context. Its
 * outcome goes into handleResponse or handleFailure, which hide the dialog, drop results for
 * finished activities and turn the body into the caller's bean through JsonUtil before calling the
 * HttpCallback. The singleton shares the loading dialog, the update dialog, the downloader and the
 * static errorCode across all callers. An update runs in a fixed order: the progress dialog is
 * made, the task is registered, then started, and the install intent fires when progress reaches
 * its maximum.
 */
package com.talbenor.deal.http;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.talbenor.deal.R;
import com.talbenor.deal.base.BaseResponse;
import com.talbenor.deal.bean.event.MessageEvent;
import com.talbenor.deal.callback.HttpCallback;
import com.talbenor.deal.callback.ScrollCallback;
import com.talbenor.deal.utils.AppManager;
import com.talbenor.deal.download.DownloadDbHelper;
import com.talbenor.deal.download.DownloadInfo;
import com.talbenor.deal.download.DownloadManager;
import com.talbenor.deal.download.DownloadTask;
import com.talbenor.deal.weight.LoadApkDialog;
import com.talbenor.deal.weight.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class HttpManager {

    private static HttpManager instance;

    public static HttpManager getInstance() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    // 加载数据动画,自己封装
    public LoadingDialog loadingDialog;
    // 更新版本
    private LoadApkDialog updateDialog;

    // 初始化下载器
    private DownloadManager downloader = null;
    private DownloadInfo downloadRequest;

    /**
     * Read by callers such as CityRequest to tell a no-response failure apart: handleFailure
     * stores 600 when OkGo gave no Response and 700 when it did, and nothing resets it between
     * requests.
     */
    public static int errorCode = 600;


    /**
     * 1 设置OK网的Callback回调信息,接收数据返回类里面的数据
     */
    // 因为通过bean类接受返回信息，所以传入bean类的class,实现父类->子类的返回
    private void handleResponse(final Context context, final boolean isLoading, String response, Class<?> mBean, final HttpCallback callback) {
        // Runs before the callback and activity checks, so the dialog is hidden even when no
        // callback follows.
        hideLoading(isLoading);
        if (callback == null) {
            return;
        }
        // activity已结束时不再回调
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
                return;
            }
        }
        // A success call with a null body is reported as 610, the same code CityRequest uses for a
        // failed status.
        if (response != null) {// 成功
            // The body is parsed twice: once into the caller's class for onSuccess, and once into
            // BaseResponse only to read the status. A parse failure yields null, which is still
            // passed to onSuccess.
            Object object = JsonUtil.parseObject(mBean, response);// 成功回调 返回的类
            BaseResponse baseResponse = (BaseResponse) JsonUtil.parseObject(BaseResponse.class, response);
            // With status 2 the callback gets neither onSuccess nor onError.
            if (!handleLogout(baseResponse)) {// 没有发生退出
                callback.onSuccess(object);
            }
        } else {
            // 错误
            callback.onError(610, "获取数据失败");
        }
        return;
    }

    /**
     * 处理请求失败的回调
     */
    private void handleFailure(final Context context, final boolean isLoading, Response resp, final HttpCallback callback) {
        hideLoading(isLoading);
        // activity已结束时不再回调
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
                return;
            }
        }
        if (callback == null) {
            return;
        }
        // OkGo passes a null Response when no HTTP response arrived. That case stores and passes
        // 600. With a Response, 700 is stored but 500 is passed, so comparing the passed status to
        // errorCode matches only in the first case.
        if (resp == null) {
            errorCode = 600;
            callback.onError(600, "网络异常,请检查网络是否连接");
        } else {
            errorCode = 700;
            callback.onError(500, "请求超时,请稍后重试");
        }
    }

    /**
     * 发出信号调到登录页面
     */
    private boolean handleLogout(BaseResponse baseResponse) {
        // Status 2 posts the personageExitLogin event on the default EventBus and finishes every
        // activity through AppManager. It then returns true so handleResponse suppresses the
        // callback. A null BaseResponse counts as no logout.
        if (baseResponse != null) {
            if (baseResponse.getStatus() == 2) {
                // 调到登录界面
                EventBus.getDefault().post(new MessageEvent("personageExitLogin"));
                AppManager.getInstance().finishAllActivities();
                return true;
            }
        }
        return false;
    }


    /**
     * 自动更新，下载调用
     */
    public void downloadUpdate(final Context context, String apkUrl) {
        // 弹窗下载进度条
        initLoadApkDialog(context);
        // 初始化下载任务
        initDownloadTask(context, apkUrl);
        // 下载
        downloader.start(downloadRequest.getUrl());
    }


    /**
     * Get请求
     */
    public void get(final Context context, String title, final boolean isLoading, String url, final Class<?> classes, final HttpCallback callback) {

        // 弹窗
        showLoading(isLoading, context, title);
        // Sets 60 s connect, read and write timeouts. With FIRST_CACHE_THEN_REQUEST and a 5000 ms
        // cache time, OkGo reads its cache first and then requests the network. The Context tag
        // lets showLoading's dismiss listener cancel the call.
        OkGo.get(url)
                .tag(context) // 设置ok网tag
                .connTimeOut(60000L)
                .readTimeOut(60000L)
                .writeTimeOut(60000L)
                .cacheTime(5000L)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST) // 设置缓存方式
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, Response resp) {
                        handleResponse(context, isLoading, response, classes, callback);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        handleFailure(context, isLoading, response, callback);
                    }
                });
    }

    /**
     * Post请求
     */
    public void post(final Context context, String title, final boolean isLoading, String url, final Class<?> classes, final Map<String, Object> params, final HttpCallback callback) {
        showLoading(isLoading, context, title);
        // 传递参数
        HttpParams mParams = new HttpParams();
        // Map values become form fields and File values become file parts; a null map leaves the
        // params empty.
        mParams = HttpParamsUtil.toHttpParams(params, mParams);
        OkGo.post(url)
                .tag(context)// 设置ok网tag
                .isMultipart(false)
                .connTimeOut(60000L)
                .readTimeOut(60000L)
                .writeTimeOut(60000L)
                .cacheTime(5000L)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST) // 设置缓存方式
                .params(mParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, Response resp) {
                        handleResponse(context, isLoading, response, classes, callback);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        handleFailure(context, isLoading, response, callback);
                    }
                });
    }


    /**
     * Works like get, but adds query parameters built from the map; CityRequest uses this form.
     */
    public void getWithParams(final Context context, String title, final boolean isLoading, String url, final Class<?> classes, final Map<String, Object> params, final HttpCallback callback) {
        showLoading(isLoading, context, title);
        // 传递参数
        HttpParams mParams = new HttpParams();
        mParams = HttpParamsUtil.toHttpParams(params, mParams);
        OkGo.get(url)
                .tag(context)
                .connTimeOut(60000L)
                .readTimeOut(60000L)
                .writeTimeOut(60000L)
                .cacheTime(5000L)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST) // 设置缓存方式
                .params(mParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, Response resp) {
                        handleResponse(context, isLoading, response, classes, callback);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        handleFailure(context, isLoading, response, callback);
                    }
                });
    }

    /**
     * 关闭数据加载条
     */
    public void hideLoading(boolean isLoading) {
        // Dismissing fires the listener set in showLoading, which cancels every OkGo request still
        // tagged with the context the dialog was made for.
        if ((loadingDialog != null) && isLoading) {
            loadingDialog.dismiss();
        }
    }


    /**
     * 数据加载条
     */
    public void showLoading(boolean isLoading, final Context context, String title) {
        if (isLoading) { // 加载数据
            // Keeps one dialog per page: the existing dialog is reused only when its context wraps
            // the same Context, and otherwise a new one replaces it. The cast assumes the dialog's
            // context is a ContextWrapper.
            if (loadingDialog == null || ((ContextWrapper) loadingDialog.dialog.getContext()).getBaseContext() != context) { // 每个页面用自己的弹窗
                loadingDialog = new LoadingDialog(context, title);
                loadingDialog.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Dismissing the dialog, whether by the user or by hideLoading, cancels
                        // all requests tagged with this page's Context, so pending calls from that
                        // page are abandoned.
                        OkGo.getInstance().cancelTag(context); // 取消当前的Request请求
                    }
                });
            } else {
                loadingDialog.setMessage(title); // 改变等待信息
            }
            loadingDialog.show(); // 显示

        }
    }

    // 初始化下载任务
    private void initDownloadTask(final Context context, String apkUrl) {
        // The progress callback reads updateDialog, so initLoadApkDialog must run first, as
        // downloadUpdate does. The downloader and request fields set here are later used by the
        // cancel button.
        downloader = DownloadManager.getInstance(new DownloadDbHelper(context), new ScrollCallback() {

            // 下载进度监听
            @Override
            public void onProgress(int maxIndex, int currentIndex) {
                // Progress is a raw count against maxIndex, and equality is the only completion
                // signal: install starts once currentIndex equals maxIndex.
                updateDialog.progressBar.setMax(maxIndex);
                updateDialog.progressBar.setProgress(currentIndex);
                // 下载完毕 //修改视图样式 //提示安装
                if (currentIndex == maxIndex) {
                    // 修改完成图标状态
                    updateDialog.finishView.setEnabled(false);
                    updateDialog.finishView.setText("已完成");
                    updateDialog.progressBar.setReachedBarColor(context.getResources().getColor(R.color.refresh_blue));
                    updateDialog.progressBar.setProgressTextColor(context.getResources().getColor(R.color.refresh_blue));
                    File apkFile = DownloadTask.cacheDir;
                    updateDialog.dismiss();
                    // 覆盖安装
                    Intent up_intent = new Intent(Intent.ACTION_VIEW);
                    // From Android 7.0, a file URI handed to another app throws
                    // FileUriExposedException, so the package is shared through FileProvider with
                    // a read grant. setFlags there replaces any other flags, leaving only that
                    // grant. Older versions use the plain file URI with FLAG_ACTIVITY_NEW_TASK.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // 7.0以上
                        up_intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // 参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致,参数3 共享的文件
                        Uri apkUri = FileProvider.getUriForFile(context, "com.talbenor.deal.fileprovider", apkFile);
                        up_intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                    } else {
                        // 7.0以下
                        up_intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                        up_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(up_intent);
                }
            }
        });
        // 地址下载初始化
        downloadRequest = new DownloadInfo("app-release.apk", apkUrl);
        // start and stop are both later called with this request's URL; the file name given is
        // app-release.apk.
        downloader.register(downloadRequest);
    }

    // 初始化下载弹窗
    private void initLoadApkDialog(final Context context) {
        // Each update call makes a new dialog, replacing the field that the progress callback and
        // the buttons read.
        updateDialog = new LoadApkDialog(context);
        // 初始化弹窗并显示
        updateDialog.show();

        // 关闭弹窗
        updateDialog.finishView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDialog.dismiss();
            }
        });
        // 取消下载
        updateDialog.cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取消下载任务
                downloader.stop(downloadRequest.getUrl());
                // 关闭弹窗
                updateDialog.dismiss();
            }
        });
    }
}
