/*
 * Drives LoginHelper.startLogin and loginWithEmail against the stub server. It collects each login
 * result Intent a listener gets, in arrival order, and checks its state, msg, uid and userType
 * extras. The tests cover the guards that refuse a login before it starts, what each numeric login
 * type opens or returns, and the pages a finished login leads to. Every test first calls
 * startReady, which starts the game and sets agreement acceptance. Each login goes through
 * login(), which resets the login timer so back-to-back calls are not refused as too frequent.
 */
package com.rensarix.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.nirvana.android.ActivityManager;
import com.ralsatec.global.Config;
import com.ralsatec.global.HgActivity;
import com.ralsatec.global.HgOverlayActivity;
import com.ralsatec.global.OnResultListener;
import com.ralsatec.global.R;
import com.ralsatec.global.common.ErrorCode;
import com.ralsatec.global.global.Global;
import com.ralsatec.global.global.InitState;
import com.ralsatec.global.internal.view.dialog.DialogLauncher;
import com.ralsatec.global.status.LoginStatus;
import com.ralsatec.global.status.StatusManager;
import com.ralsatec.global.ui.dialog.AccountCancellatingTipDialog;
import com.ralsatec.global.ui.dialog.BindDialog;
import com.ralsatec.global.ui.dialog.EmailBindDialog;
import com.ralsatec.global.ui.dialog.LoginQuicklyDialog;
import com.ralsatec.global.ui.dialog.ProtocolNewDialog;
import com.ralsatec.global.ui.dialog.manger.BaseDialog;
import com.ralsatec.global.utils.AgreementUtil;
import com.ralsatec.global.utils.LoginHelper;
import com.ralsatec.global.utils.LoginTimer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * LoginHelper's guards, its login types and the ways a login result takes.
 */
public class LoginHelperRulesTest extends SdkTestBase {
    /**
     * Results in the order the SDK delivers them; awaitResult and the get(index) checks below
     * depend on this order.
     */
    private final List<Intent> results = new ArrayList<>();
    private final OnResultListener listener = results::add;
    private Activity game;
    private Config config;

    /**
     * Must run before login(), because it fills game and config, which every login call passes to
     * LoginHelper.
     */
    private void startReady(boolean agreementAccepted) throws Exception {
        startGame();
        game = ActivityManager.getActivity();
        config = Global.getInstance().getConfig();
        AgreementUtil.setAccepted(game, agreementAccepted);
    }

    /**
     * Without the timer reset, a login right after another is refused with LOGIN_TOO_OFTEN, as
     * startLoginGuards shows when it calls startLogin directly.
     */
    private void login(int type, int channel, String... extras) throws Exception {
        LoginTimer.reset(LoginTimer.Action.LOGIN);
        LoginHelper.startLogin(game, config, type, channel, listener, extras);
    }

    /**
     * The count is 1-based: awaitResult(3) waits until three results exist and returns
     * results.get(2). Results that arrive synchronously are read straight from results instead.
     */
    private Intent awaitResult(int count) throws Exception {
        waitFor(() -> results.size() >= count);
        return results.get(count - 1);
    }

    /**
     * Joins state (0 when missing) and msg into one string such as "-1 Unknown channel: 99", so
     * one assertion checks both.
     */
    private static String message(Intent result) {
        return result.getIntExtra("state", 0) + " " + result.getStringExtra("msg");
    }

    @Test
    public void startLoginGuards() throws Exception {
        startReady(true);
        // A null listener must stop the call before the START_LOGIN status is set.
        LoginHelper.startLogin(game, config, 1, 0, null);
        assertFalse(StatusManager.getInstance().hasStatus(LoginStatus.START_LOGIN));

        login(7, 0, "alice", "alice-pass");
        // This call skips the timer reset while the first login is still running. Its refusal
        // arrives synchronously as the first result, so the first login's success is the second
        // result.
        LoginHelper.startLogin(game, config, 7, 0, listener, "alice", "alice-pass");
        assertEquals("-1 " + ErrorCode.LOGIN_TOO_OFTEN.getMessage(), message(results.get(0)));
        assertEquals(0, awaitResult(2).getIntExtra("state", -1));

        // Each config leaves one of its first three values empty.
        for (Config bad : new Config[]{new Config("", "p", "k", "1", ""), new Config("g", "", "k", "1", ""), new Config("g", "p", "", "1", "")}) {
            LoginTimer.reset(LoginTimer.Action.LOGIN);
            LoginHelper.startLogin(game, bad, 7, 0, listener, "alice", "alice-pass");
        }
        // Each of the three calls adds exactly one result, taking the count from 2 to 5.
        assertEquals(5, results.size());
        assertEquals("-1 " + ErrorCode.LOGIN_TOO_OFTEN.getMessage(), message(results.get(4)));

        // An agreement that is not accepted but still being processed refuses the login with
        // LOGIN_PROCESSING_AGREEMENT.
        AgreementUtil.setAccepted(game, false);
        AgreementUtil.setProcessing(game, true);
        login(1, 0);
        assertEquals("-1 " + ErrorCode.LOGIN_PROCESSING_AGREEMENT.getMessage(), message(results.get(5)));

        // Processing is still set here, so the init error expected below means the init-ready
        // check comes ahead of the agreement check.
        InitState.reset();
        login(1, 0);
        assertEquals("-1 " + ErrorCode.LOGIN_INIT_NOT_READY.getMessage(), message(results.get(6)));
    }

