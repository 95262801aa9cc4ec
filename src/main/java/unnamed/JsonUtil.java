package unnamed;

import org.json.JSONObject;

public class JsonUtil {
    /**
     * Returns an empty string when obj lacks the key; obj itself must not be null.
     */
    public static String getStringOrEmpty(String key, final JSONObject obj) throws Exception {
        if(obj.has(key))
        {
            if (key == null)
                return "";
            String k = obj.getString(key);
            return k;
        }else{
            return "";
        }
    }
}
