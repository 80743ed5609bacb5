/*
 * Sends the user id as a JSON body through the tbh API and publishes a successful reply that has a
 * body through tbh. Error replies and failed requests are only logged, so tbh then keeps its last
 * value.
 */
package ru.mellefen.application.study_together

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import c9.Logger

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.mellefen.application.json.GetTbh
import ru.mellefen.application.service.NetworkService

class TbhMainViewModel : ViewModel() {

    val tbh = MutableLiveData<GetTbh>()

    fun getWishText(userUuid: String) {
        // The body is one JSON object, for example {"user_uuid":"abc"}, sent as UTF-8 JSON.
        val requestBody = JSONObject().put("user_uuid", userUuid).toString()
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        NetworkService.getInstance().tbhApi.getWishText(requestBody).enqueue(object : Callback<GetTbh> {
            override fun onResponse(call: Call<GetTbh>, response: Response<GetTbh>) {
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    // postValue may be called from any thread; observers receive the value on the
                    // main thread.
                    tbh.postValue(body)
                } else {
                    Logger.log("Ошибка ответа сервера: " + response.errorBody()?.string())
                }
            }
            override fun onFailure(call: Call<GetTbh>, t: Throwable) {
                Logger.log("Ошибка запроса: " + t.message)
            }
        })
    }
}
