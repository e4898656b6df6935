/*
 * Accelerometer listener that compares readings at least 100 ms apart. It takes the change in the
 * sum of the three axes, divides it by the elapsed milliseconds and scales by 10000. When the
 * result exceeds the threshold given to the constructor, it notifies the listener. register and
 * unregister must be paired by the caller.
 */
package com.example.test.andlang.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Reports a shake: the accelerometer's change per time above the threshold.
 */
public class ShakeSensorUtil implements SensorEventListener {
    /**
     * Readings closer than this to the last compared one are dropped, which also keeps diff at 100
     * or more in the division.
     */
    private static final int INTERVAL_MS = 100;
    private final SensorManager sensorManager;
    private final int threshold;
    private OnShakeListener listener;
    /**
     * Starts at 0, so the first diff is huge and the first speed is near 0. That reading serves
     * only as the baseline.
     */
    private long lastTime;
    private float lastX;
    private float lastY;
    private float lastZ;

    public interface OnShakeListener {
        void onShakeComplete(SensorEvent event);
    }

    public ShakeSensorUtil(Context context, int threshold) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.threshold = threshold;
    }

    public void setShakeListener(OnShakeListener listener) {
        this.listener = listener;
    }

    public void register() {
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // On a device without an accelerometer nothing is registered and the listener never fires.
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void unregister() {
        // Removes this listener from every sensor it was registered for.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long now = System.currentTimeMillis();
        long diff = now - lastTime;
        if (diff < INTERVAL_MS) {
            return;
        }
        lastTime = now;
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // For example, the sum of x, y and z changes by 3 over 100 ms: 3 / 100 × 10000 = 300,
        // which fires when the threshold is below 300.
        float speed = Math.abs(x + y + z - lastX - lastY - lastZ) / diff * 10000;
        lastX = x;
        lastY = y;
        lastZ = z;
        // A shake without a listener only updates the baseline.
        if (speed > threshold && listener != null) {
            listener.onShakeComplete(event);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
