package unnamed;

import java.util.Map;

/** The same Alipay result under the name KeChengInfoActivity uses. */
public class PayResult2 extends PayResult {

    public PayResult2(Map<String, String> rawResult) {
        super(rawResult);
    }
}
