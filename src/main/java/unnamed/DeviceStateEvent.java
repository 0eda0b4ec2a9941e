package unnamed;

/** Posted when the device has logged in to the server. */
public final class DeviceStateEvent {
}
