/*
 * Gives static access to the application Context and uses it to convert sp to whole pixels.
 */
package unnamed;

import android.content.Context;

import com.obvevo.kywl.BaseApplicaton;

public class AppContext {
	
	/**获取 Context
	 */
	public static Context getAppContext(){
		 return BaseApplicaton.getInstance();
	}

	public static int spToPx(float sp) {
		// Adding 0.5 before truncating rounds to the nearest pixel: 11sp at scaledDensity 1.5
		// gives 16.5 + 0.5, so 17.
		return (int) (sp * getAppContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
	}
}
