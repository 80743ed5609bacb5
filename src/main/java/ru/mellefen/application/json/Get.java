/*
 * Holds the one value that Gson maps from the JSON key count_users in a server reply. It starts as
 * an empty string, and the setter rejects null.
 */
package ru.mellefen.application.json;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Get {

    @Expose
    @SerializedName("count_users")
    private String count_users = "";

    public final String getCount_users() {
        return this.count_users;
    }

    public final void setCount_users(String count_users) {
        Intrinsics.checkNotNullParameter(count_users, "<set-?>");
        this.count_users = count_users;
    }
}
