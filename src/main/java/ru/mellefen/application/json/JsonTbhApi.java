/*
 * Declares one Retrofit POST that sends a request body and parses the reply as GetTbh.
 */
package ru.mellefen.application.json;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface JsonTbhApi {
    @POST("api/mellefen/tbh/get_tbh.php")
    Call<GetTbh> getWishText(@Body RequestBody body);
}
