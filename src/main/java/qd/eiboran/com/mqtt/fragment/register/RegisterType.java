/*
 * Runs a registration screen. When the view is created it asks the server for the user types, the
 * agreement text and whether the invitation code field should show; the user then picks a type,
 * products and a region, and submits the form. Every server reply has the same shape: a JSON
 * object whose "response" string is Base64 that decodes to a second JSON object with "code",
 * "data" and sometimes "message". Product and region picks arrive as broadcasts handled by
 * SystemMessageReceiver, which fills list1 and area. The register click reads these fields and the
 * form fields, then passes them to SYJApi.getIndex; a successful reply closes the host activity.
 */
package qd.eiboran.com.mqtt.fragment.register;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import qd.eiboran.com.mqtt.R;
import qd.eiboran.com.mqtt.activity.page.consultation.ConsultationActivity;
import qd.eiboran.com.mqtt.api.SYJApi;
import qd.eiboran.com.mqtt.base.BaseFragment;
import qd.eiboran.com.mqtt.bean.register.Register;
import qd.eiboran.com.mqtt.databinding.FragmentRegisterBinding;
import qd.eiboran.com.mqtt.util.MyMD5;
import qd.eiboran.com.mqtt.util.UIHelper;
import qd.eiboran.com.mqtt.widget.AgreementDialog;
import qd.eiboran.com.mqtt.widget.LoadingDialog;
import qd.eiboran.com.mqtt.widget.RegisterDialog;

/**
 * Registration form fragment. It registers SystemMessageReceiver in initData and unregisters it in
 * onDestroy, so those two calls must stay paired.
 */
public class RegisterType extends BaseFragment {

