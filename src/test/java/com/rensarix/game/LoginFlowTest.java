/*
 * Each test starts the game through the base class, calls login or logout on the ChannelAgent, and
 * follows the activity the SDK starts. It fills the login page there and reads the events recorded
 * for the game. Helpers filter those events by prefix and wait until a click adds a new one.
 */
package com.rensarix.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.nirvana.android.ActivityManager;
import com.nirvana.channel.ChannelAgent;
import com.ralsatec.global.HgActivity;
import com.ralsatec.global.HgOverlayActivity;
import com.ralsatec.global.R;
import com.ralsatec.global.global.Global;
import com.ralsatec.global.internal.view.dialog.DialogLauncher;
import com.ralsatec.global.status.LoginStatus;
import com.ralsatec.global.status.StatusManager;
import com.ralsatec.global.ui.dialog.EmailBindDialog;
import com.ralsatec.global.ui.dialog.LoginHistoryDialog;
import com.ralsatec.global.ui.dialog.LoginQuicklyDialog;
import com.ralsatec.global.ui.dialog.ProtocolNewDialog;
import com.ralsatec.global.ui.dialog.manger.BaseDialog;
import com.ralsatec.global.utils.AgreementUtil;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Test;

/**
 * Login, logout and account switch as the Unity side drives them through MainAgent.
 */
public class LoginFlowTest extends SdkTestBase {

    private static List<String> events(String prefix) {
        // Filters the recorded events by prefix, keeping the order in which they were sent.
        return unityEvents().stream().filter(e -> e.startsWith(prefix)).collect(Collectors.toList());
    }

    /**
     * Fills the login page that the game's activity opened and waits for the login event.
     */
    private static HgActivity loginOnPage(Activity from, String account, String password) throws Exception {
        HgActivity host = nextActivity(from);
        BaseDialog page = DialogLauncher.topDialog(host);
        // A device with earlier logins lands on the login history first; its other-account button
        // leads to the quick login page.
        if (page instanceof LoginHistoryDialog) {
            page.findView(R.id.btn_other_account).performClick();
            page = DialogLauncher.topDialog(host);
        }
        assertTrue(page instanceof LoginQuicklyDialog);
        ((EditText) page.findView(R.id.edit_id)).setText(account);
        ((EditText) page.findView(R.id.edit_password)).setText(password);
        // Counting the events before the click lets the wait end on the first event the click
        // causes, whatever came before it.
        int before = unityEvents().size();
        page.findView(R.id.btn_confirm).performClick();
        waitFor(() -> unityEvents().size() > before);
        return host;
    }

    /**
     * Starts the game with the agreement accepted and logs in as alice on the login page.
     */
    private static ChannelAgent startAndLoginAsAlice() throws Exception {
        ChannelAgent agent = startGame();
        Activity player = ActivityManager.getActivity();
        AgreementUtil.setAccepted(player, true);
        agent.login("");
        loginOnPage(player, "alice", "alice-pass");
        return agent;
    }

    @Test
    public void firstLoginAcceptsTheAgreementThenLogsInOnThePage() throws Exception {
        ChannelAgent agent = startGame();
        Activity player = ActivityManager.getActivity();
        agent.login("");

        HgOverlayActivity overlay = nextActivity(player);
        // Without an accepted agreement, login opens an overlay with the agreement page. Its
        // accept link marks the agreement accepted and closes the overlay.
        ProtocolNewDialog agreement = (ProtocolNewDialog) DialogLauncher.topDialog(overlay);
        assertTrue(AgreementUtil.isProcessing(overlay));
        agreement.onCustomUrlRequested("globalultra://agreement/accept");
        assertTrue(AgreementUtil.isAccepted(overlay));
        assertTrue(overlay.isFinishing());

        HgActivity page = loginOnPage(overlay, "alice", "alice-pass");
        // Strips the prefix and parses the login payload: user id, user name and a non-empty
        // token.
        JSONObject login = new JSONObject(events("LoginEvent ").get(0).substring("LoginEvent ".length()));
        assertEquals("100001", login.getString("userid"));
        assertEquals("alice", login.getString("username"));
        assertFalse(login.getString("token").isEmpty());
        assertTrue(page.isFinishing());
        // After success the START_LOGIN status is cleared.
        assertFalse(StatusManager.getInstance().hasStatus(LoginStatus.START_LOGIN));
    }

