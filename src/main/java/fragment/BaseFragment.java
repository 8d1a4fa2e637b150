package fragment;

import androidx.fragment.app.Fragment;

/**
 * A screen part of the theme creator; it asks for permissions on behalf of its list items.
 */
public class BaseFragment extends Fragment {
}
