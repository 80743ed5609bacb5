/*
 * Sends debug messages to logcat, only in builds with logging enabled.
 */
package c9

import android.util.Log

import ru.mellefen.application.BuildConfig

object Logger {
    fun log(message: String) {
        if (BuildConfig.LOGGING_ENABLED) {
            Log.d("Logger", message)
        }
    }
}
