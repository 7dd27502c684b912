/*
 * Declares seven form-encoded POST endpoints for earning totals, daily coin info, a withdrawal
 * account, and withdrawal submission and history. Each call turns its map into form fields and
 * returns the raw response body through an RxJava Observable. Nothing is sent until that
 * Observable is subscribed.
 */
package com.garmenix.api;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface IncomeServiceApi {

    @POST("get-user-total-earn")
    @FormUrlEncoded
    Observable<ResponseBody> getUserTotalEarn(@FieldMap Map<String, String> maps);

    @POST("user-earn")
    @FormUrlEncoded
    Observable<ResponseBody> getIncome(@FieldMap Map<String, String> map);

    @POST("get-yesterday-coin-info")
    @FormUrlEncoded
    Observable<ResponseBody> getGoldTranslate(@FieldMap Map<String, String> map);

    @POST("set-ali-account")
    @FormUrlEncoded
    Observable<ResponseBody> setAliAccount(@FieldMap Map<String, String> map);

    @POST("get-withdraw-account")
    @FormUrlEncoded
    Observable<ResponseBody> getWithDrawAccount(@FieldMap Map<String, String> map);

    /**
     * Each subscription sends a new request, so subscribing twice to the returned Observable
     * submits twice.
     */
    @POST("submit-withdraw")
    @FormUrlEncoded
    Observable<ResponseBody> submitWitchDraw(@FieldMap Map<String, String> map);

    @POST("withdraw-history")
    @FormUrlEncoded
    Observable<ResponseBody> witchDrawHistory(@FieldMap Map<String, String> map);
}
