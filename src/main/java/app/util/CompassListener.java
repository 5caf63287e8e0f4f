/*
 * Keeps the latest accelerometer and magnetometer readings and, once both exist, turns them into a
 * rotation matrix. That matrix gives an azimuth in 0..360 degrees and an eight-point direction.
 * Each event updates whichever of the tape, the number and the direction label are set, so any of
 * them can be left null. The sensors come from the activity's SensorManager in the constructor; on
 * a device without one, that field stays null.
 */
package app.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.widget.TextView;

import com.mivino.thermalcamera.PrepareActivity;
import com.mivino.thermalcamera.utils.CompassView;

import reporting.CrashReporter;

/**
 * Turns accelerometer and magnetometer readings into a heading for the compass views. The
 * fragment assigns the views and registers and unregisters this listener.
 */
public final class CompassListener implements SensorEventListener {
    private static final String[] DIRECTIONS = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};

    public SensorManager sensorManager;
    public Sensor accelerometer;
    public Sensor magnetometer;
    public CompassView compassView;
    public TextView headingText;
    public TextView headingUnitText;
    // Latest readings of each sensor; null until that sensor has reported.
    public float[] gravity;
    public float[] geomagnetic;

    public CompassListener(PrepareActivity activity) {
        try {
            sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        try {
            int type = event.sensor.getType();
            if (type == Sensor.TYPE_ACCELEROMETER) {
                // The copy keeps this reading even if the framework reuses the event's array for
                // later events.
                gravity = event.values.clone();
            } else if (type == Sensor.TYPE_MAGNETIC_FIELD) {
                geomagnetic = event.values.clone();
            }
            if (gravity == null || geomagnetic == null) {
                return;
            }
            // A 3x3 matrix stored as nine floats; the inclination matrix is not asked for.
            float[] rotation = new float[9];
            // false when the readings give no usable rotation, e.g. in free fall.
            if (!SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
                return;
            }
            float[] orientation = new float[3];
            SensorManager.getOrientation(rotation, orientation);
            // Azimuth comes in radians from -pi to pi; negatives (and -0) are moved into 0..360.
            float azimuth = ((float) Math.toDegrees(orientation[0]) % 360.0f + 360.0f) % 360.0f;
            // Sectors of 45 degrees centred on each direction: 337.5 up to 22.5 is N.
            String direction = DIRECTIONS[(int) ((azimuth + 22.5f) / 45.0f) % 8];
            if (compassView != null) {
                compassView.setDegrees(azimuth);
            }
            if (headingText != null) {
                // Rounding can reach 360 (359.6 rounds to 360), which % 360 shows as 0.
                headingText.setText(String.valueOf(Math.round(azimuth) % 360));
            }
            if (headingUnitText != null) {
                headingUnitText.setText(direction);
            }
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
