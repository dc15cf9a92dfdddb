package unnamed;

import androidx.fragment.app.Fragment;

/** Page of the main pager; nothing in the app names what it shows. */
public class FourthPageFragment extends Fragment {
}
