/*
 * Adapts a Kotlin no-argument function into a navigation up listener. onNavigateUp runs the
 * wrapped function and returns its result. Equality and hash code follow the wrapped function, so
 * two adapters around the same function compare equal.
 */
package ru.mellefen.application.training;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class NavigateUpListener implements AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {
    private final Function0 function;

    public NavigateUpListener(Function0 function) {
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return function;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof AppBarConfiguration.OnNavigateUpListener && other instanceof FunctionAdapter
                && Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    public final boolean onNavigateUp() {
        // The cast unboxes the Boolean that the wrapped function returns.
        return (boolean) function.invoke();
    }
}
