package unnamed;

/** Display name of a camera from its API name alone, e.g. "front_door" gives "Front Door". */
public final class CameraNames {
    public static String displayName(String name) {
        StringBuilder title = new StringBuilder();
        for (String word : name.split("[_-]+")) {
            if (word.isEmpty()) {
                continue;
            }
            if (title.length() > 0) {
                title.append(' ');
            }
            title.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return title.toString();
    }
}
