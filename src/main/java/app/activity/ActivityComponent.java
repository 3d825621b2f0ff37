/*
 * Declares the injection entry point that fills a MainActivity's dependencies.
 */
package app.activity;

import com.jalvorix.ps.presentation.MainActivity;

public interface ActivityComponent {
    void inject(MainActivity mainActivity);
}
