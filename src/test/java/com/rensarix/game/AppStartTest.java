/*
 * Checks start-up. The splash shows its logo and then hands over to the player activity after its
 * delay. The player initialises the SDK and reports that to the game. When the config fetch fails,
 * the next login runs it again.
 */
package com.rensarix.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.nirvana.channel.ChannelAgent;
import com.nirvana.unity.NirvanaPlayerActivity;
import com.ralsatec.RalsaTec;
import com.ralsatec.SdkSplashActivity;
import com.ralsatec.global.R;
import com.ralsatec.global.global.InitState;
import com.ralsatec.listener.IInitListener;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class AppStartTest extends SdkTestBase {

    @Test
    public void splashShowsItsLogoThenStartsTheUnityPlayer() {
        GameSdkSplashActivity splash = Robolectric.buildActivity(GameSdkSplashActivity.class).setup().get();
        assertNotNull(splash.findViewById(R.id.hg_sdk_splash_logo));
        assertFalse(splash.isFinishing());

        // Advancing the main looper by SPLASH_MS fires the delayed start of NirvanaPlayerActivity
        // and finishes the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SdkSplashActivity.SPLASH_MS));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(NirvanaPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void playerInitsTheSdkFromAssetsAndServerConfig() throws Exception {
        ChannelAgent agent = startGame();
        assertTrue(agent instanceof MainAgent);
        // Init logs under this tag, and the first entry must be the success message.
        waitFor(() -> !ShadowLog.getLogsForTag("==========").isEmpty());
        assertEquals("init success", ShadowLog.getLogsForTag("==========").get(0).msg);

        agent.initialize();
        // Once init has succeeded, initialize answers the game with InitializedEvent true.
        assertTrue(unityEvents().contains("InitializedEvent true"));
    }

    @Test
    public void initFailsWithServerDownAndLoginRetriesTheConfig() throws Exception {
        server.stop();
        // With the server down, init fails: the Start step is done, Config is not, and the message
        // names the refused connection.
        NirvanaPlayerActivity player = startPlayer();
        String[] failure = new String[1];
        RalsaTec.getInstance().setInitListener(new IInitListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed(String message) {
                failure[0] = message;
            }
        });
        RalsaTec.getInstance().init(player);
        waitFor(() -> failure[0] != null);
        assertTrue(failure[0], failure[0].contains("Connection refused"));
        assertTrue(InitState.isStepDone(InitState.InitStep.Start));
        assertFalse(InitState.isStepDone(InitState.InitStep.Config));

        // Once the server is back, a login call runs the config step again until InitState reports
        // ready.
        startServer();
        player.getChannelAgent().login("");
        waitFor(InitState::isReady);
    }
}
