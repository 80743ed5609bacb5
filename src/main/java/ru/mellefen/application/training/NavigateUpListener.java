package ru.mellefen.application.training;

import g8.a_2;

import h8.h_2;
import h8.m_2;

import k1.d_2;

import t7.c_2;

/**
 * Equality and hash depend only on the wrapped function, so two listeners around the same function
 * compare equal.
 */
public final class NavigateUpListener implements d_2.b_2, h_2 {
    private final a_2 function;

    public NavigateUpListener(a_2 function) {
        this.function = function;
    }

    @Override
    public final c_2 getFunctionDelegate() {
        return function;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof d_2.b_2 && other instanceof h_2
                && m_2.a(getFunctionDelegate(), ((h_2) other).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    /**
     * The wrapped function must return a Boolean, or the cast fails.
     */
    public final boolean onNavigateUp() {
        return (boolean) function.invoke();
    }
}
