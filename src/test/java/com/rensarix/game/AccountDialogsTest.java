/*
 * Drives the account dialogs end to end under Robolectric against the base class's test server. A
 * login starts an HgActivity host, and each test reads or clicks the dialog on top of that host
 * through DialogLauncher. Helpers log in with an account or as a guest, open the cancellation tip
 * with a source and confirm it, and open the save-account form. A shared listener field records
 * the Intent each login delivers, so a test clears it before a step and then waits for it to be
 * set.
 */
package com.rensarix.game;

import static com.ralsatec.global.constants.DialogKeys.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.*;
import com.nirvana.android.ActivityManager;
import com.nirvana.channel.ChannelAgent;
import com.ralsatec.global.*;
import com.ralsatec.global.domain.LoginResult;
import com.ralsatec.global.global.Global;
import com.ralsatec.global.internal.view.dialog.*;
import com.ralsatec.global.manager.LoginManager;
import com.ralsatec.global.ui.dialog.*;
import com.ralsatec.global.ui.dialog.manger.BaseDialog;
import com.ralsatec.global.utils.*;
import java.text.SimpleDateFormat;
import java.util.*;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AccountDialogsTest extends SdkTestBase {
    private Activity player;
    /**
     * Holds the last Intent handed to listener. Tests set it to null before a step they wait on.
     */
    private Intent got;
    private final OnResultListener listener = d -> got = d;

    @Test
    public void cancellingAccountLoginAsksThenReachesTheGame() throws Exception {
        ChannelAgent agent = startGame();
        player = ActivityManager.getActivity();
        AgreementUtil.setAccepted(player, true);
        agent.login("");
        HgActivity host = next(player);
        LoginQuicklyDialog page = top(host);
        page.idEdit.setText("carol");
        page.passwordEdit.setText("carol-pass");
        page.confirmButton.performClick();
        // For this account the login does not finish at once; the tip dialog replaces the login
        // page.
        waitFor(() -> top(host) instanceof AccountCancellatingTipDialog);
        AccountCancellatingTipDialog tip = top(host);
        assertEquals("Reminder", text(tip, R.id.txt_title));
        // The fixed deletion instant is formatted with the default locale and time zone, so the
        // expected text matches wherever the test runs.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(1767225600000L));
        assertTrue(text(tip, R.id.txt_content_gravity_left_default)
                .startsWith("Account 100003 is pending cancellation and will be deleted at " + time + "."));
        View confirm = tip.confirmButton;
        // Confirm stays disabled and shows the disable fill until the box is ticked. Ticking it
        // brings the normal fill, and pressing brings the pressed fill.
        assertFalse(confirm.isEnabled());
        assertEquals(0xFFBDBDBD, color(confirm));
        CheckBox box = tip.findViewById(R.id.check);
        box.setChecked(true);
        assertEquals(0xFF1E88E5, color(confirm));
        confirm.setPressed(true);
        assertEquals(0xFF1565C0, color(confirm));
        // Unticking disables confirm again, so the check box controls the enabled state both ways.
        box.setChecked(false);
        assertFalse(confirm.isEnabled());
        box.setChecked(true);
        confirm.performClick();
        // Confirming lets the login go on: the game gets a LoginEvent with the account id, the
        // host finishes, and the cancelling flag is cleared.
        waitFor(() -> unityEvents().stream().anyMatch(e -> e.startsWith("LoginEvent") && e.contains("\"100003\"")));
        assertTrue(host.isFinishing());
        assertFalse(Global.getInstance().getLoginResult().isCancelling());
    }

    @Test
    public void tipConfirmGoesOnBySource() throws Exception {
        HgActivity host = login("carol");
        // The source picks the next page. The save-account source opens SaveAccountDialog filled
        // with the logged-in suid, the email-bind source opens a forced EmailBindDialog, and both
        // keep the login source. Any other source just finishes the host.
        confirm(host, SOURCE_SAVE_ACCOUNT, SOURCE_LOGIN);
        waitFor(() -> top(host) instanceof SaveAccountDialog);
        SaveAccountDialog save = top(host);
        assertEquals("100003", save.suidEdit.getText().toString());
        assertEquals(SOURCE_LOGIN, save.source);

        confirm(host, SOURCE_EMAIL_BIND, SOURCE_LOGIN);
        waitFor(() -> top(host) instanceof EmailBindDialog);
        EmailBindDialog bind = top(host);
        assertTrue(bind.forceBind);
        assertEquals(SOURCE_LOGIN, bind.source);

        confirm(host, "other", "");
        waitFor(host::isFinishing);
    }

    @Test
    public void tipKeepsOnErrorsAndChangesAccountByHost() throws Exception {
        HgActivity host = login("carol");
        ((AccountCancellatingTipDialog) top(host)).cancelButton.performClick();
        // In the normal host, cancel closes it and opens the login history in a new host.
        assertTrue(host.isFinishing());
        assertTrue(top(nextActivity(host)) instanceof LoginHistoryDialog);

        // With key_overlay set, cancel swaps to the history page inside the same host, which stays
        // open.
        DialogLauncher.showWithParams(player, AccountCancellatingTipDialog.class, params("key_overlay", true));
        HgActivity overlay = nextActivity(player);
        AccountCancellatingTipDialog tip = top(overlay);
        tip.cancelButton.performClick();
        assertTrue(top(overlay) instanceof LoginHistoryDialog && !overlay.isFinishing());
        DialogLauncher.close(overlay);

        // Errors keep the tip on top. A stopped server gives a connection-refused toast, and the
        // restarted server answers with an invalid-token message. The tip leaves only when its
        // close view is clicked.
        server.stop();
        confirm(overlay, "other", "");
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Connection refused"));
        startServer();
        tip = confirm(overlay, "other", "");
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("The access token is invalid or has expired", ShadowToast.getTextOfLatestToast());
        assertEquals(tip, top(overlay));
        tip.closeView.performClick();
        assertNotEquals(tip, top(overlay));
    }

    @Test
    public void touristLoginRemindsToSaveUntilNoMoreTips() throws Exception {
        HgActivity host = login(null);
        ((BindDialog) top(host)).cancelButton.performClick();
        assertTrue(host.isFinishing());
        // isPoint stored as 1 marks the reminder as seen, so the next guest login answers the
        // listener without starting an activity.
        assertEquals(1, ConfigUtil.readConfigFromSharedPreferences(host, "isPoint", 0));
        got = null;
        LoginManager.loginAsTourist(player, listener);
        waitFor(() -> got != null);
        assertNull(shadowOf(player).getNextStartedActivity());
    }

    @Test
    public void reminderLeavesByTypeAndPassesItToRelation() throws Exception {
        HgActivity host = login(null);
        BaseDialog first = top(host);
        // A BindDialog opened with a type passes that type on to RelationDialog; closing the
        // relation page goes back to the bind page.
        DialogLauncher.showWithParams(host, BindDialog.class, params("type", "pay_layout"));
        BindDialog bind = top(host);
        bind.confirmButton.performClick();
        RelationDialog relation = top(host);
        assertEquals("pay_layout", relation.dialogType);
        relation.closeView.performClick();
        assertEquals(bind, top(host));
        // Back on the bind page stores the no-more-tips flag as 1 and shows the dialog beneath it.
        bind.onBackPressed();
        assertEquals("1", ConfigUtil.readConfigFromSharedPreferences(host, KEY_NO_MORE_TIPS));
        assertEquals(first, top(host));

        DialogLauncher.showWithParams(host, BindDialog.class, params("key_not_show", 0));
        top(host).dismiss();
        waitFor(host::isFinishing);
    }

    @Test
    public void relationSavesAccountAndBindsEmailForTheNextQuickLogin() throws Exception {
        HgActivity host = login(null);
        String suid = Global.getInstance().getLoginResult().getSuid();
        ((BindDialog) top(host)).confirmButton.performClick();
        RelationDialog relation = top(host);
        // Cancel on the relation page opens SaveAccountDialog, and saving a password returns to
        // the relation page.
        relation.cancelButton.performClick();
        SaveAccountDialog save = top(host);
        save.passwordEdit.setText("guest-pass");
        save.confirmButton.performClick();
        waitFor(() -> top(host) == relation);
        // After the save, a quick login returns the same suid with userType 6; after the email
        // bind below it returns 10.
        quickLogin(suid, 6);

        relation.confirmButton.performClick();
        EmailBindDialog email = top(host);
        assertEquals("Email", email.emailEdit.getHint().toString());
        assertEquals("Password", email.passwordEdit.getHint().toString());
        email.emailEdit.setText("guest@example.com");
        email.passwordEdit.setText("mail-pass");
        email.confirmButton.performClick();
        waitFor(() -> top(host) == relation);
        quickLogin(suid, 10);
        relation.cancel();
        waitFor(host::isFinishing);
    }

    @Test
    public void formsRefuseEmptyFieldsShowErrorsAndDeliverForLogin() throws Exception {
        HgActivity host = login(null);
        LoginResult r = Global.getInstance().getLoginResult();
        // Sends the global login listener's results into got, so the test can see whether a form
        // delivers a login.
        Global.getInstance().setOnLoginListener(listener);
        got = null;
        SaveAccountDialog bad = save(host, "100001", r);
        // Confirming with no password is refused with a toast. The bind below, with no email, is
        // refused too, which makes two toasts.
        bad.confirmButton.performClick();
        DialogLauncher.showWithParams(host, EmailBindDialog.class, params(KEY_FORCE_BIND, true));
        EmailBindDialog email = top(host);
        email.passwordEdit.setText("mail-pass");
        email.confirmButton.performClick();
        // Sleeping and then idling the main looper gives both refusals time to post their toasts
        // before they are counted.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Please enter your email.", ShadowToast.getTextOfLatestToast());

        // A forced bind hides its close view and ignores back, so binding is the only way off the
        // page.
        assertEquals(View.GONE, email.closeView.getVisibility());
        email.onBackPressed();
        assertEquals(email, top(host));
        email.emailEdit.setText("guest@example.com");
        email.confirmButton.performClick();
        // A successful bind returns to the save page beneath, sets the email bind status to 1, and
        // delivers nothing to the login listener.
        waitFor(() -> top(host) == bad);
        assertEquals(1, r.getEmailBindStatus());
        assertNull(got);

        bad.passwordEdit.setText("p");
        // Saving under a suid that is not the logged-in one is refused. Only saving the logged-in
        // suid delivers its uid and finishes the host.
        bad.confirmButton.performClick();
        waitFor(() -> ShadowToast.shownToastCount() == 3);
        assertEquals("The SUID is not the logged-in account's", ShadowToast.getTextOfLatestToast());
        SaveAccountDialog save = save(host, r.getSuid(), r);
        save.passwordEdit.setText("p");
        save.confirmButton.performClick();
        waitFor(() -> got != null);
        assertEquals(r.getSuid(), got.getStringExtra("uid"));
        assertTrue(host.isFinishing());
    }

    /** Logs carol in, or a guest; returns the host of the dialog it opens. */
    private HgActivity login(String account) throws Exception {
        startGame();
        player = ActivityManager.getActivity();
        // A null account means a guest login. Otherwise the password is the account name followed
        // by -pass.
        if (account == null) {
            LoginManager.loginAsTourist(player, listener);
        } else {
            LoginManager.loginWithAccount(player, account, account + "-pass", listener);
        }
        return next(player);
    }

    /**
     * Waits until the activity asks to start another, then returns the host that was started.
     */
    private static HgActivity next(Activity from) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return nextActivity(from);
    }

    private static SaveAccountDialog save(Activity host, String suid, LoginResult r) {
        DialogLauncher.showWithParams(host, SaveAccountDialog.class,
                params("suid", suid, "accessToken", r.getAccessToken(), KEY_SOURCE, SOURCE_LOGIN));
        return top(host);
    }

    /**
     * Runs a quick login with no account and checks the suid and userType it delivers.
     */
    private void quickLogin(String suid, int type) throws Exception {
        got = null;
        LoginHelper.quickLogin(player, null, listener);
        waitFor(() -> got != null);
        assertEquals(suid, got.getStringExtra("uid"));
        assertEquals(type, got.getIntExtra("userType", -1));
    }

    /**
     * Opens the tip with the given source and extra, ticks the box so confirm is enabled, then
     * clicks confirm. It returns the tip so callers can compare it with the top dialog.
     */
    private static AccountCancellatingTipDialog confirm(Activity host, String source, String extra) {
        DialogLauncher.showWithParams(host, AccountCancellatingTipDialog.class, params(KEY_SOURCE, source, KEY_EXTRA, extra));
        AccountCancellatingTipDialog tip = top(host);
        ((CheckBox) tip.findViewById(R.id.check)).setChecked(true);
        tip.confirmButton.performClick();
        return tip;
    }

    private static Map<String, Object> params(Object... kv) {
        Map<String, Object> p = DialogLauncher.newParams();
        // Reads the arguments as key and value pairs into DialogLauncher's params map.
        for (int i = 0; i < kv.length; i += 2) {
            p.put((String) kv[i], kv[i + 1]);
        }
        return p;
    }

    private static String text(BaseDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * The unchecked cast lets callers assign the top dialog to the subtype they expect; a wrong
     * guess fails with ClassCastException where it is assigned.
     */
    @SuppressWarnings("unchecked")
    private static <T extends BaseDialog> T top(Activity host) {
        return (T) DialogLauncher.topDialog(host);
    }

    /**
     * Returns the fill colour of the drawable the background shows for the view's current state,
     * such as the pressed fill while the button is pressed.
     */
    private static int color(View button) {
        return ((GradientDrawable) button.getBackground().getCurrent()).getColor().getDefaultColor();
    }
}
