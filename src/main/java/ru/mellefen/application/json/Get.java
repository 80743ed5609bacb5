package ru.mellefen.application.json;

import h8.m_2;

import j7.a_2;
import j7.c_2;

/**
 * Response body holding count_users; one type serves all three JSONPlaceHolderApi calls.
 */
public final class Get {

    @a_2
    @c_2("count_users")
    private String count_users = "";

    public final String getCount_users() {
        return this.count_users;
    }

    public final void setCount_users(String count_users) {
        m_2.f(count_users, "<set-?>");
        this.count_users = count_users;
    }
}
