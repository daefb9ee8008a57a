/*
 * Lists paged records from SYJApi.getInList, passing the stored token and a page number. Pulling
 * to refresh reloads page 1 in place of the current rows, and reaching the bottom fetches the
 * following page and adds it below. callbackFor builds every request's callback, ignoring stale
 * load-more answers and telling the shared stringCallback which kind of request it is answering.
 * That handler unpacks the Base64 payload into the list BankAdapter displays.
 */
package qd.eiboran.com.mqtt.fragment.my.bank;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alsato.listener.OnLoadListener;
import com.alsato.view.JRecyclerView;
import com.alsato.view.RefreshLayout;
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
import qd.eiboran.com.mqtt.adapter.BankAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.bean.My;
import qd.eiboran.com.mqtt.widget.SpacesItemDecoration;

/**
 * 收入
 */

public class IncomeFragment extends Fragment {
    private View rootView;
    protected boolean isCreated = false;
    private JRecyclerView jrecyclerview;
    private RefreshLayout refreshlayout;
    private BankAdapter bankAdapter;
    private List<My> list = new ArrayList<>();
    private My my;
    private My.Builder builder = new My.Builder();
    /**
     * Number of the page last asked for. It begins at 1, goes to the server as text and returns to
     * 1 on every refresh.
     */
    private int pageIndex = 1;
    /**
     * True when the response being handled belongs to a load-more request. It decides whether a
     * success appends or replaces, and whether a failure rolls pageIndex back.
     */
    private boolean loadMore = false;
    /**
     * Incremented for each request, so an answer can check whether another request followed it.
     */
    private int requestSerial = 0;

    /**
     * Each callback keeps the serial it was built with. For a load-more, an answer arriving after
     * any newer request is dropped, which stops an old page landing on top of a refreshed list;
     * refresh answers are never filtered. Example: a load-more holds serial 4, a refresh takes 5,
     * and the answer to 4 is discarded.
     */
    private StringCallback callbackFor(final boolean more) {
        final int serial = ++requestSerial;
        return new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (more && serial != requestSerial) return;
                // The shared field is restored from this request's kind, since another request may
                // have overwritten it while this one was pending.
                loadMore = more;
                stringCallback.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                if (more && serial != requestSerial) return;
                loadMore = more;
                stringCallback.onResponse(response, id);
            }
        };
    }

    public static Fragment newInstance() {
        IncomeFragment fragment = new IncomeFragment();
        Bundle b = new Bundle();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_store_all_goods, container, false);
        initView();
        isCreated = true;
        return rootView;
    }

    public void initView() {
        refreshlayout = rootView.findViewById(R.id.refreshlayout);
        jrecyclerview = rootView.findViewById(R.id.jrecyclerview);
        showRecycler1();
        // The initial request for page 1, sent after the list and its listeners are set up.
        SYJApi.getInList(callbackFor(false), MyApplication.get("token", ""), pageIndex + "");

    }




    //RecyclerViews
    public void showRecycler1() {
        jrecyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        jrecyclerview.addItemDecoration(new SpacesItemDecoration(10));
        jrecyclerview.setItemAnimator(new DefaultItemAnimator());
        jrecyclerview.setHasFixedSize(true);
        // The adapter holds the same list that stringCallback clears and extends, so rows show up
        // after notifyDataSetChanged.
        bankAdapter = new BankAdapter(getContext(), list, BR.My);
        jrecyclerview.setAdapter(bankAdapter);
        //刷新
        refreshlayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadMore = false;
                SYJApi.getInList(callbackFor(false), MyApplication.get("token", ""), pageIndex + "");
            }
        });
        //加载
        jrecyclerview.setLoadMore(true);
        jrecyclerview.setOnLoadListener(new OnLoadListener() {
            @Override
            public void loadMore() {
                // The page is stepped forward before sending, and each failure path steps it back.
                // Example: pageIndex 4 becomes 5, a failure returns it to 4, and the next
                // load-more tries 5 again.
                pageIndex = pageIndex + 1;
                loadMore = true;
                SYJApi.getInList(callbackFor(true), MyApplication.get("token", ""), pageIndex + "");

            }
        });
        refreshlayout.startRefreshing();
    }

    /**
     * Handles answers for refreshes and load-mores alike, using the loadMore value that
     * callbackFor set right before.
     */
    public StringCallback stringCallback = new StringCallback() {

        @Override
        public void onError(Call call, Exception e, int id) {
            //结束刷新
            refreshlayout.refreshingComplete();
            // Marks loading as failed. Only a load-more undoes its page step, so after a failed
            // refresh pageIndex stays 1.
            jrecyclerview.setLoadFailState();
            if (loadMore) {
                pageIndex = pageIndex - 1;
            }
        }

        @Override
        public void onResponse(String response, int id) {
            //结束刷新
            refreshlayout.refreshingComplete();
            jrecyclerview.setLoadCompleteState();
            try {
                // The outer JSON carries a Base64 string in response, which decodes to inner JSON
                // holding code, message and data.
                Object responses = new JSONObject(response).get("response");
                byte[] js_first = android.util.Base64.decode((String) responses, android.util.Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(js_first));
                Log.i("log", new String(js_first));
                //成功
                if (js.getString("code").equals("1")) {
                    // On code "1", a refresh empties the rows first, while a load-more keeps them
                    // and appends.
                    if (!loadMore) {
                        list.clear();
                    }
                    JSONArray jsonArray = js.getJSONArray("data");
                    // A page with no items signals the end of the data, so the load state is set
                    // to finished.
                    if (jsonArray.length() == 0) {
                        jrecyclerview.setLoadFinishState();
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        my = builder.title(jsonObject.getString("title"))
                                .price(jsonObject.getString("price"))
                                .other(jsonObject.getString("other"))
                                .createtime(jsonObject.getString("createtime"))
                                .build();

                        list.add(my);
                    }
                    bankAdapter.notifyDataSetChanged();
                    //失败
                }else if (js.getString("code").equals("-1")) {
                    //提示失败信息
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                    if (loadMore) {
                        pageIndex = pageIndex - 1;
                    }
                    jrecyclerview.setLoadFailState();
                } else {
                    // Codes other than "1" and "-1" fail the same way, just without showing a
                    // message.
                    if (loadMore) {
                        pageIndex = pageIndex - 1;
                    }
                    jrecyclerview.setLoadFailState();
                }

            } catch (JSONException e) {
                // A malformed payload is printed and, like other codes besides "1", rolls back a
                // load-more page.
                e.printStackTrace();
                if (loadMore) {
                    pageIndex = pageIndex - 1;
                }
                jrecyclerview.setLoadFailState();
            }

        }
    };

}
