package ru.mellefen.application.training;

import androidx.lifecycle.t_2;

import g8.l_2;

import h8.h_2;
import h8.m_2;

import t7.c_2;

/**
 * Wraps a one-argument function as an observer. Equality and hash follow the wrapped function, so
 * two wrappers around the same function compare equal.
 */
final class FunctionObserver implements t_2, h_2 {
    private final l_2 function;

    public FunctionObserver(l_2 function) {
        m_2.f(function, "function");
        this.function = function;
    }

    @Override
    public final c_2 getFunctionDelegate() {
        return function;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof t_2 && other instanceof h_2
                ? m_2.a(getFunctionDelegate(), ((h_2) other).getFunctionDelegate())
                : false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }
}
