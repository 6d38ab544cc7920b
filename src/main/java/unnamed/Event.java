package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One NVR event. Times are epoch seconds; endTime is null while the event runs. The id is the one
 * push messages carry as "id".
 */
public final class Event {
    public final String id;
    public final String camera;
    public final double startTime;
    public final Double endTime;
    public final List labels;
    public final boolean reviewed;
    public final boolean hasClip;

    public Event(String id, String camera, double startTime, Double endTime, List labels, boolean reviewed, boolean hasClip) {
        this.id = id;
        this.camera = camera;
        this.startTime = startTime;
        this.endTime = endTime;
        this.labels = labels;
        this.reviewed = reviewed;
        this.hasClip = hasClip;
    }

    // Reads the server's event array; a single "label" stands in for a missing "labels" array.
    public static List parseList(String json) throws JSONException {
        JSONArray array = new JSONArray(json);
        ArrayList events = new ArrayList(array.length());
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            ArrayList labels = new ArrayList();
            JSONArray labelsJson = item.optJSONArray("labels");
            if (labelsJson == null) {
                labels.add(item.getString("label"));
            } else {
                for (int j = 0; j < labelsJson.length(); j++) {
                    labels.add(labelsJson.getString(j));
                }
            }
            Double endTime = item.isNull("end_time") ? null : item.getDouble("end_time");
            events.add(new Event(item.getString("id"), item.getString("camera"), item.getDouble("start_time"), endTime,
                    labels, item.optBoolean("reviewed", false), item.optBoolean("has_clip", false)));
        }
        return events;
    }
}
