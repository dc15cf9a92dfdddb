package unnamed;

/** Stand-in for the ads SDK's marker log (not served here), handed in by ByteBodyRequest's caller. */
public interface MarkerLog {
    void record(String marker);
}
