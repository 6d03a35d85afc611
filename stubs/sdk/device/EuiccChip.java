// Stand-in for a device: the phone's eSIM chip (eUICC) and the system's eUICC manager, which can't be
// had here. It keeps the profiles installed on it, and downloads a profile the way a phone does: from
// the SM-DP+ server named in the LPA activation code (LPA:1$address$matching id), telling that server
// when the profile is installed.
package device;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public final class EuiccChip {
    /** Receives the end of a download: whether the profile is installed, else why not. */
    public interface DownloadResult {
        void onResult(boolean installed, String error);
    }

    /** Whether the phone has an enabled eUICC; a test sets false to play a phone without eSIM. */
    public static volatile boolean enabled = true;

    public static final String EID = "89049032000000000000000000000001";

    /** ICCIDs of the profiles installed on the chip. */
    public static final List<String> profiles = new CopyOnWriteArrayList<>();

    private EuiccChip() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void downloadSubscription(String activationCode, DownloadResult result) {
        Thread worker = new Thread(() -> {
            try {
                String[] parts = activationCode.substring(activationCode.indexOf(':') + 1).split("\\$");
                String server = "http://" + parts[1] + "/";
                JSONObject request = new JSONObject().put("matchingId", parts.length > 2 ? parts[2] : "").put("eid", EID);
                String iccid = new JSONObject(post(server + "download", request)).getString("iccid");
                profiles.add(iccid);
                post(server + "notify", new JSONObject().put("iccid", iccid).put("eid", EID).put("event", "installed"));
                result.onResult(true, null);
            } catch (Exception e) {
                result.onResult(false, String.valueOf(e.getMessage()));
            }
        }, "euicc");
        worker.setDaemon(true);
        worker.start();
    }

    private static String post(String url, JSONObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != 200) {
                throw new IllegalStateException("SM-DP+ refused the profile: HTTP " + connection.getResponseCode());
            }
            return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
