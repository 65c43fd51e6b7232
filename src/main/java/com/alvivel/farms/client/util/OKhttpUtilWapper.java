/*
 * Static helpers that turn one HTTP verb and payload shape into a single OkHttpUtils builder chain
 * and execute it with the caller's callback. The id variants append "/" and the id to the base
 * URL. The object variants serialize the payload with a new Gson instance.
 */
package com.alvivel.farms.client.util;

import com.base.http.OkHttpUtils;
import com.base.http.callback.Callback;
import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;

/**
 * description: okhttputils 初次加次层封装将post get和put delete的用法统一在这里
 */
public class OKhttpUtilWapper {



    /**
     * url  参数为map类型
     */
    public static void getHttpForMapParams(Map params,String url, Callback httpCallBack) {
        OkHttpUtils.get().url(url).params(params).build().execute(httpCallBack);
    }
    /**
     * url  参数为id类型
     */
    public static void getHttpForId(int id,String url, Callback httpCallBack) {

        // The id becomes the last path segment: a url ending in record with id 7 requests
        // record/7.
        OkHttpUtils.get().url(url+"/"+id).build().execute(httpCallBack);
    }
    /**
     * url  参数为单个String类型
     */
    public static void getHttpForString(String id,String url, Callback httpCallBack) {

        OkHttpUtils.get().url(url+"/"+id).build().execute(httpCallBack);
    }

    public static void postHttpForMapParams(Map params,String url, Callback httpCallBack) {
        OkHttpUtils.post().url(url).params(params).build().execute(httpCallBack);
    }


    public static void postString(Object strObject,String url, Callback httpCallBack) {
        // Sends the Gson JSON of strObject as the raw body, declared as UTF-8 JSON, rather than as
        // form fields.
        OkHttpUtils.postString().url(url).mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(new Gson().toJson(strObject))
                .build()
                .execute(httpCallBack);
    }

    public static void putHttpForObject(Object object,String url, Callback httpCallBack) {
        // The Gson JSON string becomes the PUT body; no media type is set here.
        OkHttpUtils.put().url(url).requestBody(new Gson().toJson(object)).build().execute(httpCallBack);
    }

    public static void putHttpForid(int id,Object object,String url, Callback httpCallBack) {
        OkHttpUtils.put().url(url+"/"+id).requestBody(new Gson().toJson(object)).build().execute(httpCallBack);
    }


    /**
     * Deletes by appending the id as the last path segment, as getHttpForId does.
     */
    public static void deleteHttp(int id,String url, Callback httpCallBack) {
        OkHttpUtils.delete().url(url +"/"+id).build().execute(httpCallBack);
    }
}