    @Test
    public void refusedAgreementFailsTheLogin() throws Exception {
        // With the agreement not accepted, the login first opens an overlay activity whose top
        // dialog is the agreement page.
        startReady(false);
        login(1, 0);
        // The URL passed is the refuse link of the server's agreement page. Refusing must close
        // the overlay, clear the processing flag and fail the login with state -1.
        HgOverlayActivity overlay = nextActivity(game);
        ((ProtocolNewDialog) DialogLauncher.topDialog(overlay)).onExitRequested("https://localhost/?code:[success:exit]");
        assertTrue(overlay.isFinishing());
        assertFalse(AgreementUtil.isProcessing(game));
        assertEquals(-1, awaitResult(1).getIntExtra("state", 0));
    }

    @Test
    public void channelAndQuickLoginTypes() throws Exception {
        startReady(true);
        // An unknown channel number still reaches a host activity, which answers -1 with the
        // channel in the message and finishes.
        login(2, 99);
        HgActivity host = nextActivity(game);
        assertEquals("-1 Unknown channel: 99", message(awaitResult(1)));
        assertTrue(host.isFinishing());

        // Channel 1 logs in as a tourist: userType 1 comes back, and the host then starts an
        // activity that shows the bind prompt.
        login(2, 1);
        HgActivity touristHost = nextActivity(game);
        assertEquals(1, awaitResult(2).getIntExtra("userType", 0));
        assertTrue(DialogLauncher.topDialog(nextActivity(touristHost)) instanceof BindDialog);

        // Type 4 with no earlier login starts the channel-login activity with type 3 and
        // channelType 1 instead of giving a result.
        login(4, 0);
        Intent channelLogin = shadowOf(game).getNextStartedActivity();
        assertEquals(3, channelLogin.getIntExtra("type", 0));
        assertEquals(1, channelLogin.getIntExtra("channelType", 0));

        login(7, 0, "alice", "alice-pass");
        assertEquals(0, awaitResult(3).getIntExtra("state", -1));
        // After the account login above, type 4 gives a result carrying a uid rather than starting
        // an activity.
        login(4, 0);
        assertEquals("100001", awaitResult(4).getStringExtra("uid"));

        // The SDK is reset and started again after the flag is set, so a fresh init sees the flag.
        server.setConfig("loginQuickly", true);
        resetSdk();
        startReady(true);
        // Clearing removes every entry the SDK stored in these preferences during this run. The
        // agreement is accepted again afterwards because startReady set it before the clear.
        game.getSharedPreferences("hg_sdk_config", 0).edit().clear().commit();
        AgreementUtil.setAccepted(game, true);
        login(3, 0);
        assertTrue(DialogLauncher.topDialog(nextActivity(game)) instanceof LoginQuicklyDialog);
    }

    @Test
    public void credentialLoginTypesAndPasswordPages() throws Exception {
        startReady(true);
        // An empty id or password is refused with state -2 and a prompt string, unlike the -1 of
        // the guards.
        login(7, 0, "", "x");
        assertEquals("-2 " + game.getString(R.string.hg_sdk_enter_id), message(awaitResult(1)));
        login(8, 0, "100002", "");
        assertEquals("-2 " + game.getString(R.string.hg_sdk_enter_password), message(awaitResult(2)));
        login(8, 0, "100002", "bob-suid-pass");
        assertEquals("100002", awaitResult(3).getStringExtra("uid"));
        LoginHelper.loginWithEmail(game, listener, "bob@example.com", "wrong");
        // A wrong email password yields state 1002, the stub server's wrong-password code, so
        // server codes reach the listener as the state.
        assertEquals(1002, awaitResult(4).getIntExtra("state", 0));
        LoginHelper.loginWithEmail(game, listener, "bob@example.com", "bob-mail-pass");
        assertEquals(0, awaitResult(5).getIntExtra("state", -1));

        // Type 5 opens a credential page carrying type 7. Filling in id and password and
        // confirming logs in with them and finishes the page.
        login(5, 0);
        HgActivity suidPage = nextActivity(game);
        assertEquals(7, suidPage.getIntent().getIntExtra("type", 0));
        BaseDialog page = DialogLauncher.topDialog(suidPage);
        ((EditText) page.findView(R.id.edit_id)).setText("100002");
        ((EditText) page.findView(R.id.edit_password)).setText("bob-suid-pass");
        page.findView(R.id.btn_confirm).performClick();
        assertEquals("100002", awaitResult(6).getStringExtra("uid"));
        assertTrue(suidPage.isFinishing());

        // Type 6 opens a page carrying type 9 and keeps the listener as the account-password
        // listener instead of answering it.
        login(6, 0);
        assertEquals(9, nextActivity(game).getIntent().getIntExtra("type", 0));
        assertEquals(listener, Global.getInstance().getAccountPasswordListener());
    }

    @Test
    public void loginResultTakesThePendingCancellationOrEmailBindWay() throws Exception {
        startReady(true);
        // No result is awaited, because this login is expected to start an activity showing the
        // cancellation tip dialog.
        login(7, 0, "carol", "carol-pass");
        waitFor(() -> shadowOf(game).peekNextStartedActivity() != null);
        assertTrue(DialogLauncher.topDialog(nextActivity(game)) instanceof AccountCancellatingTipDialog);

        // With email binding forced, a login is expected to stop at the email-bind page and
        // deliver no result yet.
        server.setConfig("forceBindEmail", true);
        resetSdk();
        startReady(true);
        login(7, 0, "alice", "alice-pass");
        waitFor(() -> shadowOf(game).peekNextStartedActivity() != null);
        assertTrue(DialogLauncher.topDialog(nextActivity(game)) instanceof EmailBindDialog);
        assertTrue(results.isEmpty());

        // Bob's email login succeeds in the test above, so his account has an email. His login
        // therefore returns a result and starts no bind page.
        login(7, 0, "bob", "bob-pass");
        assertEquals("100002", awaitResult(1).getStringExtra("uid"));
        assertNull(shadowOf(game).getNextStartedActivity());
    }
}
