/*
 * Stand-in for the Android device and the Unity engine: starts the SDK server stand-in, then runs
 * the app under Robolectric from its launcher activity, plays the game side's first call on the
 * channel agent and prints what the Unity side received.
 */
package com.rensarix.host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.nirvana.channel.ChannelAgent;
import com.nirvana.unity.NirvanaPlayerActivity;
import com.ralsatec.SdkSplashActivity;
import com.ralsatec.server.SdkServerStub;
import com.rensarix.game.GameSdkSplashActivity;

import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DeviceHost {
    private static final long INIT_WAIT_MS = 10_000;

    public static void main(String[] args) throws Exception {
        SdkServerStub server = SdkServerStub.start(18090, Paths.get("stubs/sdk-server-data.json"));
        Result result;
        try {
            result = new JUnitCore().run(DeviceHost.class);
        } finally {
            server.stop();
        }
        result.getFailures().forEach(failure -> System.out.println("The app did not start: " + failure.getTrace()));
        // Robolectric's main looper thread never ends by itself.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws InterruptedException {
        GameSdkSplashActivity splash = Robolectric.buildActivity(GameSdkSplashActivity.class).setup().get();
        System.out.println("Splash shown: " + splash.getLocalClassName());
        // Advances Robolectric's simulated clock instead of waiting in real time, so the splash's
        // delayed tasks run at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SdkSplashActivity.SPLASH_MS));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash finished: " + splash.isFinishing() + ", next: " + next.getComponent().getClassName());

        NirvanaPlayerActivity player = Robolectric.buildActivity(NirvanaPlayerActivity.class, next).setup().get();
        ChannelAgent agent = player.getChannelAgent();
        System.out.println("Channel agent: " + agent.getClass().getName());
        long end = System.currentTimeMillis() + INIT_WAIT_MS;
        // Unlike on a device, Robolectric's main looper runs posted tasks only when idled, so this
        // loop idles it until the tag logs or the wait ends.
        while (ShadowLog.getLogsForTag("==========").isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ShadowLog.getLogsForTag("==========").forEach(log -> System.out.println("SDK: " + log.msg));
        agent.initialize();
        ShadowLog.getLogsForTag(ChannelAgent.UNITY_TAG).forEach(log -> System.out.println("Unity received: " + log.msg));
    }
}
