/*
 * Shows a paged list of recruitment posts with pull-to-refresh, load-more, per-item edit and
 * delete, and a detail screen on tap. A refresh resets pageIndex to 1 and load-more advances it.
 * Both requests go through callbackFor, which stamps them with requestSeq and sets loadMore before
 * passing the reply to the shared stringCallback. stringCallback replaces the list after a
 * refresh, appends after a load-more, and steps pageIndex back when a load-more fails. A
 * RecruitRefreshEvent with isRefresh true restarts the refresh.
 */
package qd.eiboran.com.mqtt.fragment.my.recruit;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alsato.listener.OnItemClickListener;
import com.alsato.listener.OnLoadListener;
import com.alsato.view.RecyclerHolder;
import com.alsato.view.RefreshLayout;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.BR;
import qd.eiboran.com.mqtt.MyApplication;
import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.adapter.RecruitAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.TalentRecruitment;
import qd.eiboran.com.mqtt.bean.event.RecruitRefreshEvent;
import qd.eiboran.com.mqtt.databinding.FragmentRecruitsBinding;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.UIHelper;
import qd.eiboran.com.mqtt.widget.DeleteDialog;

public class RecruitFragment extends BaseFragment {

	private FragmentRecruitsBinding binding;
	private List<TalentRecruitment> list = new ArrayList<>();
	private RecruitAdapter recruitAdapter;
	private TalentRecruitment talentRecruitment;
	private TalentRecruitment.Builder builder = new TalentRecruitment.Builder();

	/**
	 * One-based page number last requested, sent to the server as a string.
	 */
	private int pageIndex = 1;
	/**
	 * Tells stringCallback whether the reply it handles should append or replace; callbackFor sets
	 * it just before delegating.
	 */
	private boolean loadMore = false;
	/**
	 * Incremented for every request so callbackFor can recognise the newest one.
	 */
	private int requestSeq = 0;

	/**
	 * Refresh replies always pass through; a load-more reply passes only if no later request was
	 * issued. E.g. load-more takes seq 2, then a refresh takes seq 3: the late seq 2 reply is
	 * dropped, so it cannot append page 2 onto the fresh page 1 or step pageIndex back.
	 */
	private StringCallback callbackFor(final int seq, final boolean more) {
		return new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				if (!more || seq == requestSeq) {
					loadMore = more;
					stringCallback.onError(call, e, id);
				}
			}

