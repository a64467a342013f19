package textstyle;

/** The text setter under the name TaskRunnable uses. */
public final class DeviceStore extends views.DeviceStore {
    private DeviceStore() {
    }
}
