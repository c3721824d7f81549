/*
 * Passes a Bluetooth send outcome to a callback: kind 0 calls j(Boolean.TRUE), while kinds 1, 2
 * and every other value call l with a short error code ("permiso", "apagado" or "mac"), a Spanish
 * message and null.
 */
package app.bluetooth;

import c5.r_2;

public final class BluetoothResultTask implements Runnable {
    // 0: sent, 1: missing permission, 2: Bluetooth off, anything else: invalid address
    public final int kind;
    public final r_2 callback;

    public BluetoothResultTask(r_2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                this.callback.j(Boolean.TRUE);
                return;
            }
            case 1: {
                this.callback.l("permiso", "Falta el permiso de Bluetooth", null);
                return;
            }
            case 2: {
                this.callback.l("apagado", "El Bluetooth está apagado", null);
                return;
            }
            // Every other kind ends here, including 3, which BluetoothSendTask posts when the
            // address is rejected with IllegalArgumentException.
            default: {
                this.callback.l("mac", "Ticketera no válida", null);
                return;
            }
        }
    }
}
