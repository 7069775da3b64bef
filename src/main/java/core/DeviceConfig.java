package core;

/** The app's crash-reporting settings: the device id it was configured with. */
public class DeviceConfig {
    /**
     * Set once at construction and never changed afterwards.
     */
    private final String deviceId;

    public DeviceConfig(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
