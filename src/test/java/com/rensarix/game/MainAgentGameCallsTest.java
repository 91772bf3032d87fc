/*
 * Calls the channel agent the way the game side does, then checks what comes out. The calls are
 * pay, reserveCallback, onExit, the three role reports and the player activity's lifecycle. The
 * outputs checked are purchase lines logged under StoreBilling, bury-point lines under hgsdk.fbu,
 * forwarded calls under hgsdk.RalsaTec, the stored RoleInfo, and the pay and exit listeners. Goods
 * are registered through reserveCallback before pay is called. All log checks read ShadowLog, and
 * every test but the last starts through SdkTestBase.startGame.
 */
package com.rensarix.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;

import com.nirvana.channel.ChannelAgent;
import com.nirvana.unity.NirvanaPlayerActivity;
import com.ralsatec.RalsaTec;
import com.ralsatec.bean.RoleInfo;
import com.ralsatec.global.global.Global;
import com.ralsatec.global.global.InitState;
import com.ralsatec.listener.IExitListener;
import com.ralsatec.listener.IPayListener;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

public class MainAgentGameCallsTest extends SdkTestBase {
    /**
     * Left unclosed: PAY and REPORT each append their own keys and the closing brace. Diamond is
     * the only number here.
     */
    private static final String ROLE = "{\"RoleID\":\"r7\",\"RoleLevel\":\"12\",\"RoleName\":\"Ann\",\"ZoneID\":\"s3\","
            + "\"ZoneName\":\"East\",\"VIP\":\"2\",\"GuildName\":\"G\",\"UserID\":\"100001\",\"Diamond\":60,";
    /**
     * Pay data, in which CreateTime and Ratio are numbers. pay does nothing when Ratio is missing
     * or CreateTime is not a number.
     */
    private static final String PAY = ROLE + "\"ProductDesc\":\"d\",\"ProductName\":\"Gems\",\"CreateTime\":1700000000,\"Ratio\":10}";
    /**
     * Report data, in which CreateTime is a string and roleCapability is added. A report without
     * roleCapability or with a non-number Diamond changes nothing.
     */
    private static final String REPORT = ROLE + "\"CreateTime\":\"1700000000\",\"roleCapability\":\"900\"}";

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /**
     * Builds the reserveCallback message, whose data is itself a JSON object encoded as a string.
     * For example, goods("dollar_json", "6", "gem60") gives
     * {"y_type":"dollar_json","data":"{\"6\":\"gem60\"}"}.
     */
    private static String goods(String yType, String key, String suffix) {
        return "{\"y_type\":\"" + yType + "\",\"data\":\"{\\\"" + key + "\\\":\\\"" + suffix + "\\\"}\"}";
    }

    /**
     * Null before any role is stored; otherwise id, name, level, server id and server name, e.g.
     * "r7 Ann 12 s3 East" from ROLE.
     */
    private static String role() {
        RoleInfo r = Global.getInstance().getRoleInfoResult();
        return r == null ? null : r.getRoleId() + " " + r.getRoleName() + " " + r.getRoleLevel() + " " + r.getServerId() + " " + r.getServerName();
    }

    @Test
    public void payBuysTheMappedGoodsAndTheStoreAnswersUnpaid() throws Exception {
        ChannelAgent agent = startGame();
        String[] failed = new String[2];
        RalsaTec.getInstance().setPayListener(new IPayListener() {
            public void onSuccess(String extras, String payWay, String orderNo) { fail(); }
            public void onCancel(String message) { fail(); }
            public void onFailed(String code, String message) { failed[0] = code; failed[1] = message; }
        });
        agent.reserveCallback(goods("dollar_json", "6", "gem60"));
        agent.pay(PAY, "ord-1", "p6", 6.99);
        // Key 6 maps to gem60, which gets the com.xyz. prefix, and the game order id also goes out
        // as the extras.
        assertEquals(List.of("purchase goodsId=com.xyz.gem60 amount=6.99 gameOrderId=ord-1 extras=ord-1"), logs("StoreBilling"));
        // Paying also stores the role found in the pay data.
        assertEquals("r7 Ann 12 s3 East", role());
        // The store answers asynchronously; only onFailed may be called, with code "1".
        waitFor(() -> failed[0] != null);
        assertEquals("1", failed[0]);
        assertEquals("Not paid: the store took no payment for com.xyz.gem60", failed[1]);
    }

