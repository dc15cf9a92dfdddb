package unnamed;

import android.view.View;

/** Stand-in for the bubble navigation library's listener (not served here). */
public interface NavigationChangeListener {
    void onNavigationChanged(View view, int position);
}
