package fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.themecreator.ThemeCreatorActivity;

import adapter.ButtonAdapter;

/**
 * A tab of the theme creator: its list, which the creator fills; it asks for permissions on behalf
 * of its list items.
 */
public class BaseFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list is built in code and handed to the creator activity to fill. The cast means
        // this fragment only works inside ThemeCreatorActivity.
        RecyclerView list = new RecyclerView(inflater.getContext());
        ((ThemeCreatorActivity) requireActivity()).bindTab(this, list);
        return list;
    }

    /** Request 4 is a button item's storage permission: once granted, its tap goes on. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ButtonAdapter adapter = ((ThemeCreatorActivity) requireActivity()).buttonAdapter;
        // Only the first result is checked, so the request should ask for a single permission. A
        // denial leaves the pending tap undone.
        if (requestCode == 4 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && adapter.pendingHolder != null) {
            adapter.pendingHolder.applyButton();
        }
    }
}