    /**
     * Assigned in onCreateView before initData runs. Every callback, receiver and click handler
     * here reaches the views through it.
     */
    private FragmentRegisterBinding binding;
    /**
     * User types from getAllUserType, kept in server order. Indexes 0 to 3 back the four type
     * buttons, so a button does nothing until the list holds enough entries.
     */
    private List<Register> list = new ArrayList<>();
    /**
     * Products picked so far, filled by broadcasts whose "if" extra is "10". Each entry's id is
     * overwritten with its chip's position so that a tapped chip can be matched back to its entry.
     */
    private List<Register> list1 = new ArrayList<>();
    /**
     * One builder is shared by every Register built here, and each build call sets only the fields
     * named in that call.
     */
    private Register.Builder builder = new Register.Builder();
    /**
     * Server id of the chosen user type, as text. It stays empty until a type button is pressed,
     * and the register click will not submit while it is empty. The values "2" and "3" also decide
     * how many products may be picked.
     */
    private String type = "";
    /**
     * Agreement text from getReadme. The agreement dialog shows whatever this holds when it opens,
     * which is empty if the reply has not arrived yet.
     */
    private String content = "";
    private TimeCount time;
    private AgreementDialog agreementDialog;
    private RegisterDialog registerDialog;
    private TextView tv_user_name;
    private ImageView iv_return;
    private TextView tv_content;
    private LinearLayout linearLayout;
    private String ids;
    /**
     * Duplicate flag for incoming products. "100" means the ids are not yet in list1 and "200"
     * means they are; the flag is set back to "100" after each product broadcast.
     */
    private String MyIf = "100";
    /**
     * Region value sent on registration. It is copied from cityId when a region broadcast arrives.
     */
    private String area = "";
    private String provinceId = "";
    private String cityId = "";
    private String[] UIds;
    /**
     * ids of the single chosen product, used for types other than "3". Only choosing the personal
     * type clears it.
     */
    private String Uid = "";
    private LayoutInflater inflater;
    private View view;
    private Register register;
    private ImageView iv_image;
    private TextView tv_name;
    /**
     * Created and registered in initData, and unregistered in onDestroy.
     */
    SystemMessageReceiver receiver;
    /**
     * Handles the user type reply. When "data" is an array, its entries fill list and the first
     * four name the type buttons.
     */
    public StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(String response, int id) {

            try {
                // The outer reply carries the real payload as a Base64 string under "response".
                // Decoding it with Base64.DEFAULT and parsing the bytes as text gives the inner
                // object tested below; every callback in this class repeats the same unwrapping.
                JSONObject jsonObject = new JSONObject(response);
                Object responses = jsonObject.get("response");
                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(m));
                Log.i("register", new String(m));
                if (js.getString("code").equals("1")) {
                    // "data" is compared with an empty string because the server sends "" instead
                    // of an array when there is nothing to list.
                    if (!js.get("data").equals("")) {
                        JSONArray jsonArray = js.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            // The id stored here is the server's type id, which a type button
                            // later copies into type as text.
                            register = builder.id(object.getInt("id"))
                                    .name(object.getString("name"))
                                    .build();
                            list.add(register);
                        }
                        // The first four entries label the four buttons in order, so the reply is
                        // expected to hold at least four entries.
                        binding.tvGR.setText(list.get(0).getName());
                        binding.tvGC.setText(list.get(1).getName());
                        binding.tvJXS.setText(list.get(2).getName());
                        binding.tvWL.setText(list.get(3).getName());
                    }
                }

            } catch (JSONException e) {
                // Parse failures are only printed. The buttons keep their layout text and list
                // keeps whatever was added before the failure.
                e.printStackTrace();
            }

        }
    };

    /**
     * Removes the receiver registered in initData. Without this call the activity would keep
     * delivering broadcasts to a receiver whose fragment is already destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(receiver);
    }

    /**
     * Inflates the data binding first because initData reads binding fields immediately. As a
     * result, initData runs again on every view creation.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register, container, false);
        initData();
        return binding.getRoot();
    }

    /**
     * Starts three independent requests whose replies arrive later: invitation code visibility,
     * user types and agreement text. A click that needs their results before they arrive finds
     * list or content still empty. It then registers the broadcast receiver, routes the clickable
     * views to onClick and creates the countdown. Finally, it sets HTML hints so each required
     * field shows grey text followed by a red asterisk; the optional invitation code hint has an
     * empty red part.
     */
    @Override
    public void initData() {
        super.initData();

        SYJApi.getIsShowShare(stringCallbackShare);

        // Only broadcasts sent with exactly this action string reach SystemMessageReceiver.
        IntentFilter intentFilter = new IntentFilter("ACTION_SYSTEM_MESSAGE_CONSULTATION");
        receiver = new SystemMessageReceiver();
        getActivity().registerReceiver(receiver, intentFilter);

        SYJApi.getAllUserType(stringCallback);
        SYJApi.getReadme(stringCallbackIf);

        // Each of these views is handled by onClick below, which switches on the view id.
        binding.tvSend.setOnClickListener(this);
        binding.tvAgreement.setOnClickListener(this);
        binding.tvRegister.setOnClickListener(this);
        binding.tvGR.setOnClickListener(this);
        binding.tvGC.setOnClickListener(this);
        binding.tvJXS.setOnClickListener(this);
        binding.tvWL.setOnClickListener(this);
        binding.ivXL.setOnClickListener(this);
        binding.tvIf.setOnClickListener(this);
        binding.tvArea.setOnClickListener(this);

        //验证码倒计时
        time = new TimeCount(60000, 1000);
        // The header title and back arrow sit inside the included icon layout, so they are looked
        // up from binding.icon rather than taken from the binding directly.
        tv_user_name = binding.icon.findViewById(R.id.tv_user_name);
        iv_return = binding.icon.findViewById(R.id.iv_return);
        tv_user_name.setText("注册");
        iv_return.setOnClickListener(this);

        //实例手机号
        binding.etNumber.setHint(Html.fromHtml("<font color='#DDDDDD'>中国 +86</font><font color='#ff0101'> *</font>"));
        //实例验证码
        binding.etMessage.setHint(Html.fromHtml("<font color='#DDDDDD'>短信验证码</font><font color='#ff0101'> *</font>"));
        //实例昵称
        binding.etName.setHint(Html.fromHtml("<font color='#DDDDDD'>昵称</font><font color='#ff0101'> *</font>"));
        //实例密码
        binding.etPassword.setHint(Html.fromHtml("<font color='#DDDDDD'>登录密码</font><font color='#ff0101'> *</font>"));
        //实例地域
        binding.tvArea.setHint(Html.fromHtml("<font color='#DDDDDD'>选择地域</font><font color='#ff0101'> *</font>"));
        //实例用户类型
        binding.tvNames.setHint(Html.fromHtml("<font color='#DDDDDD'>请选择用户类型</font><font color='#ff0101'> *</font>"));
        //实例邀请码
        binding.etInvitationCode.setHint(Html.fromHtml("<font color='#DDDDDD'>邀请码（选填）</font><font color='#ff0101'></font>"));
    }

    /**
     * Dispatches on the clicked view's id. super.onClick runs first so that BaseFragment can
     * handle the click too.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_return:
                getActivity().finish();
                break;
            //发送验证码
            case R.id.tv_send:
                // The number is only checked for emptiness and is sent exactly as typed.
                String phone = binding.etNumber.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(getContext(), "手机号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The loading dialog is dismissed in both onError and onResponse, so it closes
                // whether the request succeeds or fails.
                LoadingDialog.showProgressDialog(getContext(),"短信发送中");
                SYJApi.sendSms(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getContext(), "短信发送失败", Toast.LENGTH_SHORT).show();
                        LoadingDialog.dismissProgressDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LoadingDialog.dismissProgressDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String str = jsonObject.getString("response");
                            byte[] bytes = Base64.decode(str, Base64.DEFAULT);
                            JSONObject jsonObject1 = new JSONObject(new String(bytes));
                            // Code "1" means the SMS went out. The send button is then disabled
                            // and a 60 second timer relabels it every second; for example, 59 999
                            // ms left divided by 1000 shows 59, and at the end the label is
                            // restored and the button re-enabled. Any other code shows the
                            // server's message and leaves the button usable.
                            if (jsonObject1.getString("code").equals("1")) {
                                binding.tvSend.setEnabled(false);
                                new CountDownTimer(60000, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        binding.tvSend.setText(millisUntilFinished / 1000 + "秒后重发");
                                    }

                                    @Override
                                    public void onFinish() {
                                        binding.tvSend.setText("获取验证码");
                                        binding.tvSend.setEnabled(true);
                                    }
                                }.start();
                            } else {
                                Toast.makeText(getContext(), jsonObject1.getString("message"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, "1", phone);
                break;
            //选择地域
            case R.id.tv_area:
                // Opens ConsultationActivity in address mode through the
                // BUNDLE_KEY_DISPLAY_MY_CONSULTATION extra. The chosen region does not come back
                // as an activity result; it arrives as a broadcast with "if" set to "20".
                Intent intent0 = new Intent(getActivity(), ConsultationActivity.class);
                Bundle bundle0 = new Bundle();
                bundle0.putInt("BUNDLE_KEY_DISPLAY_MY_CONSULTATION", ConsultationActivity.DISPLAY_ADDRESS);
                intent0.putExtras(bundle0);
                startActivity(intent0);
                break;
            //展开用户类型
            case R.id.iv_x_l:
                // Shows llXL, the panel holding the four type buttons. Each type button hides it
                // again.
                binding.llXL.setVisibility(View.VISIBLE);
                break;
            //点击if
            case R.id.tv_if:
                // The product picker opens only while the count is below the limit: type "2"
                // allows it when no product has been picked, and type "3" when fewer than three
                // have. For example, type "3" with two products opens it, but with three it does
                // not. Any other type ignores the click.
                if (type.equals("2")) {
                    if (list1.size() == 0) {
                        UIHelper.showIfProductFragment(getContext());
                    }
                } else if (type.equals("3")) {
                    if (list1.size() < 3) {
                        UIHelper.showIfProductFragment(getContext());
                    }
                }

                break;
            case R.id.tv_agreement:
                // The dialog text comes from content, loaded by stringCallbackIf. The window is
                // placed at the bottom and stretched to full width and height, and both iv_g_b and
                // tv_c dismiss it.
                agreementDialog = new AgreementDialog(getContext(), R.style.AudioDialog);
                agreementDialog.show();
                tv_content = agreementDialog.findViewById(R.id.tv_content);
                tv_content.setText(content);
                Window window = agreementDialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                View decor = window.getDecorView();
                // These padding values are raw pixels, so the visible margin varies with screen
                // density.
                decor.setPadding(15, 71, 15, 16);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
                agreementDialog.findViewById(R.id.iv_g_b).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        agreementDialog.dismiss();
                    }
                });
                agreementDialog.findViewById(R.id.tv_c).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        agreementDialog.dismiss();
                    }
                });

                break;
            //注册
            case R.id.tv_register:

                // A user type must be chosen first. Otherwise a RegisterDialog shows the message,
                // and its tv_q_d button closes the dialog.
                if (type.equals("")) {
                    registerDialog = new RegisterDialog(getActivity());
                    registerDialog.show();
                    tv_content = registerDialog.findViewById(R.id.tv_content);
                    tv_content.setText("请选择用户类型");
                    registerDialog.findViewById(R.id.tv_q_d).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            registerDialog.dismiss();
                        }
                    });
                } else {
                    String names = binding.tvNames.getText().toString();
                    // Required fields are checked in this order: phone, SMS code, nickname,
                    // password, region. The first empty one shows its own message in a
                    // RegisterDialog and nothing is sent. The invitation code is not checked, and
                    // the region text is filled only by a region broadcast.
                    if (!binding.etNumber.getText().toString().equals("")) {
                        if (!binding.etMessage.getText().toString().equals("")) {
                            if (!binding.etName.getText().toString().equals("")) {
                                if (!binding.etPassword.getText().toString().equals("")) {
                                    if (!binding.tvArea.getText().toString().equals("")) {
                                        // Type "3" needs at least one product, and all of the
                                        // product ids are sent together.
                                        if (type.equals("3")) {
                                            if (list1.size() != 0) {
                                                UIds = new String[list1.size()];
                                                for (int i = 0; i < list1.size(); i++) {
                                                    UIds[i] = list1.get(i).getIds();
                                                }
                                                // Joins the product ids with commas and no comma
                                                // after the last one; for example, ids "5", "8" and
                                                // "12" become "5,8,12".
                                                StringBuffer sb = new StringBuffer();
                                                for (int i = 0; i < list1.size(); i++) {
                                                    sb.append(list1.get(i).getIds());
                                                    if (i != list1.size() - 1) {
                                                        sb.append(",");
                                                    }
                                                }


                                                // Argument order: phone, SMS code, nickname,
                                                // invitation code, the password after MyMD5.md5Str,
                                                // type, product id string and area. The reply is
                                                // handled by stringCallbackRegister.
                                                SYJApi.getIndex(stringCallbackRegister, binding.etNumber.getText().toString(), binding.etMessage.getText().toString(),
                                                        binding.etName.getText().toString(), binding.etInvitationCode.getText().toString(),
                                                        MyMD5.md5Str(binding.etPassword.getText().toString()), type, sb.toString(),area);
                                            } else {
                                                registerDialog = new RegisterDialog(getActivity());
                                                registerDialog.show();
                                                tv_content = registerDialog.findViewById(R.id.tv_content);
                                                tv_content.setText("产品类型不能为空");
                                                registerDialog.findViewById(R.id.tv_q_d).setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        registerDialog.dismiss();
                                                    }
                                                });
                                            }

                                        } else {
                                            // For other types at most one product id is sent. When
                                            // list1 holds exactly one entry, Uid takes its ids;
                                            // otherwise Uid keeps its earlier value, which is
                                            // empty after the personal type was chosen.
                                            if(list1.size()==1){
                                                Uid=list1.get(0).getIds();
                                                Log.i("111",Uid);
                                            }
                                            SYJApi.getIndex(stringCallbackRegister, binding.etNumber.getText().toString(), binding.etMessage.getText().toString(),
                                                    binding.etName.getText().toString(), binding.etInvitationCode.getText().toString(),
                                                    MyMD5.md5Str(binding.etPassword.getText().toString()), type, Uid,area);
                                        }
                                    } else {
                                        registerDialog = new RegisterDialog(getActivity());
                                        registerDialog.show();
                                        tv_content = registerDialog.findViewById(R.id.tv_content);
                                        tv_content.setText("地域不能为空");
                                        registerDialog.findViewById(R.id.tv_q_d).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                registerDialog.dismiss();
                                            }
                                        });
                                    }
                                } else {
                                    registerDialog = new RegisterDialog(getActivity());
                                    registerDialog.show();
                                    tv_content = registerDialog.findViewById(R.id.tv_content);
                                    tv_content.setText("密码不能为空");
                                    registerDialog.findViewById(R.id.tv_q_d).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            registerDialog.dismiss();
                                        }
                                    });
                                }
                            } else {
                                registerDialog = new RegisterDialog(getActivity());
                                registerDialog.show();
                                tv_content = registerDialog.findViewById(R.id.tv_content);
                                tv_content.setText("用户名不能为空");
                                registerDialog.findViewById(R.id.tv_q_d).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        registerDialog.dismiss();
                                    }
                                });
                            }
                        } else {
                            registerDialog = new RegisterDialog(getActivity());
                            registerDialog.show();
                            tv_content = registerDialog.findViewById(R.id.tv_content);
                            tv_content.setText("验证码不能为空");
                            registerDialog.findViewById(R.id.tv_q_d).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    registerDialog.dismiss();
                                }
                            });
                        }
                    } else {
                        registerDialog = new RegisterDialog(getActivity());
                        registerDialog.show();
                        tv_content = registerDialog.findViewById(R.id.tv_content);
                        tv_content.setText("手机号不能为空");
                        registerDialog.findViewById(R.id.tv_q_d).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                registerDialog.dismiss();
                            }
                        });
                    }
                }
                break;

            //个人
            case R.id.tv_g_r:
                // Guards against pressing a type button before stringCallback has filled list. The
                // other three buttons use the same check, needing more than 1, 2 and 3 entries
                // respectively.
                if (list.isEmpty()) {
                    break;
                }
                // The selected button gets the head background and white text, and the other three
                // get a white background with color_hint text.
                binding.tvGR.setBackgroundColor(getResources().getColor(R.color.head));
                binding.tvGR.setTextColor(getResources().getColor(R.color.white));

                binding.tvGC.setBackgroundColor(getResources().getColor(R.color.white));
                binding.tvGC.setTextColor(getResources().getColor(R.color.color_hint));

                binding.tvJXS.setBackgroundColor(getResources().getColor(R.color.white));
                binding.tvJXS.setTextColor(getResources().getColor(R.color.color_hint));

                binding.tvWL.setBackgroundColor(getResources().getColor(R.color.white));
                binding.tvWL.setTextColor(getResources().getColor(R.color.color_hint));

                binding.tvNames.setText(list.get(0).getName());
                binding.llXL.setVisibility(View.GONE);
                // The personal type takes no products. The picker and chip area are hidden, and
                // list1, the chips and Uid are all cleared.
                binding.tvIf.setVisibility(View.GONE);

                binding.wwv.setVisibility(View.GONE);
                // type holds the server id of the list entry, not the button's position.
                type = String.valueOf(list.get(0).getId());
                list1.clear();
                binding.wwv.removeAllViews();
                Uid = "";
                binding.tsTv.setText("个人：个人用户、终端买家或其它");
                binding.tsTv.setVisibility(View.VISIBLE);
                break;
            //工厂
            case R.id.tv_g_c:
                if (list.size() < 2) {
                    break;
                }
                binding.tvGR.setBackgroundColor(getResources().getColor(R.color.white));
                binding.tvGR.setTextColor(getResources().getColor(R.color.color_hint));

                binding.tvGC.setBackgroundColor(getResources().getColor(R.color.head));
                binding.tvGC.setTextColor(getResources().getColor(R.color.white));

                binding.tvJXS.setBackgroundColor(getResources().getColor(R.color.white));
                binding.tvJXS.setTextColor(getResources().getColor(R.color.color_hint));

                binding.tvWL.setBackgroundColor(getResources().getColor(R.color.white));
                binding.tvWL.setTextColor(getResources().getColor(R.color.color_hint));

                binding.tvNames.setText(list.get(1).getName());
                binding.llXL.setVisibility(View.GONE);
                // The factory and dealer buttons both show tvIf so products can be picked.
                // Switching between them clears list1 and the chips, so earlier picks never count
                // against the new type's limit.
                binding.tvIf.setVisibility(View.VISIBLE);

                type = String.valueOf(list.get(1).getId());
                list1.clear();
                binding.wwv.removeAllViews();
                binding.tsTv.setText("工厂：只选择一个专业产品销售");
                binding.tsTv.setVisibility(View.VISIBLE);
                break;
            //经销商
            case R.id.tv_j_x_s:
                if (list.size() < 3) {
                    break;
                }
                binding.tvGR.setBackgroundColor(getResources().getColor(R.color.white));
                binding.tvGR.setTextColor(getResources().getColor(R.color.color_hint));

                binding.tvGC.setBackgroundColor(getResources().getColor(R.color.white));
                binding.tvGC.setTextColor(getResources().getColor(R.color.color_hint));

                binding.tvJXS.setBackgroundColor(getResources().getColor(R.color.head));
                binding.tvJXS.setTextColor(getResources().getColor(R.color.white));

                binding.tvWL.setBackgroundColor(getResources().getColor(R.color.white));
                binding.tvWL.setTextColor(getResources().getColor(R.color.color_hint));

                binding.tvNames.setText(list.get(2).getName());
                binding.llXL.setVisibility(View.GONE);
                binding.tvIf.setVisibility(View.VISIBLE);
                type = String.valueOf(list.get(2).getId());
                list1.clear();
                binding.wwv.removeAllViews();
                binding.tsTv.setText("经销商：可选择三个主营产品销售");
                binding.tsTv.setVisibility(View.VISIBLE);
                break;
            //物流
            case R.id.tv_w_l:
                if (list.size() < 4) {
                    break;
                }
                binding.tvGR.setBackgroundColor(getResources().getColor(R.color.white));
                binding.tvGR.setTextColor(getResources().getColor(R.color.color_hint));

                binding.tvGC.setBackgroundColor(getResources().getColor(R.color.white));
                binding.tvGC.setTextColor(getResources().getColor(R.color.color_hint));

                binding.tvJXS.setBackgroundColor(getResources().getColor(R.color.white));
                binding.tvJXS.setTextColor(getResources().getColor(R.color.color_hint));

                binding.tvWL.setBackgroundColor(getResources().getColor(R.color.head));
                binding.tvWL.setTextColor(getResources().getColor(R.color.white));

                binding.tvNames.setText(list.get(3).getName());
                binding.llXL.setVisibility(View.GONE);
                // Logistics hides the product picker and the chip area, as the personal type does.
                binding.tvIf.setVisibility(View.GONE);
                binding.wwv.setVisibility(View.GONE);
                type = String.valueOf(list.get(3).getId());
                binding.tsTv.setText("物流：请在后台添加物流线路");
                binding.tsTv.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * An outer code of "1" means the user is registered. The inner data.code then only changes the
     * message: "0" is plain success, "1" means the referral was accepted, "2" means the referral
     * code was not found, and any other value means it has expired. All four paths close the
     * activity. An outer code of "-1" shows the server's message, and other codes show nothing.
     */
    public StringCallback stringCallbackRegister = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // A failed request only shows a toast. The form stays filled, so the user can submit
            // again.
            Toast.makeText(getContext(), "注册失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                Object responses = jsonObject.get("response");
                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(m));
                Log.i("hhh", new String(m));

                Log.i("register", new String(m));
                if (js.getString("code").equals("1")) {
                    JSONObject object = js.getJSONObject("data");
                    if (object.getString("code").equals("0")) {
                        Toast.makeText(getActivity(), "注册成功", Toast.LENGTH_LONG).show();

                    } else if (object.getString("code").equals("1")) {
                        Toast.makeText(getActivity(), "注册成功，推荐成功", Toast.LENGTH_LONG).show();

                    } else if (object.getString("code").equals("2")) {
                        Toast.makeText(getActivity(), "注册成功,推荐码不存在", Toast.LENGTH_LONG).show();

                    } else {
                        Toast.makeText(getActivity(), "注册成功，推荐码失效", Toast.LENGTH_LONG).show();

                    }
                    // Finishing the host activity also destroys this fragment, which runs
                    // onDestroy and unregisters the receiver.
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
     * Countdown that makes tvSend unclickable while it ticks and restores the label when it
     * finishes. initData creates one instance with a 60 s total and a 1 s interval.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            binding.tvSend.setClickable(false);
            // Integer division drops the remainder; for example, 42 300 ms left shows 42.
            binding.tvSend.setText(millisUntilFinished / 1000 + "秒重发");
        }

        @Override
        public void onFinish() {
            binding.tvSend.setClickable(true);
            binding.tvSend.setText("获取验证码");
        }
    }

    /**
     * Stores the agreement text from data.content into content, where the agreement dialog reads
     * it. A code of "-1" shows the server's message. On failure content stays empty.
     */
    public StringCallback stringCallbackIf = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                Object responses = jsonObject.get("response");
                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(m));
                Log.i("register", new String(m));
                if (js.getString("code").equals("1")) {
                    JSONObject jsonObject1 = js.getJSONObject("data");
                    content = jsonObject1.getString("content");


                } else if (js.getString("code").equals("-1")) {
                    Toast.makeText(getActivity(), js.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Receives picks sent by other screens. An "if" extra of "10" carries a product in "ids" and
     * "name", and "20" carries a region in "cityName", "provinceId" and "cityId". It is registered
     * without a handler, so it runs on the main thread and can touch views directly.
     */
    private class SystemMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getStringExtra("if").equals("10")) {
                ids = intent.getStringExtra("ids");
                String names = intent.getStringExtra("name");
                // Marks duplicates before adding. For example, if list1 holds ids "4" and "9" and
                // a broadcast carries "9", MyIf becomes "200", nothing is added, and MyIf returns
                // to "100" for the next broadcast.
                for (int i = 0; i < list1.size(); i++) {
                    Log.i("111", ids);
                    Log.i("222", list1.get(i).getIds());
                    if (ids.equals(list1.get(i).getIds())) {
                        MyIf = "200";
                    }
                }
                if (MyIf.equals("100")) {
                    // Only name and ids are set on the shared builder. The loop below then
                    // overwrites the id of every entry with its position.
                    register = builder.name(intent.getStringExtra("name"))
                            .ids(ids)
                            .build();
                    list1.add(register);
                } else {
                    MyIf = "100";
                }


                // The chips are rebuilt from scratch after every product broadcast, so view ids
                // and entry ids are renumbered 0 to n-1 together.
                binding.wwv.removeAllViews();
                for (int i = 0; i < list1.size(); i++) {
                    //添加已选产品，点击移除
                    inflater = LayoutInflater.from(getContext());
                    view = inflater.inflate(R.layout.item_word_wrap_view, null);
                    // The view id and the entry id get the same index i, and the click handler
                    // compares these two values to find which entry to drop.
                    view.setId(i);
                    list1.get(i).setId(i);
                    tv_name = view.findViewById(R.id.tv_name);
                    iv_image = view.findViewById(R.id.iv_image);
                    tv_name.setText(list1.get(i).getName());
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping a chip removes both its view and its entry. When no chips
                            // remain the chip area is hidden, and tvIf reappears because the count
                            // is now below the limit.
                            binding.wwv.removeView(v);
                            for (int i = 0; i < list1.size(); i++) {
                                if (v.getId() == list1.get(i).getId()) {
                                    list1.remove(i);
                                }
                            }
                            if (list1.size() == 0) {
                                binding.wwv.setVisibility(View.GONE);
                            }
                            binding.tvIf.setVisibility(View.VISIBLE);
                        }
                    });

                    binding.wwv.addView(view);
                }
                //判断数量
                if (type.equals("2")) {
                    // Hides the picker once the limit is reached: after one product for type "2"
                    // and after three for type "3". This mirrors the check in onClick.
                    if (list1.size() >= 1) {
                        binding.tvIf.setVisibility(View.GONE);
                    }

                } else if (type.equals("3")) {
                    if (list1.size() >= 3) {
                        binding.tvIf.setVisibility(View.GONE);
                    }

                }
                Log.i("nihao", list1.size() + "");
                // The chip area is shown after every product broadcast, including one that was a
                // duplicate.
                binding.wwv.setVisibility(View.VISIBLE);
            } else if (intent.getStringExtra("if").equals("20")) {
                // The city name goes into tvArea, which the register check requires to be
                // non-empty. cityId becomes the area value sent on registration, while provinceId
                // is only stored.
                String cityName = intent.getStringExtra("cityName");
                binding.tvArea.setText(cityName);
                provinceId = intent.getStringExtra("provinceId");
                cityId = intent.getStringExtra("cityId");
                area = cityId;
            }
        }
    }

    /**
     * When the inner data.code is "1", the invitation code field and the viHeng divider are shown;
     * any other value hides both. An outer code other than "1", or a failed request, leaves them
     * as the layout defines them.
     */
    public StringCallback stringCallbackShare = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                Object responses = jsonObject.get("response");
                byte[] m = Base64.decode((String) responses, Base64.DEFAULT);
                JSONObject js = new JSONObject(new String(m));
                if (js.getString("code").equals("1")) {
                    JSONObject jsonObject1 = js.getJSONObject("data");
                    String state = jsonObject1.getString("code");
                    if ("1".equals(state)) {
                        binding.etInvitationCode.setVisibility(View.VISIBLE);
                        binding.viHeng.setVisibility(View.VISIBLE);
                    } else {
                        binding.etInvitationCode.setVisibility(View.GONE);
                        binding.viHeng.setVisibility(View.GONE);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

}
