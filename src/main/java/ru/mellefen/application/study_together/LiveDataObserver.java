/*
 * Adapts a Kotlin one-argument function to a LiveData Observer. Each changed value goes to the
 * function, and its return value is dropped. equals and hashCode delegate to the wrapped function,
 * so LiveData treats two adapters of one function as the same observer.
 */
package ru.mellefen.application.study_together;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Function;

final class LiveDataObserver implements Observer, FunctionAdapter {

    private final Function1 function;

    public LiveDataObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final Function getFunctionDelegate() {
        return function;
    }

    @Override
    public final boolean equals(Object other) {
        // Any object that is both an Observer and a FunctionAdapter can compare equal, not only a
        // LiveDataObserver.
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            return Intrinsics.areEqual(LiveDataObserver.this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return LiveDataObserver.this.getFunctionDelegate().hashCode();
    }


}
