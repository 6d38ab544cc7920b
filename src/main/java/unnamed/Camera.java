package unnamed;

/**
 * One camera of the NVR server. name is its API key (paths, push "cam", rule keys), title what the
 * app shows, group one of FrigateClient.FLOOR_LABELS or "", mainStream the live stream's name.
 */
public final class Camera {
    public final String name;
    public final String title;
    public final String group;
    public final String mainStream;

    public Camera(String name, String title, String group, String mainStream) {
        this.name = name;
        this.title = title;
        this.group = group;
        this.mainStream = mainStream;
    }
}