    @Test
    public void guestLoginWithForcedBindingIsAnsweredByTheBindingAlone() throws Exception {
        // With forced email binding, the guest button leads to EmailBindDialog, and the game gets
        // its login event only after the bind succeeds.
        server.setConfig("forceBindEmail", true);
        ChannelAgent agent = startGame();
        Activity player = ActivityManager.getActivity();
        AgreementUtil.setAccepted(player, true);
        agent.login("");
        HgActivity host = nextActivity(player);
        ((LoginQuicklyDialog) DialogLauncher.topDialog(host)).guestButton.performClick();
        waitFor(() -> !(DialogLauncher.topDialog(host) instanceof LoginQuicklyDialog));

        EmailBindDialog bind = (EmailBindDialog) DialogLauncher.topDialog(host);
        bind.emailEdit.setText("guest@example.com");
        bind.passwordEdit.setText("guest-pass");
        bind.confirmButton.performClick();
        waitFor(() -> !events("LoginEvent").isEmpty());
        assertTrue(events("LoginEvent").get(0).contains("\"userid\":\"" + Global.getInstance().getLoginResult().getSuid() + "\""));
        assertTrue(host.isFinishing());
    }

    @Test
    public void nextStartAnswersTheLoginWithTheCachedTokenAfterItsCheck() throws Exception {
        startAndLoginAsAlice();

        // resetSdk followed by a new player acts as a restart. The cached token is checked, which
        // PRE_TOKEN shows, before login is called.
        resetSdk();
        ChannelAgent agent = startPlayer().getChannelAgent();
        Activity next = ActivityManager.getActivity();
        waitFor(() -> StatusManager.getInstance().hasStatus(LoginStatus.PRE_TOKEN));
        agent.login("");
        // Right after login only the first run's event exists. The second arrives after the token
        // check, and no activity is started.
        assertEquals(1, events("LoginEvent").size());
        waitFor(() -> events("LoginEvent").size() == 2);
        assertTrue(events("LoginEvent").get(1).contains("\"userid\":\"100001\""));
        assertNull(shadowOf(next).getNextStartedActivity());
    }

    @Test
    public void logoutTellsUnityOnceItSucceededAndTheNextStartDoesNotLogIn() throws Exception {
        ChannelAgent agent = startAndLoginAsAlice();

        agent.logout("");
        // Logout reports to the game only after it succeeds, once the login result has been
        // cleared.
        assertEquals(0, events("LogoutEvent").size());
        waitFor(() -> Global.getInstance().getLoginResult() == null);
        assertEquals(1, events("LogoutEvent").size());

        resetSdk();
        ChannelAgent next = startGame();
        Activity nextPlayer = ActivityManager.getActivity();
        next.login("");
        // After logout, the next login shows the history page instead of logging in by itself.
        assertTrue(DialogLauncher.topDialog(nextActivity(nextPlayer)) instanceof LoginHistoryDialog);
        assertEquals(1, events("LoginEvent").size());
    }

    @Test
    public void loginAsAnotherUserSwitchesTheAccount() throws Exception {
        ChannelAgent agent = startAndLoginAsAlice();

        // Idles the main looper for four seconds of fake time before the second login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        agent.login("");
        // Logging in as a second account on the page adds one LogoutEvent, while the LoginEvent
        // count stays at one.
        loginOnPage(ActivityManager.getActivity(), "bob", "bob-pass");
        assertEquals(1, events("LoginEvent").size());
        assertEquals(1, events("LogoutEvent").size());
    }
}
