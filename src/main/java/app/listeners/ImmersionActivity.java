package app.listeners;

import android.os.Bundle;

import app.widget.WidgetUtils;

import compat.BaseCompatActivity;

import java.util.Objects;

/**
 * Activity base that sets up the immersion bar as soon as the activity is created.
 */
public class ImmersionActivity extends BaseCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Configures the bar after super.onCreate so the window already exists; the 0.2F values
        // are applied both through j(...) and directly on the params before e() commits them.
        com.gyf.immersionbar.g_2 immersionBar = com.gyf.immersionbar.g_2.l(this);
        WidgetUtils.checkNotNullMessage(immersionBar, "this");
        Objects.requireNonNull(immersionBar.n);
        immersionBar.j(true, 0.2F);
        com.gyf.immersionbar.b_2 barParams = immersionBar.n;
        barParams.h=true;
        barParams.j=0.2F;
        barParams.i=true;
        barParams.k=0.2F;
        immersionBar.e();
    }
}
