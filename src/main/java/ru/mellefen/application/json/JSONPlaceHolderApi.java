/*
 * Declares three Retrofit calls to server scripts under api/mellefen, each parsing its reply as
 * Get. Two POST a caller-built request body, and one GET sends nothing.
 */
package ru.mellefen.application.json;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface JSONPlaceHolderApi {
        @POST("api/mellefen/create.php")
        Call<Get> createUserSOClick(@Body RequestBody body);

        @POST("api/mellefen/jointogether.php")
        Call<Get> createUserTogether(@Body RequestBody body);

        @GET("api/mellefen/getcountuserstogether.php")
        Call<Get> getCountUsersTogether();
    }
