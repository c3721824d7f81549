/*
 * Five states a camera can be in, ordered PENDING through CLOSED.
 */
package app.camera;

public enum CameraState {
    PENDING,
    CREATING,
    CREATED,
    CLOSING,
    CLOSED
}
