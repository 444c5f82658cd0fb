package app.listeners;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.BarParams;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Objects;

/**
 * Activity base that sets up the immersion bar as soon as the activity is created.
 */
public class ImmersionActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Configures the bar after super.onCreate so the window already exists; the 0.2F values
        // are applied both through statusBarDarkFont(...) and directly on the params before init()
        // commits them.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        Objects.requireNonNull(immersionBar.getBarParams());
        immersionBar.statusBarDarkFont(true, 0.2F);
        BarParams barParams = immersionBar.getBarParams();
        barParams.autoStatusBarDarkModeEnable=true;
        barParams.autoStatusBarDarkModeAlpha=0.2F;
        barParams.autoNavigationBarDarkModeEnable=true;
        barParams.autoNavigationBarDarkModeAlpha=0.2F;
        immersionBar.init();
    }
}
