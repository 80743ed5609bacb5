/*
 * Keeps the screen state for a shared study session: a server user count, join requests, loading
 * flags and two timers. getCountJoinUsers and sendJoinStudy enqueue Retrofit calls whose callbacks
 * post into the public LiveData fields. A successful count sets isRefresh to true, and
 * refreshTimer clears it to false when its ten-second countdown ends. onCleared cancels both
 * timers, so neither keeps posting after the ViewModel is gone.
 */
package ru.mellefen.application.study_together

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.CountDownTimer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import c9.Logger

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.mellefen.application.json.Get
import ru.mellefen.application.service.NetworkService

import java.util.Timer
import java.util.TimerTask

class StudyTogetherViewModel : ViewModel() {

    val userCount = MutableLiveData<String>()
    val isLoading = MutableLiveData<Boolean>()
    val isRefresh = MutableLiveData<Boolean>()
    val isSendJoin = MutableLiveData<Boolean>()

    private val userUuid = MutableLiveData<String>()

    val isNetworkAvailable = MutableLiveData<Boolean>()

    private var refreshTimer: CountDownTimer? = null

    private val ONE_SECOND: Long = 1000
    private val timeRefreshInMs: Long = 10000

    private val mRefreshTimerTime: MutableLiveData<Long> = MutableLiveData()
    val refreshTimerTime: LiveData<Long>
        get() = mRefreshTimerTime

    /**
     * The countdown starts as soon as the ViewModel is built. Ticks report about 10000, 9000 … ms
     * remaining, and onFinish sets isRefresh to false.
     */
    init {
        refreshTimer = object : CountDownTimer(timeRefreshInMs, ONE_SECOND) {
            override fun onTick(millisUntilFinished: Long) {
                mRefreshTimerTime.postValue(millisUntilFinished)
            }
            override fun onFinish() {
                isRefresh.postValue(false)
            }
        }
        (refreshTimer as CountDownTimer).start()
    }

    private var timer: Timer = Timer()
    private val mTimerTime: MutableLiveData<Long> = MutableLiveData()
    val timerTime: LiveData<Long>
        get() = mTimerTime

    init {

        // The task runs on the Timer's own background thread, which is why it uses postValue
        // rather than setting value. It first fires after one second and then every second.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                mTimerTime.postValue(System.currentTimeMillis())
            }
        }, ONE_SECOND, ONE_SECOND)

    }

    /**
     * If no UUID was set, the getter returns the text "null", because Kotlin's toString on a null
     * value gives that. The setter assigns value directly, so it must be called on the main
     * thread.
     */
    var UUID: String
        get() {
            return userUuid.value.toString()
        }
        set(item) {
            userUuid.value = item
        }

    /**
     * A successful response with a count posts that count. A successful response without one only
     * logs it. Either way it ends loading and sets isRefresh to true.
     */
    fun getCountJoinUsers() {
        isLoading.postValue(true)
        NetworkService.getInstance()?.jSONApi?.countUsersTogether?.enqueue(object : Callback<Get> {
            override fun onResponse(call: Call<Get>, response: Response<Get>) {
                if (response.isSuccessful) {
                    val get = response.body()
                    if (get?.count_users != null)
                    {
                        userCount.postValue(get?.count_users)
                    }
                    else
                    {
                        Logger.log("Ответ сервера не содержит count_users")
                    }
                }
                else
                {
                    Logger.log("Ошибка ответа сервера: " + response.errorBody()?.string())
                }
                // Every response clears loading and starts the refresh cooldown.
                isLoading.postValue(false)
                isRefresh.postValue(true)
            }
            // On a network failure the count shows "-", and isRefresh stays false so no cooldown
            // is signalled.
            override fun onFailure(call: Call<Get>, t: Throwable) {
                userCount.postValue("-")
                isLoading.postValue(false)
                isRefresh.postValue(false)
            }
        })
    }

    public override fun onCleared() {
        super.onCleared()
        refreshTimer?.cancel()
        timer.cancel()
    }

    fun sendJoinStudy(fragmentContext: Context) {
        isLoading.postValue(true)
        // The body is sent as JSON, for example {"user_id":"abc","user_dt":"0000-00-00 00:00:00"},
        // with UUID resolved at call time.
        var jsonObject = JSONObject()
        jsonObject.put("user_id", UUID)
        jsonObject.put("user_dt", "0000-00-00 00:00:00")
        val jsonObjectString = jsonObject.toString()
        val requestBody = jsonObjectString
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        NetworkService.getInstance()?.jSONApi?.createUserTogether(requestBody)?.enqueue(object : Callback<Get> {
            override fun onFailure(call: Call<Get>, t: Throwable) {
                isLoading.postValue(false)
            }
            override fun onResponse(call: Call<Get>, response: Response<Get>) {
                val get = response.body()
                // Any count other than "0" counts as joined; an error status or empty body has none.
                if (get?.count_users != null && get.count_users != "0")
                {
                    userCount.postValue(get?.count_users)
                    isSendJoin.postValue(true)
                }
                isLoading.postValue(false)

                // The local row is written after every response, whatever its status or body. It
                // stores the same user_id and user_dt that were sent.
                val mDBHelper = TogetherDbHelper(fragmentContext)
                val db: SQLiteDatabase = mDBHelper.writableDatabase
                val cv = ContentValues()
                cv.put("user_id", UUID)
                cv.put("user_dt", "0000-00-00 00:00:00")
                db.insert("together", null, cv)
                mDBHelper.close()
            }
        })
    }

    fun sendSavedMessages(context: Context)
    {
        if (isNetworkAvailable.value == true) {

        }
    }

    fun startRefreshTimerTime()
    {
        // Restarting a CountDownTimer begins again from the full ten seconds.
        refreshTimer?.start()
    }

    fun stopRefreshTimerTime()
    {
        // Cancelling skips onFinish, so isRefresh keeps whatever value it had.
        refreshTimer?.cancel()
    }

    fun updateNetworkStatus(context: Context){
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager
        // With no active network or no capabilities, the method returns without posting, and
        // isNetworkAvailable keeps its previous value.
        val network = cm.activeNetwork ?: return
        val networkCapabilities = cm.getNetworkCapabilities(network) ?: return
        isNetworkAvailable.postValue(networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
    }

}
