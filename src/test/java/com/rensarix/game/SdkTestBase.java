/*
 * Gives every test a fresh stub SDK server, loaded from stubs/sdk-server-data.json on port 18090,
 * and SDK singletons set back by resetSdk. It also provides helpers that start the Unity player,
 * wait on conditions while running the main looper, and open started activities. setUp resets the
 * SDK before starting the server, and stopServer frees the port after each test so the next test
 * can bind it. Tests that change server flags call resetSdk and start the game again themselves.
 */
package com.rensarix.game;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.nirvana.channel.ChannelAgent;
import com.nirvana.unity.NirvanaPlayerActivity;
import com.ralsatec.RalsaTec;
import com.ralsatec.global.business.BusinessManager;
import com.ralsatec.global.global.Global;
import com.ralsatec.global.global.InitState;
import com.ralsatec.global.status.LoginStatus;
import com.ralsatec.global.status.StatusManager;
import com.ralsatec.global.utils.AgreementUtil;
import com.ralsatec.global.utils.LoginTimer;
import com.ralsatec.server.SdkServerStub;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Runs each test against a fresh SDK server stand-in and SDK state, as after a new install.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
    /**
     * The stub keeps accounts, tokens and flags in memory only, so each test's new server starts
     * from the data file again.
     */
    protected SdkServerStub server;

    @Before
    public void setUp() throws Exception {
        resetSdk();
        startServer();
    }

    protected void startServer() throws Exception {
        // Every test reuses port 18090, so the previous test's server must already be stopped,
        // which stopServer does.
        server = SdkServerStub.start(18090, Paths.get("stubs/sdk-server-data.json"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The SDK's singletons outlive a test; this puts them back as at a new process start.
     */
    protected static void resetSdk() throws Exception {
        InitState.reset();
        StatusManager.getInstance().clearStatus(LoginStatus.START_LOGIN);
        StatusManager.getInstance().clearStatus(LoginStatus.PRE_TOKEN);
        LoginTimer.reset(LoginTimer.Action.LOGIN);
        AgreementUtil.setProcessing(null, false);
        BusinessManager.getInstance().setBuryPointEnabled(false);
        Global global = Global.getInstance();
        global.setLoginResult(null);
        global.setPreToken(false);
        global.setOnLoginListener(null);
        global.setRoleInfoResult(null);
        // The field is private, so it is cleared by reflection.
        Field user = RalsaTec.class.getDeclaredField("currentUser");
        user.setAccessible(true);
        user.set(RalsaTec.getInstance(), null);
    }

    /**
     * Runs the main looper until the condition holds; the SDK's requests run on other threads.
     */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Ten-second limit. Each pass runs the main looper's queued tasks, checks the condition,
        // then sleeps 20 ms so the SDK's worker threads can post their replies.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        // One last check after the deadline, so a condition met during the final sleep still
        // passes.
        assertTrue("timed out", condition.getAsBoolean());
    }

    protected static NirvanaPlayerActivity startPlayer() {
        return Robolectric.buildActivity(NirvanaPlayerActivity.class).setup().get();
    }

    /**
     * Starts the player and waits until init is through.
     */
    protected static ChannelAgent startGame() throws InterruptedException {
        ChannelAgent agent = startPlayer().getChannelAgent();
        // Init counts as done only when it is ready and no PRE_TOKEN status remains.
        waitFor(() -> InitState.isReady() && !StatusManager.getInstance().hasStatus(LoginStatus.PRE_TOKEN));
        return agent;
    }

    /**
     * Creates the activity that the given one started last.
     */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T nextActivity(Activity from) throws ClassNotFoundException {
        // Takes and removes the next started intent. An activity must have been started, or the
        // intent is null and the next line fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() runs the activity through create, start and resume, so its dialogs exist when
        // the caller looks for them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static List<String> unityEvents() {
        return ShadowLog.getLogsForTag(ChannelAgent.UNITY_TAG).stream().map(log -> log.msg).collect(Collectors.toList());
    }
}
