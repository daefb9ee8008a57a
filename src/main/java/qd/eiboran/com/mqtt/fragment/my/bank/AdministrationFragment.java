/*
 * Lists the user's bank cards, lets them unbind one, and hands a picked card back to the calling
 * activity. initData wires the header clicks, builds the RecyclerView through initShow, then
 * requests the card list. stringCallback refills the shared list that the adapter reads, and an
 * AddCardEvent triggers the same reload. Deleting takes three steps: onSCClick records id and
 * positions, the dialog's confirm button sends the unbind request, and stringCallbackS removes
 * that row when the reply's code is "1". Tapping a card puts its fields into a result Intent with
 * code 1 and finishes the activity.
 */
package qd.eiboran.com.mqtt.fragment.my.bank;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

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
import qd.eiboran.com.mqtt.adapter.AdministrationAdapter;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.My;
import qd.eiboran.com.mqtt.bean.event.AddCardEvent;
import qd.eiboran.com.mqtt.bean.event.BankEvent;
import qd.eiboran.com.mqtt.databinding.FragmentAdministrationBinding;
import qd.eiboran.com.mqtt.util.Bus;
import qd.eiboran.com.mqtt.util.UIHelper;
import qd.eiboran.com.mqtt.widget.DeleteDialog;
import qd.eiboran.com.mqtt.widget.FullyLinearLayoutManager;

