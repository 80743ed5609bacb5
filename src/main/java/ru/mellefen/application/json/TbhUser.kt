/*
 * Gson model of one user entry whose name, uuid and score are all strings.
 */
package ru.mellefen.application.json

import com.google.gson.annotations.SerializedName

data class TbhUser (
    @SerializedName("user_name")
    var tbhUserName: String = "",
    @SerializedName("user_uuid")
    var tbhUserUuid: String = "",
    @SerializedName("user_score")
    var tbhUserScore: String = "",
)
