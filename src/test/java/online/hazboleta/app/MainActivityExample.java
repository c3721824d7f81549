/*
 * Runs MainActivity under Robolectric with a simulated paired printer, sends the channel calls
 * estado, emparejadas and imprimir in turn, and prints each reply and then what the printer socket
 * received. Permission, switch and bonded printer are all set before the first call, and nothing
 * is asserted.
 */
package online.hazboleta.app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.InputStream;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** Starts MainActivity and plays the Flutter side: estado, emparejadas, imprimir. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityExample {
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        BluetoothAdapter adapter = activity.getBluetoothAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(printer).setName("Ticketera");
        // The class built from 1536 is what makes MainActivity mark this device with
        // impresora=true, as the expected list in PrinterChannelTest shows.
        shadowOf(printer).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ReflectionHelpers.ClassParameter.from(int.class, 1536)));
        shadowOf(adapter).setBondedDevices(Set.of(printer));

        call(activity, "estado", null);
        call(activity, "emparejadas", null);
        call(activity, "imprimir", Map.of("mac", "00:11:22:33:44:55", "bytes", "Hola\n".getBytes()));
        // Asking the shadow device for an SPP socket again reaches the one imprimir wrote to;
        // available() counts what is already in the pipe, here the five bytes of "Hola\n".
        BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(MainActivity.SPP_UUID);
        InputStream received = shadowOf(socket).getOutputStreamSink();
        System.out.println("printer received: " + new String(received.readNBytes(received.available())));
    }

    /**
     * Sends one call through the activity's handler and waits until any callback replies; unlike
     * answer in PrinterChannelTest the wait has no deadline, and errors keep both code and
     * message.
     */
    private static void call(MainActivity activity, String method, Map<String, Object> arguments) throws Exception {
        StringBuilder reply = new StringBuilder();
        activity.channelHandler.J(new a1.c_2(method, arguments), new c5.r_2() {
            public void j(Object result) {
                reply.append(result);
            }

            public void l(String code, String message, Object details) {
                reply.append("error ").append(code).append(": ").append(message);
            }

            public void k() {
                reply.append("not implemented");
            }
        });
        // The print task answers from its own thread through the main looper.
        while (reply.length() == 0) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        System.out.println(method + " -> " + reply);
    }
}