    @Test
    public void onlyGoodDollarJsonAddsGoodsAndPayNeedsEveryKey() throws Exception {
        ChannelAgent agent = startGame();
        agent.reserveCallback(goods("dollar_json", "6", "gem60"));
        agent.reserveCallback(goods("dollar_json", "7", "gem70"));
        // A y_type other than dollar_json, or data that is not JSON, adds no goods, so key 6 still
        // maps to gem60.
        agent.reserveCallback(goods("other", "6", "gemX"));
        agent.reserveCallback("{\"y_type\":\"dollar_json\",\"data\":\"oops\"}");
        // First Ratio is missing, then CreateTime is not a number; neither call reaches the store.
        agent.pay(PAY.replace("\"Ratio\":10", "\"R\":10"), "o1", "p", 6);
        agent.pay(PAY.replace("1700000000", "\"soon\""), "o2", "p", 6);
        assertTrue(logs("StoreBilling").isEmpty());
        // With gem70 also registered under key 7, an amount of 6 buys gem60.
        agent.pay(PAY, "o3", "p", 6);
        assertEquals(List.of("purchase goodsId=com.xyz.gem60 amount=6.0 gameOrderId=o3 extras=o3"), logs("StoreBilling"));
    }

    @Test
    public void exitDialogConfirmAndCancelReachTheExitListener() throws Exception {
        ChannelAgent agent = startGame();
        List<String> exits = new ArrayList<>();
        RalsaTec.getInstance().setExitListener(new IExitListener() {
            public void onSuccess() { exits.add("ok"); }
            public void onFailed(String message) { exits.add(message); }
        });
        for (int button : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            // Cleared each round so that getLatestAlertDialog returns this round's dialog.
            ShadowAlertDialog.reset();
            agent.onExit();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            dialog.getButton(button).performClick();
            // Runs the click's posted work, so the dismissal and the listener call have happened
            // before the checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
        }
        // The positive button reports success and the negative one a failure with this message;
        // neither sends the Unity exit event.
        assertEquals(List.of("ok", "Exit cancelled."), exits);
        assertFalse(unityEvents().contains("ExitEvent"));
    }

    @Test
    public void roleReportsKeepTheRoleAndSendTheirBuryPoints() throws Exception {
        // Set before startGame so that the init sees it.
        server.setConfig("buryPoint", true);
        ChannelAgent agent = startGame();
        agent.reportCreateRole(REPORT.replace("r7", "c1"));
        assertEquals("c1 Ann 12 s3 East", role());
        agent.reportLoginRole(REPORT.replace("r7", "l2"));
        assertEquals("l2 Ann 12 s3 East", role());
        agent.reportLevelUp(REPORT.replace("\"12\"", "\"13\""));
        assertEquals("r7 Ann 13 s3 East", role());
        // each report sends its own event alone: one bury point
        assertEquals(3, logs("hgsdk.fbu").stream().filter("du"::equals).count());

        // A report without roleCapability, or with a text Diamond, is dropped: the role and the
        // bury-point count stay as they were.
        agent.reportLevelUp(REPORT.replace("roleCapability", "power").replace("r7", "x1"));
        agent.reportLevelUp(REPORT.replace("60", "\"lots\"").replace("r7", "x2"));
        assertEquals("r7 Ann 13 s3 East", role());
        assertEquals(3, logs("hgsdk.fbu").stream().filter("du"::equals).count());
    }

    @Test
    public void playerForwardsLifecycleResultsAndPermissionsToTheSdk() throws Exception {
        // Built directly rather than through startGame, and only init is awaited, so the lifecycle
        // starts from the setup's create, start and resume.
        ActivityController<NirvanaPlayerActivity> player = Robolectric.buildActivity(NirvanaPlayerActivity.class).setup();
        waitFor(InitState::isReady);
        player.pause().stop().restart().resume();
        shadowOf(player.get()).callOnActivityResult(5, Activity.RESULT_OK, null);
        player.newIntent(new Intent("open"));
        Configuration config = new Configuration(player.get().getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        player.configurationChange(config);
        player.get().onRequestPermissionsResult(7, new String[] {"android.permission.CAMERA"}, new int[] {0});
        player.pause().stop().destroy();
        // Each forwarded call is expected as one line: RESULT_OK shows as -1, landscape as 2, and
        // the permissions by their count. The expected list starts at onStart.
        assertEquals(List.of("onStart", "onResume", "onPause", "onStop", "onRestart", "onStart", "onResume",
                "onActivityResult 5 -1", "onNewIntent Intent { act=open }", "onConfigurationChanged 2",
                "onRequestPermissionsResult 7 1", "onPause", "onStop", "onDestroy"), logs("hgsdk.RalsaTec"));
    }
}
