/*
 * An abstract main dispatcher that also supports Delay and declares no members; the marker
 * constructor ignores its argument.
 */
package r8;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class HandlerDispatcher extends MainCoroutineDispatcher implements Delay {

    public HandlerDispatcher() {}

    public HandlerDispatcher(DefaultConstructorMarker marker) {
        this();
    }
}
