package unnamed;

/** Stand-in for the AdMob SDK's ad request and its builder a (not served here). */
public final class AdRequest {
    public static final class a {
        public AdRequest c() {
            return new AdRequest();
        }
    }
}