public class AdministrationFragment extends BaseFragment {
    private FragmentAdministrationBinding binding;
    /**
     * The same list instance is handed to the adapter in initShow, so every change is made in
     * place (clear, add, remove) and followed by a notify call instead of replacing the list.
     */
    private List<My> list = new ArrayList<>();
    private My my;
    /**
     * One builder is shared by every card parsed in stringCallback; each call sets id, name,
     * bankname, cardno and isIf before build().
     */
    private My.Builder builder = new My.Builder();
    private AdministrationAdapter administrationAdapter;
    /**
     * True means the next tap on the header's manage text turns every item's flag on; each tap
     * flips it.
     */
    private boolean isIf = true;
    private DeleteDialog deleteDialog;
    private TextView tv_shi;
    private TextView tv_fou;
    private TextView tv_name;
    /**
     * id and positions are written together in onSCClick and read later by the confirm click and
     * by stringCallbackS.
     */
    private String id;
    private int positions;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Paired with Bus.getOff(this) in onDestroy, so the @Subscribe methods below receive
        // events until the fragment itself is destroyed.
        Bus.getOn(this);
        // The binding must exist before initData runs, because initData reads its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_administration, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        binding.icon.ivReturn.setOnClickListener(this);
        binding.icon.tvUserName.setText("银行");
        binding.icon.tvUserIf.setText("管理");
        binding.icon.tvUserIf.setOnClickListener(this);
        binding.llAddBank.setOnClickListener(this);
        // initShow runs before the request so administrationAdapter exists when stringCallback
        // calls notifyDataSetChanged.
        initShow();
        // The token comes from MyApplication, with an empty string when none is stored.
        SYJApi.getCardList(stringCallback, MyApplication.get("token", ""));
    }

    @Subscribe
    public void onAddCardEvent(AddCardEvent event) {
        // Only an event whose flag is true reloads; stringCallback then clears and refills the
        // list, so a newly bound card appears without reopening the screen.
        if (event.isAddCard()) {
            SYJApi.getCardList(stringCallback, MyApplication.get("token", ""));
        }
    }

    @Subscribe
    public void onBankEvent(BankEvent event) {
        if (event.isRefresh()) {
            // DetailsWithdrawalsFragment posts BankEvent(true) after a successful withdrawal; this
            // closes the activity hosting this list as well.
            getActivity().finish();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_return:
                getActivity().finish();
                break;
            case R.id.tv_shi:
                // Sends the card id saved by onSCClick; the dialog closes at once and the outcome
                // arrives in stringCallbackS.
                SYJApi.getDelBankCard(stringCallbackS, MyApplication.get("token", ""),id);
                deleteDialog.dismiss();
                break;
            case R.id.tv_fou:
                deleteDialog.dismiss();
                break;
            case R.id.ll_add_bank:
                // No result comes back from this screen; BindingFragment posts AddCardEvent(true)
                // instead, and onAddCardEvent reloads the list.
                UIHelper.showBindingFragment(getContext());
                break;
            case R.id.tv_user_if:
                // Example with three cards: the first tap sets all three flags true and isIf
                // false, and the second tap sets them false and isIf back to true.
                if (isIf) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setIf(true);
                    }
                    isIf = false;
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setIf(false);
                    }
                    isIf = true;
                }
                // Uses a full refresh because every row's flag may have changed.
                administrationAdapter.notifyDataSetChanged();
                break;
        }
    }

    public void showDeleteDialog() {
        // A new dialog is built on every call and the fields are overwritten, so the dismiss in
        // onClick acts on the latest dialog.
        deleteDialog = new DeleteDialog(getContext());
        deleteDialog.show();
        tv_shi = deleteDialog.findViewById(R.id.tv_shi);
        tv_fou = deleteDialog.findViewById(R.id.tv_fou);
        tv_name = deleteDialog.findViewById(R.id.tv_name);
        tv_name.setText("确认解绑银行卡？");
        // Both buttons route to this fragment's onClick, where they are matched by R.id.tv_shi and
        // R.id.tv_fou.
        tv_shi.setOnClickListener(this);
        tv_fou.setOnClickListener(this);
    }

    public void initShow() {
        FullyLinearLayoutManager linerLayoutManager = new FullyLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.rvItem.setLayoutManager(linerLayoutManager);
        binding.rvItem.setNestedScrollingEnabled(false);
        // BR.My is the data-binding variable id the adapter uses when binding each My item.
        administrationAdapter = new AdministrationAdapter(getContext(), list, BR.My);
        binding.rvItem.setAdapter(administrationAdapter);
        administrationAdapter.setItemClickListener(new AdministrationAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The extras use the keys id, name, bankcolor, bankname and cardno, the same keys
                // DetailsWithdrawalsFragment reads from its arguments.
                Intent intent = new Intent();
                //实例化一个包裹，这个主要是有来将值全部封装起来，用于传递
                Bundle bundle = new Bundle();
                //通过Bundle.put()方法可以存入值，以（键值对）的形式存值
                bundle.putString("id", list.get(position).getId());
                bundle.putString("name", list.get(position).getName());
                bundle.putString("bankcolor", list.get(position).getBankcolor());
                bundle.putString("bankname", list.get(position).getBankname());
                bundle.putString("cardno", list.get(position).getCardno());
                //将包裹赋给意图
                intent.putExtras(bundle);
                //设置返回结果并关闭页面
                getActivity().setResult(1, intent);
                getActivity().finish();
            }

            @Override
            public void onSCClick(View view, int position) {
                // Saved for the confirm click and for stringCallbackS, which removes this index
                // from list.
                positions = position;
                id=list.get(position).getId();
                showDeleteDialog();
            }
        });
    }

    /**
     * Handles the unbind reply; a network failure only shows a toast and leaves the list
     * unchanged.
     */
    public StringCallback stringCallbackS = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(getActivity(), "解绑失败，请检查网络", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject json = new JSONObject(response);
                // The server wraps its payload: the outer object's "response" field holds Base64
                // text, and the decoded bytes form another JSON object with code, message and, for
                // lists, data.
                Object responses = json.get("response");
                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(m));
                Log.i("dfj", new String(m));
                if (js.getString("code").equals("1")) {
                    // Removes the row at the index saved in onSCClick and animates only that item
                    // instead of redrawing the whole list.
                    list.remove(positions);
                    administrationAdapter.notifyItemRemoved(positions);
                } else {
                    // Any code other than "1" shows the server's message and keeps the row.
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                // A parse failure is only printed; the user sees no message.
                e.printStackTrace();
            }
        }
    };


    /**
     * Handles the card-list reply requested from initData and onAddCardEvent.
     */
    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(getActivity(), "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject json = new JSONObject(response);
                Object responses = json.get("response");
                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(m));
                Log.i("log", new String(m));
                if (js.getString("code").equals("1")) {
                    // Cleared first so a reload, such as after AddCardEvent, replaces the cards
                    // rather than appending duplicates.
                    list.clear();
                    JSONArray jsonArray = js.getJSONArray("data");
                    for (int i1 = 0; i1 < jsonArray.length(); i1++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i1);
                        // Each card starts with its flag set to false.
                        my = builder
                                .id(jsonObject.getString("id"))
                                .name(jsonObject.getString("name"))
                                .bankname(jsonObject.getString("bankname"))
                                .cardno(jsonObject.getString("cardno"))
                                .isIf(false)
                                .build();
                        list.add(my);
                    }
                    administrationAdapter.notifyDataSetChanged();
                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the Bus.getOn(this) call in onCreateView.
        Bus.getOff(this);
    }
}
