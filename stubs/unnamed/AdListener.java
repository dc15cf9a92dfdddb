package unnamed;

/** Stand-in for the AdMob SDK's ad listener (not served here); l(..) hears a failed load. */
public abstract class AdListener {
    public void j() {
    }

    public void l(LoadAdError loadAdError) {
    }

    public void n() {
    }

    public void p() {
    }

    public void v() {
    }
}
