package observers;

import androidx.lifecycle.Observer;

import app.home.KeyboardHomeFragment;

/**
 * LiveData observer whose kind picks what new data does to its owner.
 */
public final class DataObserver implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public DataObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // Only kind 4 acts, and the value itself is not read.
        if (kind == 4) {
            // the home tabs came: the pager (and with it the tab strip) is rebuilt
            KeyboardHomeFragment fragment = (KeyboardHomeFragment) owner;
            // With no adapter yet there is no pager to rebuild, so the data is skipped.
            if (fragment.homePagerAdapter != null) {
                fragment.homePagerAdapter.notifyDataSetChanged();
            }
        }
    }
}
