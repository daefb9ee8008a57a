/*
 * Lets the user edit and publish a job-seeking post. initData first fills the area from the stored
 * location, then asks the server for the user's saved post and overwrites the fields if it exists.
 * Broadcasts from the address and industry pickers update the area and industry. A bottom dialog
 * lists years fetched from the server. The ids idD, ids and idNx are shared state written by the
 * prefill reply, the receivers and the dialog, and read when the header action validates and
 * saves. Every server reply carries Base64-encoded JSON text under "response", where code "1"
 * means success.
 */
package qd.eiboran.com.mqtt.fragment.my.recruit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.BR;
import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.adapter.NXAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.My;
import qd.eiboran.com.mqtt.databinding.FragmentJobReleaseBinding;
import qd.eiboran.com.mqtt.util.UIHelper;
import qd.eiboran.com.mqtt.widget.LoadingDialog;
import qd.eiboran.com.mqtt.widget.XZSJDialog;

public class JobReleaseFragment extends BaseFragment {
	private FragmentJobReleaseBinding binding;
	private RecyclerView rv_name1;
	private XZSJDialog xzsjDialog;
	private NXAdapter nxAdapter;
	/**
	 * Holds the last year option built; one builder instance produces every entry.
	 */
	private My My;
	/**
	 * Backs the years adapter; it is cleared and refilled on each successful years reply.
	 */
	private List<My> list = new ArrayList<>();
	private My.Builder builder = new My.Builder();
	/**
	 * Selected area id. It starts as the stored location id and is replaced by the prefill reply
	 * or the address broadcast; empty blocks publishing.
	 */
	private String idD = "";
	/**
	 * Selected industry id string, set by the prefill reply or the industry broadcast; empty
	 * blocks publishing.
	 */
	private String ids = "";
	/**
	 * Selected years id, set by the prefill reply or a tap in the years dialog; empty blocks
	 * publishing.
	 */
	private String idNx = "";
	/**
	 * Passed back to the address picker. The prefill reply fills these from the area's province
	 * and city names, the address broadcast from its provinceId and cityId extras.
	 */
	private String provinceId = "";
	private String cityId = "";

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_job_release, container, false);
		initData();
		return binding.getRoot();
	}

	@Override
	public void initData() {
		super.initData();
//		初始化系统通知
		IntentFilter intentFilter = new IntentFilter("ACTION_SYSTEM_MESSAGE_CONSULTATION");
		// Registered on the host activity, so onDestroy must unregister these same instances; the
		// address picker's action updates the area, the second action below updates the industry.
		receiver = new qd.eiboran.com.mqtt.fragment.my.recruit.JobReleaseFragment.SystemMessageReceiver();
		getActivity().registerReceiver(receiver, intentFilter);

		IntentFilter intentFilters = new IntentFilter("ACTION_SYSTEM_MESSAGE_TALENT_RECRUITMENT");
		receivers = new qd.eiboran.com.mqtt.fragment.my.recruit.JobReleaseFragment.SystemMessageReceivers();
		getActivity().registerReceiver(receivers, intentFilters);

		binding.icon.ivReturn.setOnClickListener(this);
		binding.icon.tvUserName.setText("求职");
		binding.icon.tvUserIf.setText("发布");
		binding.icon.tvUserIf.setOnClickListener(this);
		binding.tvNx.setOnClickListener(this);
		binding.tvDz.setOnClickListener(this);
		binding.tvHy.setOnClickListener(this);
		// The reply arrives asynchronously, so on code "1" it overwrites the location default set
		// on the next two lines as well as the title, content, industry and years.
		SYJApi.getNewWorks(stringCallback, MyApplication.get("token", ""));
		binding.tvXzDz.setText(MyApplication.get("locationName", ""));
		idD = MyApplication.get("locationId", "");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters both receivers registered in initData; skipping this would leave them
		// attached to the activity after the fragment is gone.
		getActivity().unregisterReceiver(receiver);
		getActivity().unregisterReceiver(receivers);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.iv_return:
				getActivity().finish();
				break;
			case R.id.tv_hy:
//				行业
				UIHelper.showIndustryFragment(getContext(), true, ids, "人才招聘");
				break;
			case R.id.tv_dz:
				//				选择地址
				UIHelper.showAddressFragment(getContext(), provinceId, cityId);
				break;
			case R.id.tv_nx:
//				年限
				NXLick();
				break;
			case R.id.tv_user_if:
				// Checks run in a fixed order and only the first failure is reported, e.g. an
				// empty title with no area chosen shows only the title message; nothing is sent
				// until all pass.
				if (binding.etName.length() <= 0) {
					Toast.makeText(getActivity(), "职位名称不能为空", Toast.LENGTH_SHORT).show();
				} else if (binding.etContent.length() <= 0) {
					Toast.makeText(getActivity(), "个人简介不能为空", Toast.LENGTH_SHORT).show();
				} else if (TextUtils.isEmpty(idD)) {
					Toast.makeText(getActivity(), "请选择地区", Toast.LENGTH_SHORT).show();
				} else if (TextUtils.isEmpty(ids)) {
					Toast.makeText(getActivity(), "请选择行业", Toast.LENGTH_SHORT).show();
				} else if (TextUtils.isEmpty(idNx)) {
					Toast.makeText(getActivity(), "请选择年限", Toast.LENGTH_SHORT).show();
				} else {
					// The progress dialog stays up until stringCallbackX dismisses it on either
					// the error or the response path.
					LoadingDialog.showProgressDialog(getActivity(), "正在发布求职");
					SYJApi.getSaveWorks(stringCallbackX, MyApplication.get("token", ""), binding.etName.getText().toString(), binding.etContent.getText().toString(), idD, ids, idNx);
				}
				break;

		}
	}

	/**
	 * Each tap builds a new dialog: zero decor padding, bottom gravity and full width make it a
	 * bottom sheet spanning the screen. After show it binds the list view to the shared list, then
	 * requests the years, which appear when stringCallbackY refills that list.
	 */
	private void NXLick() {
		xzsjDialog = new XZSJDialog(getActivity(), R.style.ActionSheetDialogStyle);
		Window xzsjDialogWindow = xzsjDialog.getWindow();
		xzsjDialogWindow.getDecorView().setPadding(0, 0, 0, 0);
		xzsjDialogWindow.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams layoutParams = xzsjDialogWindow.getAttributes();
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		xzsjDialogWindow.setAttributes(layoutParams);
		xzsjDialog.show();
		rv_name1 = xzsjDialog.findViewById(R.id.rv_name);
		initShow();
		SYJApi.getNewWorksYear(stringCallbackY);
	}

	/**
	 * The adapter is given the field list itself, so filling list and calling notifyDataSetChanged
	 * is what shows the options. A tap copies that option's name to the years view and its id to
	 * idNx, then closes the dialog.
	 */
	public void initShow() {
		LinearLayoutManager linerLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
		rv_name1.setLayoutManager(linerLayoutManager);
		nxAdapter = new NXAdapter(getContext(), list, BR.My);
		rv_name1.setAdapter(nxAdapter);
		nxAdapter.setItemClickListener(new NXAdapter.MyItemClickListener() {
			@Override
			public void onItemClick(View view, final int position) {
				binding.tvNx.setText(list.get(position).getName());
				idNx = list.get(position).getId();
				xzsjDialog.dismiss();
			}
		});
	}

	/**
	 * Fills the years dialog. Errors are ignored, so the dialog keeps whatever list already holds;
	 * JSON failures are only printed.
	 */
	public StringCallback stringCallbackY = new StringCallback() {
		@Override
		public void onError(Call call, Exception e, int id) {

		}

		@Override
		public void onResponse(String response, int id) {
			try {
				JSONObject jsonResponse = new JSONObject(response);
				Object myResponse = jsonResponse.get("response");
				// The outer JSON's "response" value is Base64 text; decoding it gives the JSON
				// with code, data and message that the branches below read.
				byte[] bytesLogin = Base64.decode((String) myResponse, Base64.DEFAULT);
				JSONObject js = new JSONObject(new String(bytesLogin));
				Log.i("log", new String(bytesLogin));
				if (js.getString("code").equals("1")) {
					// Clearing before adding keeps repeated opens of the dialog from listing each
					// year twice.
					list.clear();
					JSONArray jsonArray = js.getJSONArray("data");
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						My = builder
								.id(jsonObject.getString("id"))
								.name(jsonObject.getString("name"))
								.build();
						list.add(My);
					}
					nxAdapter.notifyDataSetChanged();

				} else {
					// Any code other than "1" shows the server's message.
					Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	};


	/**
	 * Prefills the form from the user's saved post. Code "-1" shows the server message; other
	 * codes and errors leave the fields as they are.
	 */
	public StringCallback stringCallback = new StringCallback() {
		@Override
		public void onError(Call call, Exception e, int id) {

		}

		@Override
		public void onResponse(String response, int id) {
			try {
				JSONObject jsonResponse = new JSONObject(response);
				Object myResponse = jsonResponse.get("response");
				byte[] bytesLogin = Base64.decode((String) myResponse, Base64.DEFAULT);
				JSONObject js = new JSONObject(new String(bytesLogin));
				Log.i("log", new String(bytesLogin));
				if (js.getString("code").equals("1")) {
					JSONObject jsonObject = js.getJSONObject("data");
					binding.etName.setText(jsonObject.getString("title"));
					binding.etContent.setText(jsonObject.getString("content"));
					idD = jsonObject.getString("area");
					ids = jsonObject.getString("industry");
					idNx = jsonObject.getString("years");
					// area_cn supplies both the displayed city name and the province and city
					// values later passed to the address picker.
					JSONObject jsonObjectArea = jsonObject.getJSONObject("area_cn");
					binding.tvXzDz.setText(jsonObjectArea.getString("cityname"));
					provinceId = jsonObjectArea.getString("provincename");
					cityId = jsonObjectArea.getString("cityname");
					binding.tvHy.setText(jsonObject.getString("industry_cn"));
					binding.tvNx.setText(jsonObject.getString("years_cn"));
				} else if (js.getString("code").equals("-1")) {
					Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Handles the save request. The progress dialog is dismissed on both paths; code "1" finishes
	 * the activity, "-1" shows the server message, and any other code only dismisses the dialog.
	 */
	public StringCallback stringCallbackX = new StringCallback() {
		@Override
		public void onError(Call call, Exception e, int id) {
			Toast.makeText(getActivity(), "发布失败，请重试", Toast.LENGTH_SHORT).show();
			LoadingDialog.dismissProgressDialog();
		}

		@Override
		public void onResponse(String response, int id) {
			LoadingDialog.dismissProgressDialog();
			try {
				JSONObject jsonResponse = new JSONObject(response);
				Object myResponse = jsonResponse.get("response");
				byte[] bytesLogin = Base64.decode((String) myResponse, Base64.DEFAULT);
				JSONObject js = new JSONObject(new String(bytesLogin));
				Log.i("log", new String(bytesLogin));
				if (js.getString("code").equals("1")) {
					getActivity().finish();
				} else if (js.getString("code").equals("-1")) {
					Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Receives the industry picker's result: shows the "name" extra and stores the "ids" extra. A
	 * missing "ids" extra leaves ids null, which TextUtils.isEmpty treats as empty, so publishing
	 * stays blocked.
	 */
	private class SystemMessageReceivers extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			binding.tvHy.setText(intent.getStringExtra("name"));
			ids = intent.getStringExtra("ids");
		}
	}

	/**
	 * Kept as fields so onDestroy unregisters exactly the objects that initData registered.
	 */
	qd.eiboran.com.mqtt.fragment.my.recruit.JobReleaseFragment.SystemMessageReceiver receiver;
	qd.eiboran.com.mqtt.fragment.my.recruit.JobReleaseFragment.SystemMessageReceivers receivers;

	/**
	 * Receives the address picker's result: shows the "name" extra and stores the area id plus the
	 * province and city values used to reopen the picker.
	 */
	private class SystemMessageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			binding.tvXzDz.setText(intent.getStringExtra("name"));
			idD = intent.getStringExtra("id");
			provinceId = intent.getStringExtra("provinceId");
			cityId = intent.getStringExtra("cityId");
		}

	}
}
