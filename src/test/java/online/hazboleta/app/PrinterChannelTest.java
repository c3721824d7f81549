/*
 * Drives each method of the printer channel through MainActivity's handler the way the Flutter
 * side would, with Robolectric shadows playing the Bluetooth adapter, paired devices, sockets and
 * permissions. Every test starts from start and then switches conditions off to reach each answer.
 * Calls go out through send, and answer pumps the main looper until exactly one reply arrives,
 * with error replies flattened to their code so tests compare short strings.
 */
package online.hazboleta.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import java.io.InputStream;
import java.io.PipedOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** The printer channel's calls, as the Flutter screens make them through MainActivity's handler. */
@RunWith(RobolectricTestRunner.class)
public class PrinterChannelTest {
    private static final String MAC = "00:11:22:33:44:55";
    private MainActivity activity;
    private BluetoothAdapter adapter;

    /**
     * Granting comes before the activity is built and the adapter is switched on after, so
     * support, permission and switch all start on.
     */
    @Before
    public void start() {
        grant(true);
        activity = Robolectric.setupActivity(MainActivity.class);
        adapter = activity.getBluetoothAdapter();
        shadowOf(adapter).setEnabled(true);
    }

    @Test
    public void estadoReportsSupportPermissionAndSwitch() {
        shadowOf(adapter).setEnabled(false);
        assertEquals("{soportado=true, permiso=true, encendido=false}", answer("estado", null));
        grant(false);
        assertEquals("{soportado=true, permiso=false, encendido=false}", answer("estado", null));
    }

