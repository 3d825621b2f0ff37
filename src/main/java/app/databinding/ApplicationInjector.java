package app.databinding;

import com.jalvorix.ps.MyApplication;

/**
 * A component that is aware of the application
 * injection methods.
 */

public interface ApplicationInjector {
	/**
	 * Inject this application.
	 */
	void injectApplication(MyApplication myApplication);

}
