/*
 * Gson model pairing a question string with its list of users.
 */
package ru.mellefen.application.json

import com.google.gson.annotations.SerializedName

data class GetTbh(
    @SerializedName("tbh_question")
    var tbhQuestion: String? = "",
    @SerializedName("users")
    var users: List<TbhUser>
    )
