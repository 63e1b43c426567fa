// Stand-in for the telemetry collector the app's OpenTelemetry exporter reports to: it takes OTLP/HTTP
// metric exports (protobuf) at POST v1/metrics and keeps, per metric name, the attributes of every
// data point it was sent.
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import stubs.server.StubServer.Res;

final class TelemetryRoutes {
    /** metric name -> one "k=v,k=v" line a data point, in the order they came. */
    final Map<String, List<String>> points = new TreeMap<>();

    static TelemetryRoutes register(StubServer s) {
        TelemetryRoutes t = new TelemetryRoutes();
        // Every body is parsed as binary protobuf whatever its content type, whereas an OTLP/HTTP
        // collector also takes the JSON encoding.
        s.route("POST", "v1/metrics", r -> {
            // ExportMetricsServiceRequest: 1 resource_metrics -> 2 scope_metrics -> 2 metrics
            for (byte[] rm : fields(r.bytes, 1))
                for (byte[] sm : fields(rm, 2))
                    for (byte[] m : fields(sm, 2)) t.metric(m);
            return Res.bin(new byte[0], "application/x-protobuf");
        });
        return t;
    }

    /** Metric: 1 name; 5 gauge, 7 sum, 9 histogram, 10 exponential histogram, each with 1 data_points. */
    private void metric(byte[] m) {
        List<byte[]> names = fields(m, 1);
        if (names.isEmpty()) return;
        List<String> list = points.computeIfAbsent(new String(names.get(0), StandardCharsets.UTF_8), k -> new ArrayList<>());
        // gauge and sum points keep their attributes in field 7, histogram points in 9, exponential ones in 1
        int[][] kinds = {{5, 7}, {7, 7}, {9, 9}, {10, 1}};
        // Summary metrics (field 11) are skipped, though a collector takes them.
        for (int[] kind : kinds)
            for (byte[] data : fields(m, kind[0]))
                for (byte[] point : fields(data, 1)) list.add(attributes(point, kind[1]));
    }

    /** A data point's attributes (KeyValue: 1 key, 2 AnyValue with 1 string) as sorted "k=v" pairs. */
    private static String attributes(byte[] point, int field) {
        List<String> kv = new ArrayList<>();
        for (byte[] a : fields(point, field)) {
            List<byte[]> key = fields(a, 1), value = fields(a, 2);
            // Only string_value (AnyValue field 1) is read, so a bool, int, double, array or map
            // attribute shows as an empty value after '='.
            List<byte[]> text = value.isEmpty() ? List.of() : fields(value.get(0), 1);
            kv.add((key.isEmpty() ? "" : new String(key.get(0), StandardCharsets.UTF_8)) + "="
                    + (text.isEmpty() ? "" : new String(text.get(0), StandardCharsets.UTF_8)));
        }
        kv.sort(null);
        return String.join(",", kv);
    }

    /** The length-delimited values of field [number] in a protobuf message; other fields are skipped. */
    static List<byte[]> fields(byte[] msg, int number) {
        List<byte[]> out = new ArrayList<>();
        int[] pos = {0};
        while (pos[0] < msg.length) {
            long tag = varint(msg, pos);
            int type = (int) (tag & 7);
            switch (type) {
                case 0 -> varint(msg, pos);
                case 1 -> pos[0] += 8;
                case 5 -> pos[0] += 4;
                case 2 -> {
                    int len = (int) varint(msg, pos);
                    if ((tag >>> 3) == number) out.add(java.util.Arrays.copyOfRange(msg, pos[0], pos[0] + len));
                    pos[0] += len;
                }
                default -> throw new StubServer.ApiError(400, "bad protobuf wire type " + type);
            }
        }
        return out;
    }

    private static long varint(byte[] b, int[] pos) {
        long v = 0;
        for (int shift = 0; ; shift += 7) {
            byte x = b[pos[0]++];
            v |= (long) (x & 0x7f) << shift;
            if (x >= 0) return v;
        }
    }
}
