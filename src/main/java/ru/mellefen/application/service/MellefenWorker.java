/*
 * Defines a WorkManager job type. WorkManager's default factory creates it through the (Context,
 * WorkerParameters) constructor and calls doWork on a background thread. A success result marks
 * the run as finished, so WorkManager does not retry it.
 */
package ru.mellefen.application.service;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.ListenableWorker;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Worker for handling long-lived background tasks.
 *
 * The work itself is not implemented; it only reports success.
 */
public final class MellefenWorker extends Worker {
    private static final String TAG = "MellefenWorker";
    /**
     * Companion declares no members beyond its constructors.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    @Override
    public final ListenableWorker.Result doWork() {
        ListenableWorker.Result result = ListenableWorker.Result.success();
        Intrinsics.checkNotNullExpressionValue(result, "success(...)");
        return result;
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public MellefenWorker(Context appContext, WorkerParameters workerParams) {
        // In Java, super must be the first statement, so the null checks run only after the
        // arguments are passed on.
        super(appContext, workerParams);
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(workerParams, "workerParams");
    }
}
