/*
 * Turns accelerometer readings into shake callbacks. Each event's three axes are divided by
 * standard gravity, and if the length of that vector exceeds 2.7 g, the registered OnShakeListener
 * is called. Construction registers for sensor updates at once. pause unregisters and resume
 * registers again.
 */
package com.brinerio.cricdost;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Reports a shake of the device: an acceleration well above gravity, read from the
 * accelerometer while resumed.
 */
public class ShakeListener implements SensorEventListener {

    public interface OnShakeListener {
        void onShake();
    }

    private static final float SHAKE_THRESHOLD_GRAVITY = 2.7f;

    private final SensorManager sensorManager;
    private OnShakeListener onShakeListener;

    public ShakeListener(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        resume();
    }

    public void setOnShakeListener(OnShakeListener listener) {
        onShakeListener = listener;
    }

    public void resume() {
        // With no sensor service or no accelerometer, nothing is registered and onShake is never
        // called.
        Sensor accelerometer = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void pause() {
        if (sensorManager != null) sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float gX = event.values[0] / SensorManager.GRAVITY_EARTH;
        float gY = event.values[1] / SensorManager.GRAVITY_EARTH;
        float gZ = event.values[2] / SensorManager.GRAVITY_EARTH;
        // Example: at rest the length is about 1 g, below the limit. A reading of (20, 15, 10)
        // m/s² gives about (2.04, 1.53, 1.02) g, whose length is about 2.75 g, so it fires. Each
        // event above the limit fires, so one shake can call onShake several times.
        if (Math.sqrt(gX * gX + gY * gY + gZ * gZ) > SHAKE_THRESHOLD_GRAVITY && onShakeListener != null) {
            onShakeListener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
