// Stand-in: the support library's Fragment under the short name the app's fragments call.
// Each framework hook calls the short name; the short name's own body calls the framework.
package b.j.a;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class h extends Fragment {

    public final FragmentActivity d() {
        return getActivity();
    }

    public final Resources u() {
        return getResources();
    }

    public final Context k() {
        return getContext();
    }

    public final Bundle i() {
        return getArguments();
    }

    public final String a(int resId) {
        return getString(resId);
    }

    public void a(Intent intent) {
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        c(savedInstanceState);
    }

    public void c(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        b(savedInstanceState);
    }

    public void b(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onResume() {
        P();
    }

    public void P() {
        super.onResume();
    }

    @Override
    public final void onDetach() {
        N();
    }

    public void N() {
        super.onDetach();
    }
}
