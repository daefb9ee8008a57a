package qd.eiboran.com.mqtt.bean.event;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Carries the WeChat pay result to PayActivity.
 */
public class PayEvent {
    private BaseResp resp;

    public PayEvent(BaseResp resp) {
        this.resp = resp;
    }

    public BaseResp getResp() {
        return resp;
    }
}
