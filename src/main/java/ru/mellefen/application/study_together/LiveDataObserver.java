package ru.mellefen.application.study_together;

import androidx.lifecycle.t_2;

import g8.l_2;

import h8.h_2;
import h8.m_2;

import t7.c_2;

/**
 * Adapts a function to an observer; equality is defined by the wrapped function.
 */
final class LiveDataObserver implements t_2, h_2 {

    private final l_2 function;

    public LiveDataObserver(l_2 function) {
        m_2.f(function, "function");
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final c_2 getFunctionDelegate() {
        return function;
    }

    /**
     * Two wrappers around the same function compare equal, so re-registering one is recognised as
     * the same observer.
     */
    @Override
    public final boolean equals(Object other) {
        if (other instanceof t_2 && other instanceof h_2) {
            return m_2.a(LiveDataObserver.this.getFunctionDelegate(), ((h_2) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same function as equals, keeping hashCode consistent with it.
        return LiveDataObserver.this.getFunctionDelegate().hashCode();
    }


}
