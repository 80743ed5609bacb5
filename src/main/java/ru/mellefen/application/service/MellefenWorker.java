package ru.mellefen.application.service;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.p_2;

import h8.g_2;
import h8.m_2;

/**
 * Worker for handling long-lived background tasks.
 *
 * The work itself is not implemented; it only reports success.
 */
public final class MellefenWorker extends Worker {
    private static final String TAG = "MellefenWorker";
    public static final Companion Companion = new Companion((g_2)null);

    /**
     * Returns success immediately; WorkManager runs this on a background thread, so real work
     * added here may block.
     */
    @Override
    public final p_2.a_2 doWork() {
        p_2.a_2 result = p_2.a_2.c();
        m_2.e(result, "success(...)");
        return result;
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(g_2 marker) {
            this();
        }
    }

    /**
     * Instances are created by WorkManager with this exact constructor signature; keep it when
     * changing the class.
     */
    public MellefenWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
        m_2.f(appContext, "appContext");
        m_2.f(workerParams, "workerParams");
    }
}
