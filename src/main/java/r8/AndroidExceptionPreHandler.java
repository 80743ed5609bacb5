/*
 * Passes coroutine exceptions to Android's uncaught-exception pre-handler, but only on API levels
 * from O up to, but not including, P. preHandler finds a public static
 * Thread.getUncaughtExceptionPreHandler by reflection and caches the result, even null, in
 * _preHandler. handleException calls the method and hands the exception to the handler it returns.
 */
package r8;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.CoroutineContext;

public final class AndroidExceptionPreHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    // Cache the last found handler
    private volatile Object _preHandler = this; // will be replaced with the found handler, could be null

    public AndroidExceptionPreHandler() {
        // Registering under CoroutineExceptionHandler.Key lets a coroutine context find this as
        // its exception handler.
        super(CoroutineExceptionHandler.Key);
    }

    public final Method preHandler() {
        Object ph = _preHandler;
        if (ph != this) return (Method) ph;
        Method result;
        try {
            // Only a public static Thread.getUncaughtExceptionPreHandler() is accepted
            result = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
            if (!Modifier.isPublic(result.getModifiers()) ||
                    !Modifier.isStatic(result.getModifiers()))
                result = null;
        } catch (Throwable t) {
            // Any reflection failure, including a missing method, caches null so later calls skip
            // the lookup.
            result = null;
        }
        _preHandler = result;
        return result;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return;
        Method preHandler = preHandler();
        if (preHandler == null) return; // don't have pre-handler
        // Invoke pre-handler
        Object obj;
        // The receiver is null because the method is static; access and invocation failures are
        // rethrown as RuntimeException.
        try { obj = preHandler.invoke(null); } catch (IllegalAccessException | InvocationTargetException e) { throw new RuntimeException(e); }
        // A null or non-handler result is ignored.
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = obj instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) obj : null;
        if (uncaughtExceptionHandler != null)
            uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
    }
}
