/*
 * Activity that creates the plug-in handler bound to itself and answers one pending permission
 * request. The channel calls run through that handler, with Bluetooth access from
 * getBluetoothAdapter and printing on a single shared background thread.
 */
package online.hazboleta.app;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.bridge.PluginHandler;

/**
 * Hosts the Bluetooth printer channel: its handler answers the Flutter side's calls.
 */
public class MainActivity extends Activity {
    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * Posts back onto the main thread, where channel replies are delivered.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    // Shared by every instance, so a re-created activity adds no print thread.
    public static final Executor printExecutor = Executors.newSingleThreadExecutor();
    public c5.r_2 pendingPermissionResult;
    public PluginHandler channelHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kind 1 selects the handler's activity behaviour, with this activity as its target.
        channelHandler = new PluginHandler(1, this);
    }

    public BluetoothAdapter getBluetoothAdapter() {
        BluetoothManager manager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        // Gives null when the device has no Bluetooth service.
        return manager == null ? null : manager.getAdapter();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a result for this request code answers the waiting call. Other codes are passed
        // through untouched.
        if (requestCode == 4127 && pendingPermissionResult != null) {
            // An empty grant array, as after a cancelled request, yields false.
            pendingPermissionResult.j(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
            // Cleared so a later callback cannot answer the same call twice.
            pendingPermissionResult = null;
        }
    }
}
