package qd.eiboran.com.mqtt.pay;

import java.util.Map;

/**
 * The outcome Alipay hands back: "resultStatus" ("9000" when paid) and "result" (the signed
 * result text).
 */
public class PayResult {
    private final String resultStatus;
    private final String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
