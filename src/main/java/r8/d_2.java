package r8;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class d_2 extends MainCoroutineDispatcher implements Delay {

    public d_2() {}

    /**
     * The marker is ignored; this behaves like the no-argument constructor.
     */
    public d_2(DefaultConstructorMarker marker) {
        this();
    }
}
