/*
 * Inflates the fragment_if_category layout and returns its root, with no listeners, no data
 * request and no initData call.
 */
package qd.eiboran.com.mqtt.fragment.page.consultation;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.databinding.FragmentIfCategoryBinding;

public class IfRegionFragment extends BaseFragment {
    private FragmentIfCategoryBinding binding;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_if_category, container, false);
        return binding.getRoot();
    }
}
