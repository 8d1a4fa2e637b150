/*
 * Gives list screens a fixed lifecycle order. The base list layout is inflated, then initViews and
 * initData run once the view exists. onUserVisible runs on each resume unless the fragment is
 * hidden, and onCleanup runs before the view is torn down. Calls passed to addRequest are held
 * until cancelRequests cancels and forgets them.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ikeyboard.theme.red.lightning.R;

import java.util.ArrayList;

import http.HttpCall;

/**
 * A list screen: its view is the empty layout over a list; requests it starts are cancelled when the
 * view goes.
 */
public abstract class BaseFragment extends Fragment {
    public final ArrayList<HttpCall> requests = new ArrayList<>();
    public View rootView;

    public abstract void initViews(View view);

    public abstract void initData();

    public abstract void onUserVisible();

    public abstract void onCleanup();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_base_list, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment still resumes, so this check limits onUserVisible to visible ones.
        if (!isHidden()) {
            onUserVisible();
        }
    }

    @Override
    public void onDestroyView() {
        // Cleanup runs before super, while the view still exists.
        onCleanup();
        super.onDestroyView();
    }

    public final void addRequest(HttpCall call) {
        requests.add(call);
    }

    public final void cancelRequests() {
        for (HttpCall call : requests) {
            call.cancel();
        }
        // Cleared so that a second call does not cancel the same calls again.
        requests.clear();
    }

    public final void releaseViews() {
        rootView = null;
    }
}
