/*
 * Checks the chapters' offline handling against Robolectric's connectivity shadow. A chapter
 * started with no active network shows a dialog: back dismisses it, and the positive button
 * finishes the chapter. Every chapter's public isConnected(Context) follows the active network
 * alone. The two network helpers build NetworkInfo values and install them as the active, Wi-Fi
 * and mobile networks.
 */
package com.veltetro.answer.grade7.biology.chapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.veltetro.answer.grade7.biology.Device;
import com.veltetro.answer.grade7.biology.MainActivity;
import com.veltetro.answer.grade7.biology.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class OfflineDialogTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Device.keepImagesLocal(context);
    }

    @Test
    public void offlineAChapterShowsTheDialogAndOkClosesIt() {
        MainActivity main = Device.launch();
        // Going offline after launch but before the tap means only the chapter starts with no
        // network.
        Device.setOffline(context);
        Activity chapter = Device.open(main, 5);

        // The latest dialog is the one the chapter just showed. Its title is compared with a fixed
        // literal and its message with R.string.text.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("\u179f\u17bc\u1798\u1798\u17c1\u178f\u17d2\u178f\u17b6\u1787\u17bd\u1799\u1794\u17be\u1780 \u17a2\u17ca\u17b8\u1793\u1792\u17ba\u178e\u17b7\u178f",
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(context.getString(R.string.text),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // Back dismisses the dialog without finishing the chapter, and idle runs the posted
        // dismissal before the checks.
        dialog.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(chapter.isFinishing());

        // The first dialog is gone, so a fresh one from buildDialog is shown to test the button.
        // Position 5 opens Chapter5, which makes the cast hold.
        AlertDialog again = ((Chapter5) chapter).buildDialog(chapter).show();
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle delivers the click's posted work. After that, the positive button has put the
        // chapter into finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(chapter.isFinishing());
    }

    private static NetworkInfo network(int type, boolean connected) {
        // The state and the detailed state both follow the flag. The subtype is 0, and the network
        // is marked available either way.
        return ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    /** Sets the active network, Wi-Fi and mobile data (null: none), as each chapter's isConnected sees them. */
    private void network(NetworkInfo active, NetworkInfo wifi, NetworkInfo mobile) {
        // This is the shadow of the application's ConnectivityManager. Each chapter's isConnected,
        // called below with the same context, reads these values back.
        ShadowConnectivityManager connectivity = Shadow.extract(context.getSystemService(Context.CONNECTIVITY_SERVICE));
        connectivity.setActiveNetworkInfo(active);
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
    }

    @Test
    public void everyChapterIsConnectedThroughAnyConnectedActiveNetwork() throws Exception {
        MainActivity main = Device.launch();
        NetworkInfo wifi = network(ConnectivityManager.TYPE_WIFI, true);
        NetworkInfo mobile = network(ConnectivityManager.TYPE_MOBILE, true);
        // 21 is the start screen's row count. Each chapter is opened, and its method is then found
        // by reflection, so getMethod needs it to be public and to take exactly one Context.
        for (int position = 0; position < 21; position++) {
            Activity chapter = Device.open(main, position);
            Method isConnected = chapter.getClass().getMethod("isConnected", Context.class);
            String name = chapter.getClass().getSimpleName();

            // Network state is set after opening and before each call, so each case sees only its
            // own setup.
            network(null, wifi, mobile);
            // With no active network the result is false, even though Wi-Fi and mobile are both
            // connected.
            assertFalse(name + ": no active network", (Boolean) isConnected.invoke(chapter, context));
            network(network(ConnectivityManager.TYPE_WIFI, false), network(ConnectivityManager.TYPE_WIFI, false), mobile);
            // A disconnected active network gives false, even though mobile data is connected.
            assertFalse(name + ": active network not connected", (Boolean) isConnected.invoke(chapter, context));
            network(network(ConnectivityManager.TYPE_ETHERNET, true), network(ConnectivityManager.TYPE_WIFI, false), null);
            // Connected Ethernet gives true with Wi-Fi down and no mobile entry, so the check
            // reads the active network and not the Wi-Fi or mobile slots.
            assertTrue(name + ": ethernet, neither Wi-Fi nor mobile data", (Boolean) isConnected.invoke(chapter, context));
            network(wifi, wifi, null);
            assertTrue(name + ": Wi-Fi", (Boolean) isConnected.invoke(chapter, context));
            network(mobile, null, mobile);
            assertTrue(name + ": mobile data", (Boolean) isConnected.invoke(chapter, context));
        }
    }
}