    @Test
    public void pedirPermisoAsksAndAnswersWithTheOutcome() {
        // With the permission already held the call answers true at once, without a request.
        assertEquals("true", answer("pedirPermiso", null));
        grant(false);
        // With it denied the call stays pending; it goes out as a request with code 4127 and is
        // answered when that result comes back, with no looper pumping before the check.
        List<Object> asked = send("pedirPermiso", null);
        assertEquals(4127, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(4127, new String[] {Manifest.permission.BLUETOOTH_CONNECT}, new int[] {0});
        assertEquals("[true]", asked.toString());
        // On a fresh activity, with the permission still denied, a second request while the first
        // is pending makes the first answer false.
        activity = Robolectric.setupActivity(MainActivity.class);
        List<Object> first = send("pedirPermiso", null);
        send("pedirPermiso", null);
        assertEquals("[false]", first.toString());
    }

    @Test
    public void imprimirSendsAllBytesToThePrinter() throws Exception {
        // Values run 0 to 127, then -128 upward, repeating every 256, so any lost, doubled or
        // reordered byte breaks the array comparison.
        byte[] ticket = new byte[600];
        for (int index = 0; index < ticket.length; index++) {
            ticket[index] = (byte) index;
        }
        assertEquals("true", answer("imprimir", Map.of("mac", MAC, "bytes", ticket)));
        InputStream printer = shadowOf(adapter.getRemoteDevice(MAC).createRfcommSocketToServiceRecord(MainActivity.SPP_UUID))
                .getOutputStreamSink();
        assertArrayEquals(ticket, printer.readNBytes(printer.available()));
    }

    @Test
    public void imprimirErrors() throws Exception {
        byte[] ticket = {1};
        // Each step keeps the conditions set before it, so the order of answers shows the order of
        // checks: missing or blank mac or missing bytes give datos, an address that is not a MAC
        // gives mac, and later the switch is tested before the permission, and support before
        // both.
        assertEquals("datos", answer("imprimir", Map.of("bytes", ticket)));
        assertEquals("datos", answer("imprimir", Map.of("mac", " ", "bytes", ticket)));
        assertEquals("datos", answer("imprimir", Map.of("mac", MAC)));
        assertEquals("mac", answer("imprimir", Map.of("mac", "impresora", "bytes", ticket)));
        // An unconnected pipe makes the write throw, and the exception's message reaches the reply
        // after "error: ".
        shadowOf(adapter.getRemoteDevice(MAC).createRfcommSocketToServiceRecord(MainActivity.SPP_UUID))
                .setOutputStream(new PipedOutputStream());
        assertEquals("error: Pipe not connected", answer("imprimir", Map.of("mac", MAC, "bytes", ticket)));
        shadowOf(adapter.getRemoteDevice(MAC)).setShouldThrowSecurityExceptions(true);
        grant(false);
        assertEquals("permiso", answer("imprimir", Map.of("mac", MAC, "bytes", ticket)));
        shadowOf(adapter).setEnabled(false);
        assertEquals("apagado", answer("imprimir", Map.of("mac", MAC, "bytes", ticket)));
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        assertEquals("sin_bt", answer("imprimir", Map.of("mac", MAC, "bytes", ticket)));
    }

    @Test
    public void abrirAjustesOpensBluetoothSettingsWhenSomethingHandlesThem() {
        // checkActivities(true) makes the shadow refuse to start intents nothing resolves, so with
        // no settings screen registered the call answers false.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertEquals("false", answer("abrirAjustes", null));
        ComponentName settings = new ComponentName("com.android.settings", "Settings");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(settings);
        IntentFilter filter = new IntentFilter("android.settings.BLUETOOTH_SETTINGS");
        // The default category is needed for the implicit intent sent through startActivity to
        // match this filter.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(settings, filter);
        assertEquals("true", answer("abrirAjustes", null));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.BLUETOOTH_SETTINGS", started.getAction());
    }

    @Test
    public void emparejadasListsPairedDevices() {
        BluetoothDevice printer = adapter.getRemoteDevice(MAC);
        shadowOf(printer).setName("Ticketera");
        shadowOf(printer).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ReflectionHelpers.ClassParameter.from(int.class, 1536)));
        // A LinkedHashSet keeps the bonded order, and so the list order; the unnamed device gets
        // its MAC as nombre and, without the printer class, impresora=false.
        shadowOf(adapter).setBondedDevices(new LinkedHashSet<>(List.of(printer, adapter.getRemoteDevice("AA:BB:CC:DD:EE:FF"))));
        assertEquals("[{nombre=Ticketera, mac=" + MAC + ", impresora=true}, "
                + "{nombre=AA:BB:CC:DD:EE:FF, mac=AA:BB:CC:DD:EE:FF, impresora=false}]", answer("emparejadas", null));
        shadowOf(printer).setShouldThrowSecurityExceptions(true);
        grant(false);
        assertEquals("permiso", answer("emparejadas", null));
        // With Bluetooth unsupported the answer is an empty list, not an error.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        assertEquals("[]", answer("emparejadas", null));
    }

    @Test
    public void otherMethodsAreNotImplemented() {
        assertEquals("notImplemented", answer("imprimirTodo", null));
    }

    /**
     * Changes the shadow application's permission state; since tests flip it after the activity
     * exists, the activity looks it up on each call.
     */
    private static void grant(boolean granted) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        }
    }

    /**
     * Returns the reply list at once, without waiting; the callbacks fill it later, keeping only
     * the code of an error unless the code is error itself.
     */
    private List<Object> send(String method, Map<String, Object> arguments) {
        List<Object> replies = new ArrayList<>();
        activity.channelHandler.J(new a1.c_2(method, arguments), new c5.r_2() {
            public void j(Object result) {
                replies.add(result);
            }

            public void l(String code, String message, Object details) {
                replies.add(code.equals("error") ? code + ": " + message : code);
            }

            public void k() {
                replies.add("notImplemented");
            }
        });
        return replies;
    }

    /**
     * Pumps the main looper for up to 10 seconds until a reply arrives; none in time, or two,
     * fails the size check, and String.valueOf turns maps, lists and booleans into the strings the
     * tests compare.
     */
    private String answer(String method, Map<String, Object> arguments) {
        List<Object> replies = send(method, arguments);
        for (long end = System.currentTimeMillis() + 10000; replies.isEmpty() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        assertEquals(1, replies.size());
        return String.valueOf(replies.get(0));
    }
}