			@Override
			public void onResponse(String response, int id) {
				if (!more || seq == requestSeq) {
					loadMore = more;
					stringCallback.onResponse(response, id);
				}
			}
		};
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Paired with Bus.getOff in onDestroy; onRecruitRefresh receives events only between the
		// two calls.
		Bus.getOn(this);
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recruits, container, false);
		initData();
		return binding.getRoot();
	}

	@Subscribe
	public void onRecruitRefresh(RecruitRefreshEvent event) {
		// Starting the refresh layout goes through the listener set in initShow, which reloads
		// page 1.
		if (event.isRefresh()) {
			binding.refreshlayout.startRefreshing();
		}
	}

	@Override
	public void initData() {
		super.initData();
		binding.icon.ivReturn.setOnClickListener(this);
		binding.icon.tvUserName.setText("招聘");
		binding.icon.tvUserIf.setText("发布");
		binding.icon.tvUserIf.setOnClickListener(this);
		initShow();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.iv_return:
				getActivity().finish();
				break;
			case R.id.tv_user_if:
				UIHelper.showRecruitReleaseFragment(getContext());
				break;
		}
	}

	public void initShow() {
		LinearLayoutManager linerLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
		binding.jrecyclerview.setLayoutManager(linerLayoutManager);
		// The adapter is given the field list itself, so stringCallback changes what it shows by
		// editing list and calling notifyDataSetChanged.
		recruitAdapter = new RecruitAdapter(getContext(), list, BR.TalentRecruitment);
		binding.jrecyclerview.setAdapter(recruitAdapter);
		recruitAdapter.setItemClickListener(new RecruitAdapter.MyItemClickListener() {
			// The more menu offers two items: index 0 opens the release screen in edit mode for
			// this id, any other index asks for confirmation and then deletes.
			@Override
			public void onMoreClick(final String id) {
//弹出对话框
				new AlertDialog.Builder(getActivity())
						.setItems(new String[]{"编辑", "删除"}, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								if (which == 0) {
//编辑
									UIHelper.showRecruitReleaseFragment(getContext(), id);
								} else {
//删除
									DeleteDialog.build(getActivity())
											.setMessage("是否删除")
											.setYesClick(new View.OnClickListener() {
												@Override
												public void onClick(View view) {
													SYJApi.deleteJobRecruit(new StringCallback() {
														@Override
														public void onError(Call call, Exception e, int i) {
															Toast.makeText(getActivity(), "删除失败", Toast.LENGTH_SHORT).show();
														}

														@Override
														public void onResponse(String response, int i) {
															try {
																JSONObject jsonResponse = new JSONObject(response);
																// Same envelope as the list reply: Base64 JSON under
																// "response", where code "1" means the delete
																// succeeded.
																Object myResponse = jsonResponse.getString("response");
																byte[] bytes = Base64.decode((String) myResponse, Base64.DEFAULT);
																JSONObject jsonObject = new JSONObject(new String(bytes));
																if (jsonObject.getString("code").equals("1")) {
																	Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
																	// Reloads page 1 so the deleted post leaves the
																	// list.
																	binding.refreshlayout.startRefreshing();
																} else {
																	Toast.makeText(getActivity(), "删除失败", Toast.LENGTH_SHORT).show();
																}

															} catch (JSONException e) {
																e.printStackTrace();
															}
														}
													}, id);
												}
											})
											.show();
								}
							}
						}).show();
			}
		});
		binding.jrecyclerview.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(RecyclerHolder holder, View v, int position) {
				// Positions index into the same list the adapter displays, so the id matches the
				// tapped row.
				UIHelper.showRecruitDetailsFragment(getContext(), list.get(position).getId());
			}
		});
		binding.jrecyclerview.setLoadMore(true);
		binding.refreshlayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// A refresh always restarts at page 1 in replace mode.
				pageIndex = 1;
				loadMore = false;
				// The pre-increment gives each request its own seq, which becomes the newest one
				// callbackFor accepts.
				SYJApi.getNewJobs(callbackFor(++requestSeq, false),
						MyApplication.get("token", ""),
						pageIndex + "");
			}
		});
		binding.jrecyclerview.setOnLoadListener(new OnLoadListener() {
			@Override
			public void loadMore() {
				// The page is advanced before the request; stringCallback steps it back if this
				// load fails, e.g. a failed page 3 returns pageIndex to 2, so the next load-more
				// asks for page 3 again.
				pageIndex++;
				loadMore = true;
				SYJApi.getNewJobs(callbackFor(++requestSeq, true),
						MyApplication.get("token", ""),
						pageIndex + "");
			}
		});
		// Runs after both listeners are set, so the first load goes through the refresh path.
		binding.refreshlayout.startRefreshing();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Bus.getOff(this);
	}

	/**
	 * Shared handler for list replies; loadMore, set by callbackFor, decides between replacing and
	 * appending and whether a failure rolls pageIndex back.
	 */
	public StringCallback stringCallback = new StringCallback() {
		@Override
		public void onError(Call call, Exception e, int id) {
			binding.refreshlayout.refreshingComplete();
			binding.jrecyclerview.setLoadFailState();
			if (loadMore) {
				pageIndex--;
			}

		}

		@Override
		public void onResponse(String response, int id) {
			binding.refreshlayout.refreshingComplete();
			// Marked complete before parsing; the failure branches below switch it to the fail
			// state.
			binding.jrecyclerview.setLoadCompleteState();
			try {
				JSONObject jsonResponse = new JSONObject(response);
				Object myResponse = jsonResponse.get("response");
				byte[] bytesLogin = Base64.decode((String) myResponse, Base64.DEFAULT);
				JSONObject js = new JSONObject(new String(bytesLogin));
				Log.i("dfj", new String(bytesLogin));
				if (js.getString("code").equals("1")) {
					// Only a refresh clears, so load-more pages accumulate after earlier ones.
					if (!loadMore) {
						list.clear();
					}
					JSONArray jsonArray = js.getJSONArray("data");
					// An empty page marks the end of the list; after a refresh the list is left
					// cleared and empty.
					if (jsonArray.length() == 0) {
						binding.jrecyclerview.setLoadFinishState();
					}
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						JSONObject job = jsonObject.getJSONObject("area");
						// One builder makes every item, and all seven fields are set on each pass.
						// The city field combines two values: city "A" and industry "B" give "A |
						// B".
						talentRecruitment = builder
								.id(jsonObject.getString("id"))
								.title(jsonObject.getString("title"))
								.industry(jsonObject.getString("industry"))
								.createtime(jsonObject.getString("createtime"))
								.username(jsonObject.getString("username"))
								.userphoto(jsonObject.getString("userphoto"))
								.cityname(job.getString("cityname") + " | " + jsonObject.getString("industry"))
								.build();
						list.add(talentRecruitment);
					}
					recruitAdapter.notifyDataSetChanged();
				} else if (js.getString("code").equals("-1")) {
					Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
					binding.jrecyclerview.setLoadFailState();
					if (loadMore) {
						pageIndex--;
					}
				} else if (loadMore) {
					pageIndex--;
				}
			} catch (JSONException e) {
				e.printStackTrace();
				// Malformed data counts as a failed load, with the same page rollback as a network
				// error.
				binding.jrecyclerview.setLoadFailState();
				if (loadMore) {
					pageIndex--;
				}
			}
		}
	};
}
