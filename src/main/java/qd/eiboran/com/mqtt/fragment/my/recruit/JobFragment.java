/*
 * Shows the job screen's header. The back icon finishes the host activity, and the right-hand
 * header text is set to a fixed label, made clickable and opens the job-release screen through
 * UIHelper. onCreateView inflates the layout before initData so the bound views exist when
 * listeners are attached.
 */
package qd.eiboran.com.mqtt.fragment.my.recruit;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.databinding.FragmentJobBinding;
import qd.eiboran.com.mqtt.util.UIHelper;

public class JobFragment extends BaseFragment {

	private FragmentJobBinding binding;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_job, container, false);
		initData();
		return binding.getRoot();
	}

	@Override
	public void initData() {
		super.initData();
		binding.icon.ivReturn.setOnClickListener(this);
		// The centre title is cleared, so this screen shows no heading text.
		binding.icon.tvUserName.setText("");
		binding.icon.tvUserIf.setText("发布");
		binding.icon.tvUserIf.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Both header views land here because initData registered this fragment as their click
		// listener; any other id does nothing.
		switch (v.getId()){
			case R.id.iv_return:
				getActivity().finish();
				break;
			case R.id.tv_user_if:
				UIHelper.showJobReleaseFragment(getContext());
				break;


		}
	}
}
