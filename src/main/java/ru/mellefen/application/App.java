package ru.mellefen.application;

import android.app.Application;

/**
 * The application; get() gives its context to code that has none of its own (TrainingViewModel).
 */
public class App extends Application {

    private static App instance;

    public static App get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
