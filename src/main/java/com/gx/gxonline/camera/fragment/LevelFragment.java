/*
 * Puts a SpiritView in the middle of a 110 dp square and passes it two tilt angles, in degrees,
 * computed from each accelerometer reading. The fragment listens to the sensor only between
 * onResume and onPause.
 */
package com.gx.gxonline.camera.fragment;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gx.gxonline.camera.utils.SystemUtils;

/**
 * 拍照水平仪：按加速度传感器算出的倾角移动 SpiritView 里的气泡。
 */
public class LevelFragment extends Fragment implements SensorEventListener {

    private SensorManager sensorManager;
    private SpiritView spiritView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getContext());
        spiritView = new SpiritView(getContext(), null);
        int size = SystemUtils.dp2px(getContext(), 110);
        root.addView(spiritView, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers again on every resume and unregisters on pause, so no sensor events arrive
        // while the fragment is paused.
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (sensor != null) {
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // 手机前后倾角、左右倾角（度）
        float yAngle = (float) Math.toDegrees(Math.atan2(y, z));
        float zAngle = (float) Math.toDegrees(Math.atan2(-x, z));
        spiritView.show(yAngle, zAngle);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
