package unnamed;

/** A resource that UserTraceConfigClient fetched. */
public class TraceResponse {
}
