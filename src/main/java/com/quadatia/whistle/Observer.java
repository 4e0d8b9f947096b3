/*
 * Serves as the application object. It loads saved settings at launch, tracks the activity in
 * front, and starts BaroLoggerService once the app has gone to the background while lock mode is
 * 1. Pausing an activity schedules a check 100 ms later. If no activity has resumed by then, the
 * app is marked as in background and the service starts; the next resume stops it again. Each
 * setter writes its value under its own key in the whistleactivity preferences and updates the
 * field its getter returns.
 */
package com.quadatia.whistle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.multidex.MultiDex;

public class Observer extends Application implements
        Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Static and atomic so the delayed check and the resume callback agree. Starting at true sends
     * the first resume into the stop branch, where serviceIntent is still null, so nothing is
     * stopped and the flag just flips to false.
     */
    private static final AtomicBoolean inBackground = new AtomicBoolean(true);
    /**
     * Set on each resume and cleared on each pause. A weak reference, so a finished activity can
     * still be collected.
     */
    private static WeakReference<Activity> resumedActivity;

    /**
     * Latest started or resumed activity; set to null whenever any activity is destroyed.
     */
    Activity currentActivity;
    Intent serviceIntent = null;
    int lockMode = 0;
    int vibrationMode = 0;
    int threshold = 0;
    int tapCount = 0;
    int menuMode = 0;

    private void scheduleServiceStart() {
        // A Handler built without a Looper uses the calling thread's, here the main thread, so the
        // check runs where the lifecycle callbacks run.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Moving from one activity to another pauses the first and resumes the second
                // within the 100 ms delay, which leaves resumedActivity set, so no start happens.
                // The inBackground test keeps a second pause from starting the service twice.
                if ((!inBackground.get()) && (resumedActivity == null)) {
                    inBackground.set(true);
                    startLoggerService();
                }
            }
        }, 100);
    }

    private void onReturnToForeground() {
        // Only the first resume after going to the background stops the service; resumes while the
        // app is already in front do nothing.
        if (inBackground.get()) {
            stopLoggerService();
            inBackground.set(false);
        }
    }

    private boolean hasCrashed() {
        SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(this);
        // Read from the default shared preferences, a different file from the whistleactivity
        // settings. Returns false if the flag was never written.
        return sh.getBoolean("crash", false);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Multidex must be installed here, before onCreate, so classes in secondary dex files can
        // load.
        MultiDex.install(this);
    }

    public int getLockMode() {
        return this.lockMode;
    }

    public int getMenuMode() {
        return this.menuMode;
    }

    public int getTapCount() {
        return this.tapCount;
    }

    public int getThreshold() {
        return this.threshold;
    }

    public int getVibrationMode() {
        return this.vibrationMode;
    }

    public void startLoggerService() {
        // Only lock mode 1 starts the service. The intent is kept so stopLoggerService can stop
        // the same service.
        if (this.lockMode == 1) {
            this.serviceIntent = new Intent(this, BaroLoggerService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {   //API 26 and above
                // From API 26 a backgrounded app must use startForegroundService, and
                // BaroLoggerService calls startForeground as soon as it is created.
                startForegroundService(serviceIntent);
            }else {  //version 25 and below
                startService(this.serviceIntent);
            }
        }
    }

    public void stopLoggerService() {
        try {
            // Nothing is stopped unless lock mode is 1 and a start has happened. Exceptions from
            // stopService are dropped.
            if (this.lockMode == 1 && this.serviceIntent !=null) {
                stopService(this.serviceIntent);
            }
        }catch(Exception ignore){}
    }

    public void markCrashed() {
        SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = sh.edit();
        editor.putBoolean("crash", true);
        // commit writes synchronously, so the flag reaches disk before the crashing thread moves
        // on to the previous handler.
        editor.commit();
    }

    public void setLockMode(int lockMode) {
        // the value is always stored, but only taken over in memory when no crash was recorded
        try {
            SharedPreferences sharedPref1;
            sharedPref1 = getSharedPreferences("whistleactivity", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref1.edit();
            editor.putInt("whistle_lk", lockMode);
            editor.apply();
        }catch (Exception ignore){}
        if (!hasCrashed()) {
            this.lockMode = lockMode;
        }
    }

    public void setMenuMode(int menuMode) {
        try {
            SharedPreferences sharedPref1;
            sharedPref1 = getSharedPreferences("whistleactivity", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref1.edit();
            editor.putInt("whistle_mn", menuMode);
            editor.apply();
        }catch (Exception ignore){}
        // Unlike setLockMode, the in-memory value here always follows the stored one.
        this.menuMode = menuMode;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        resumedActivity = null;
        // Every pause schedules the check, even one followed at once by another activity's resume.
        scheduleServiceStart();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedActivity = new WeakReference<>(activity);
        // Runs before currentActivity is updated, and stops the service if the app had been marked
        // as in background.
        onReturnToForeground();
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Makes the activity callbacks below drive background detection for every activity in the
        // app.
        registerActivityLifecycleCallbacks(this);
        // Adds this object as a process-wide lifecycle observer; ON_START events reach the empty
        // onStart through Observer_LifecycleAdapter.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // Any uncaught exception records the crash, then goes on to the handler that was there.
        final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            markCrashed();
            if (previousHandler != null) previousHandler.uncaughtException(thread, error);
        });
        // The saved modes are read back through the setters, so lock mode still waits on the crash check.
        SharedPreferences sharedPref = getSharedPreferences("whistleactivity", Context.MODE_PRIVATE);
        // Each missing key defaults to 0. On a fresh install lock mode therefore starts at 0, and
        // no service starts until it is set to 1.
        setVibrationMode(sharedPref.getInt("whistle_vb", 0));
        setThreshold(sharedPref.getInt("whistle_th", 0));
        setTapCount(sharedPref.getInt("whistle_tc", 0));
        setMenuMode(sharedPref.getInt("whistle_mn", 0));
        setLockMode(sharedPref.getInt("whistle_lk", 0));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {}

    /**
     * Stores under whistle_tc. Despite the parameter name, this sets the value that getTapCount
     * returns.
     */
    public void setTapCount(int thresholdCount){
        try{
            SharedPreferences sharedPref;
            sharedPref = getSharedPreferences("whistleactivity", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt("whistle_tc", thresholdCount);
            editor.apply();
        }catch (Exception ignore){}
        this.tapCount = thresholdCount;
    }

    public void setThreshold(int thresholdLevel) {
        try{
            SharedPreferences sharedPref;
            sharedPref = getSharedPreferences("whistleactivity", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt("whistle_th", thresholdLevel);
            editor.apply();
        }catch (Exception ignore){}
        this.threshold = thresholdLevel;
    }

    public void setVibrationMode(int typeMode) {
        try{
            SharedPreferences sharedPref;
            sharedPref = getSharedPreferences("whistleactivity", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt("whistle_vb", typeMode);
            editor.apply();
        }catch (Exception ignore){}
        this.vibrationMode = typeMode;
    }
}
