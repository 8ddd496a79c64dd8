package app.compass;

import client.ClientOptionsDefaults;
import client.ClientSettings;

import com.google.android.gms.location.FusedLocationProviderClient;

import locationapi.PriorityChecks;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Looper;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import monitor.Monitor;

import androidx.core.content.ContextCompat;

/**
 * Shows heading, tilt and magnetic field strength from the device sensors, and the altitude from location updates.
 */
public final class CompassMonitor extends Monitor implements SensorEventListener {
    public TextView headingText;
    public TextView headingDegreesText;
    public final SensorManager sensorManager;
    public final Sensor accelerometer;
    public final Sensor magnetometer;
    public final Sensor pressureSensor;
    /**
     * Both filtered vectors start at zero and move toward real readings over many samples, so
     * getRotationMatrix fails at first and the azimuth stays 0.
     */
    public final float[] gravity = new float[3];
    public final float[] geomagnetic = new float[3];
    public float azimuth = 0.0F;
    public float lastAzimuth = 0.0F;
    /** Magnetic declination in degrees at the last location fix, east positive. */
    public float declination = 0.0F;
    public TextView fieldStrengthText = null;
    public ImageView compassImage = null;
    public TextView altitudeText = null;
    public TextView tiltText = null;
    public TextView declinationText = null;

    public CompassMonitor(Context context) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.accelerometer = this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        this.magnetometer = this.sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        this.pressureSensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);

        FusedLocationProviderClient client = new FusedLocationProviderClient(context, null, LocationServices.API, ClientOptionsDefaults.NONE, ClientSettings.DEFAULT);
        LocationRequest request = LocationRequest.create();
        PriorityChecks.checkPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        request.priority = LocationRequest.PRIORITY_HIGH_ACCURACY;
        request.checkPriority();
        // Either fine or coarse location is enough; with neither granted no updates are requested
        // and AltitudeCallback never runs.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Callbacks are delivered on the main thread, so they may set view text directly.
            AltitudeCallback callback = new AltitudeCallback(this);
            client.requestLocationUpdates(request,
                    callback,
                    Looper.getMainLooper());
            keepLocationUpdates(client, request, callback);
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // Guards the shared filter arrays and the azimuth fields.
        synchronized (this) {
            // Nothing is updated, not even the filters, until all five text views are assigned.
            // compassImage is optional.
            if ((this.headingText != null) && (this.headingDegreesText != null) && (this.tiltText != null) && (this.declinationText != null) && (this.fieldStrengthText != null)) {

                float[] rotationMatrix;
                if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                    // Tilt Angle calculate
                    rotationMatrix = gravity;
                    // Low-pass filter keeping 97% of the previous value: from 0, a reading of 9.81
                    // moves the component to about 0.29.
                    rotationMatrix[0] = (0.029999971F * event.values[0]) + (0.97F * rotationMatrix[0]); // x
                    rotationMatrix[1] = (0.029999971F * event.values[1]) + (0.97F * rotationMatrix[1]); // y
                    rotationMatrix[2] = (0.029999971F * event.values[2]) + (0.97F * rotationMatrix[2]); // z
                    // Each tilt is the angle between its axis and the level plane, e.g. (0, 0, g)
                    // gives x=0 and y=0.
                    double tiltX = Math.toDegrees(Math.atan2(rotationMatrix[0], Math.hypot(rotationMatrix[1], rotationMatrix[2])));
                    double tiltY = Math.toDegrees(Math.atan2(rotationMatrix[1], Math.hypot(rotationMatrix[0], rotationMatrix[2])));
                    this.tiltText.setText(
                            String.format("x=%.1f\u00b0\n y=%.1f\u00b0", new Object[]{tiltX, tiltY}));
                    Log.d("Compass", "Tilt Angle: x=" + tiltX + ", y=" + tiltY + " degrees");
                }

                if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                    // Field Strength
                    rotationMatrix = geomagnetic;
                    rotationMatrix[0] = (0.029999971F * event.values[0]) + (0.97F * rotationMatrix[0]); // x
                    rotationMatrix[1] = (0.029999971F * event.values[1]) + (0.97F * rotationMatrix[1]); // y
                    rotationMatrix[2] = (0.029999971F * event.values[2]) + (0.97F * rotationMatrix[2]); // z
                    // Magnitude comes from the raw sample, not the filtered vector, e.g. (30, 40,
                    // 0) gives 50 μT.
                    float fieldStrength = (float) Math.sqrt(event.values[0] * event.values[0] + event.values[1] * event.values[1] + event.values[2] * event.values[2]);
                    this.fieldStrengthText.setText(
                            String.format("%.0f", new Object[]{fieldStrength}).concat("\u03bcT"));

                    // Format the azimuth values
                    String azimuthStr = String.format("%.0f", azimuth);
                    // These show the azimuth from an earlier event, because it is recomputed only
                    // after this block.
                    String azimuthDegrees = String.format("%.0f\u00b0E", azimuth);

                    // Update all TextViews
                    headingText.setText(azimuthStr);
                    headingDegreesText.setText(azimuthDegrees);
                    declinationText.setText(String.format("%.0f\u00b0E", declination));
                }

                // Runs for every event, including pressure events, which change neither vector.
                rotationMatrix = new float[9];
                float[] orientation = new float[3];
                // Returns false while a vector is near zero or the device is in free fall; azimuth
                // then keeps its old value.
                if (SensorManager.getRotationMatrix(rotationMatrix, new float[9], gravity, geomagnetic)) {
                    // orientation =  [0]:azimuth(absolute rotation around the Z axis), [1]:pitch, [2]:roll
                    SensorManager.getOrientation(rotationMatrix, orientation);

                    // Maps the -180..180 range to 0..360, e.g. -90 becomes 270.
                    azimuth = ((float) Math.toDegrees(orientation[0]) + 360) % 360;
                    if (this.compassImage != null) {

                        // Rotates the image against the heading, about its own centre, the short
                        // way round: from 359 to 1 it turns by 2 degrees across north.
                        float step = ((azimuth - lastAzimuth) % 360 + 540) % 360 - 180;
                        RotateAnimation animation = new RotateAnimation(
                                -lastAzimuth,
                                -(lastAzimuth + step),
                                Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f);

                        // lastAzimuth advances only while an image is assigned.
                        lastAzimuth = azimuth;
                        // 500 ms
                        animation.setDuration(500);
                        animation.setRepeatCount(0);
                        // Holds the final rotation; without it the image returns to its unrotated
                        // state after each animation.
                        animation.setFillAfter(true);
                        compassImage.startAnimation(animation);
                    }
                }
            }
        }
    }

    @Override
    public final void startListening() {
        super.startListening();
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(this, pressureSensor, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public final void stopListening() {
        super.stopListening();
        // Removes all three registrations at once.
        sensorManager.unregisterListener(this);
    }
}
