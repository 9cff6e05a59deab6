/*
 * Runs each request on a new thread. post sends the JSON body, and the reply is parsed once into a
 * JsonElement. That tree is then read twice: as Reply for status and msg, and, on success with
 * model 0, as bean's class. The outcome is posted to the main looper, where ok chooses initSuccess
 * or initError. getVerifi is initData with a null bean and model 2, so its result is the reply's
 * msg.
 */
package com.prirovan.common.baseinternet.model;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.prirovan.common.baseinternet.contract.InternetContract;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts the view's JSON body to its url on a background thread and answers on the main thread.
 * The reply is {"status":int,"msg":String,"data":...}: status 1 is success, any other status
 * hands msg to initError. model 0 hands over the whole reply parsed into the class of bean,
 * any other model the reply's msg.
 */
public class InternetModelImpl implements InternetContract.Model {

    /**
     * One Gson instance serves every worker thread; Gson can be shared across threads once it is
     * built.
     */
    private static final Gson GSON = new Gson();

    /** The fields every reply has. */
    private static class Reply {
        int status;
        String msg;
    }

    @Override
    public void initData(final Object bean, final String url, final String datajson, final int model, final InternetContract.OnInterentListener onInterentListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Object result;
                boolean success = false;
                try {
                    // The whole stream becomes one tree, so it can be mapped twice below without
                    // reading the network again.
                    JsonElement json = JsonParser.parseReader(new InputStreamReader(post(url, datajson), "UTF-8"));
                    Reply reply = GSON.fromJson(json, Reply.class);
                    // bean is read only for its class. For example, status 1 with model 0 yields a
                    // new object of bean's class, while status 0 or model 2 yields msg. With model
                    // 0 and a null bean, getClass throws, and the request ends with the
                    // parse-failure message.
                    result = reply.status == 1 && model == 0 ? GSON.fromJson(json, bean.getClass()) : reply.msg;
                    // Success depends only on status. A model 2 request with status 1 therefore
                    // still reaches initSuccess, carrying msg.
                    success = reply.status == 1;
                } catch (IOException e) {
                    // Connection failures land here. So do HTTP error codes, because
                    // HttpURLConnection.getInputStream throws IOException for them.
                    result = "网络连接失败";
                } catch (RuntimeException e) {
                    // Gson and JsonParser report malformed or mistyped bodies as runtime
                    // exceptions, for example a reply that is not JSON.
                    result = "数据解析失败";
                }
                // Copied into finals so the main-thread runnable can capture them.
                final Object oBean = result;
                final boolean ok = success;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            onInterentListener.initSuccess(oBean);
                        } else {
                            // The cast holds because every failing path above sets result to a
                            // String (reply.msg may be null).
                            onInterentListener.initError((String) oBean);
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public void getVerifi(String url, String datajson, InternetContract.OnInterentListener onInterentListener) {
        initData(null, url, datajson, 2, onInterentListener);
    }

    private static InputStream post(String url, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        OutputStream out = connection.getOutputStream();
        out.write(body.getBytes("UTF-8"));
        // Closing the output ends the request body before getInputStream reads the response.
        out.close();
        return connection.getInputStream();
    }
}
