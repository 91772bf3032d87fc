/*
 * Adapts ChannelAgent calls from Unity to the RalsaTec SDK and relays RalsaTec listener callbacks
 * back to Unity through the trigger methods. onCreate registers the listeners and then starts
 * RalsaTec init. initialize and onInitResult meet through synchronized flags, so the initialized
 * event fires whichever of them comes second. Login, logout, pay and the role reports parse
 * Unity's JSON where needed, then move to the UI thread of ActivityManager's current activity
 * before calling RalsaTec. reserveCallback fills a price-to-suffix map that pay reads to build
 * goods ids, so that data has to arrive before a pay call can find its entry.
 */
package com.rensarix.game;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.nirvana.android.ActivityManager;
import com.nirvana.channel.ChannelAgent;
import com.ralsatec.RalsaTec;
import com.ralsatec.bean.OrderInfo;
import com.ralsatec.bean.RoleInfo;
import com.ralsatec.bean.UserInfo;
import com.ralsatec.listener.IExitListener;
import com.ralsatec.listener.IInitListener;
import com.ralsatec.listener.ILoginListener;
import com.ralsatec.listener.ILogoutListener;
import com.ralsatec.listener.IPayListener;
import com.ralsatec.listener.ISwitchAccountListener;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridges Unity channel calls to RalsaTec and turns RalsaTec callbacks into Unity events through
 * the trigger methods.
 */
public class MainAgent extends ChannelAgent {

    private boolean isLogin = false;
    private static Boolean is_debug = false;
    private JSONObject loginData = null;

    /**
     * 日志调试
     */
    private void logs(String s) {
        Log.i("sdk", s);
    }

    /**
     * RalsaTec's init result, null until its init listener answers; Unity is told it once it has
     * called initialize.
     */
    private Boolean initResult = null;
    /**
     * Set by initialize and read by onInitResult under the same lock, so a result that arrives
     * later is still passed on.
     */
    private boolean initRequested = false;

    @Override
    public synchronized void initialize() {
        // RalsaTec's own init runs from onCreate; its result is passed on here if it has arrived,
        // else when it arrives.
        initRequested = true;
        if (initResult != null) {
            triggerInitializedEvent(initResult);
        }
    }

    /**
     * Runs from the init listener. The result is stored before initRequested is checked, so if
     * Unity has not asked yet, a later initialize finds it and sends it.
     */
    private synchronized void onInitResult(boolean success) {
        initResult = success;
        if (initRequested) {
            triggerInitializedEvent(success);
        }
    }

    @Override
    public void login(String extras) {
        // Main Thread
        ActivityManager.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The outcome comes back through the login listener set in onCreate, which sends
                // Unity the userid, username and token.
                RalsaTec.getInstance().login(ActivityManager.getActivity());
            }
        });
    }

    @Override
    public void logout(String extras) {
        // Main Thread
        ActivityManager.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Unity's logout event comes from the logout listener set in onCreate, on success.
                RalsaTec.getInstance().logout(ActivityManager.getActivity());
            }
        });
    }

    /**
     * Overwritten by each pay call with the dollarMap entry for its whole amount, and null when no
     * entry matches.
     */
    private String dollar;
    /**
     * Keys are whole money amounts as strings and values are suffixes for goods ids. Entries build
     * up across reserveCallback calls, and a repeated key replaces the earlier value.
     */
    private HashMap<String, String> dollarMap = new HashMap<String, String>();

    /**
     * Reads "data" as a string and parses it a second time. For example,
     * {"y_type":"dollar_json","data":"{\"30\":\"a\"}"} leaves dollarMap mapping "30" to "a". Other
     * y_type values are ignored. A bad or missing key is only logged, and entries stored before
     * the error stay in the map.
     */
    @Override
    public void reserveCallback(String s) {
        super.reserveCallback(s);

        Log.i("========", s);
        JSONObject obj;
        JSONObject data;
        try {
            obj = new JSONObject(s);
            if (obj.getString("y_type").equals("dollar_json")) {
                data = new JSONObject(obj.getString("data"));
                Iterator<String> it = data.keys();
                while (it.hasNext()) {// 获得key
                    String key = it.next();
                    // getString also accepts non-string values and stores their text form.
                    String value = data.getString(key);
                    dollarMap.put(key, value);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pay(String info, final String orderID, final String productID, final double _moneyf) {
        try {
            Log.i("productID", "productID=====================" + productID);
            JSONObject j = new JSONObject(info);
            final String ProductDesc = j.getString("ProductDesc");
            final String ZoneID = j.getString("ZoneID");
            final String RoleLevel = j.getString("RoleLevel");
            final String RoleName = j.getString("RoleName");
            final String ZoneName = j.getString("ZoneName");
            final String ProductName = j.getString("ProductName");
            final String GuildName = j.getString("GuildName");
            final String RoleID = j.getString("RoleID");
            final int CreateTime = j.getInt("CreateTime");
            final String VIP = j.getString("VIP");
            final String UserID = j.getString("UserID");
            final int Ratio = j.getInt("Ratio");
            final int Diamond = j.getInt("Diamond");

            // The cast drops the fraction, so 6.99 becomes 6 and looks up key "6", while 30.0
            // looks up "30".
            final int wholeAmount = (int) _moneyf;
            Log.i("=========pay", wholeAmount + "");
            if (dollarMap != null) {
                dollar = dollarMap.get(String.valueOf(wholeAmount));
            }
            // Built here rather than inside the Runnable, so the id is fixed at this call even if
            // a later pay changes the shared dollar field first. With dollar "a" the id is
            // "com.xyz.a".
            final String goodsId = "com.xyz." + dollar;
            Log.i("=======", goodsId + "======" + dollar);
            // Main Thread
            ActivityManager.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final OrderInfo orderInfo = new OrderInfo();
                    orderInfo.setCpOrderId(orderID);

                    orderInfo.setGoodsId(goodsId);
                    // orderID goes to RalsaTec twice: as the order id and as the extra params.
                    orderInfo.setExtraParams(orderID);
                    // The exact double is sent; only the map lookup above uses the truncated
                    // amount.
                    orderInfo.setAmount(_moneyf);

                    RoleInfo roleInfo = new RoleInfo();
                    roleInfo.setServerId(ZoneID);
                    roleInfo.setServerName(ZoneName);
                    roleInfo.setRoleId(RoleID);
                    roleInfo.setRoleName(RoleName);
                    roleInfo.setRoleLevel(RoleLevel);
                    roleInfo.setVipLevel(VIP);
                    roleInfo.setPartyName(GuildName);
                    RalsaTec.getInstance().pay(ActivityManager.getActivity(), orderInfo, roleInfo);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onExit() {
        // 如果渠道SDK存在出退界面,则直接使用渠道的,如果不存在则让Unity展示
        if (RalsaTec.getInstance().isChannelHasExitDialog()) {
            // When the user confirms, the exit listener's onSuccess finishes the activity and ends
            // the process.
            RalsaTec.getInstance().exit(ActivityManager.getActivity());
        } else {
            triggerExitEvent();
        }

    }


    /**
     * 角色创建完成上报
     */
    @Override
    public void reportCreateRole(final String userInfo) {
        // The type codes 1, 2 and 3 select createNewRole, enterGame and roleLevelUp in
        // submitExtraData's switch.
        submitExtraData(1, userInfo);
    }


    /**
     * 角色登录成功上报
     */
    @Override
    public void reportLoginRole(final String userInfo) {
        submitExtraData(2, userInfo);
    }


    /**
     * 玩家等级提升
     */
    @Override
    public void reportLevelUp(final String userInfo) {
        submitExtraData(3, userInfo);
    }

    /**
     * All JSON parsing and the RoleInfo build happen on the calling thread, so a bad payload is
     * caught here and nothing is posted to the UI thread. CreateTime is read with getString, which
     * accepts a number, whereas pay reads it with getInt.
     */
    private void submitExtraData(final int type, final String userInfo) {
        try {
            JSONObject j = new JSONObject(userInfo);
            final String RoleID = j.getString("RoleID");
            final String RoleLevel = j.getString("RoleLevel");
            final String RoleName = j.getString("RoleName");
            final String ZoneID = j.getString("ZoneID");
            final String ZoneName = j.getString("ZoneName");
            final String VIP = j.getString("VIP");
            final String CreateTime = j.getString("CreateTime");
            final String GuildName = j.getString("GuildName");
            final String UserID = j.getString("UserID");
            final int Diamond = j.getInt("Diamond");
            final String roleCapability = j.getString("roleCapability");

            final RoleInfo roleInfo = new RoleInfo();
            roleInfo.setRoleId(RoleID);
            roleInfo.setRoleName(RoleName);
            roleInfo.setServerId(ZoneID);
            roleInfo.setServerName(ZoneName);
            roleInfo.setRoleLevel(RoleLevel);
            roleInfo.setVipLevel(VIP);
            roleInfo.setPartyName(GuildName);
            roleInfo.setRoleCreateTime(CreateTime);

            ActivityManager.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A type other than 1, 2 or 3 does nothing on the UI thread, though the log
                    // line below is still written.
                    switch (type) {
                        //1: 角色创建完成，在游戏弹出创建成功页面时调用。
                        case 1:
                            // 游戏弹出创建成功的界面时
                            RalsaTec.getInstance().createNewRole(ActivityManager.getActivity(), roleInfo);
                            break;
                        //2: 角色登录成功，调用之后会进入游戏。
                        case 2:
                            // 角色登陆游戏的时候接入游戏相关接口
                            RalsaTec.getInstance().enterGame(ActivityManager.getActivity(), roleInfo);
                            break;
                        //3: 玩家等级提升
                        case 3:
                            // 当角色等级提升时,接入游戏相关接口
                            RalsaTec.getInstance().roleLevelUp(ActivityManager.getActivity(), roleInfo);
                            break;
                        default:
                            break;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This is outside the try, so it logs even when parsing failed.
        logs("type : " + type + " userInfo : " + userInfo);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // RalsaTec is handed the current activity before any listener is set or init is called.
        RalsaTec.getInstance().onCreate(ActivityManager.getActivity());
        RalsaTec.getInstance().setInitListener(new IInitListener() {
            @Override
            public void onSuccess() {
                Log.i("==========", "init success");
                // This goes through the synchronized onInitResult, so it does not matter whether
                // Unity's initialize comes before or after this callback.
                onInitResult(true);
            }

            @Override
            public void onFailed(String message) {
                // The failure message is dropped; Unity only sees false.
                onInitResult(false);
            }
        });
        RalsaTec.getInstance().setLogoutListener(new ILogoutListener() {
            @Override
            public void onSuccess() {
                // 属于帐号注销,需要Unity返回到主界面，重新登录
                triggerLogoutEvent();
            }

            @Override
            public void onFailed(String message) {

            }
        });

        RalsaTec.getInstance().setLoginListener(new ILoginListener() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // 属于登录成功
                String userid = userInfo.getUid();
                String username = userInfo.getUsername();
                String token = userInfo.getToken();

                try {
                    // Unity receives an object with the keys userid, username and token. If
                    // building it throws, no login event is sent.
                    JSONObject j = new JSONObject();
                    j.put("userid", userid);
                    j.put("username", username);
                    j.put("token", token);
                    triggerLoginEvent(j.toString());
                    Log.i("============", "login success userid=" + userid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel() {
                // 属于登录取消，Unity层需要做相关处理
            }

            @Override
            public void onFailed(String message) {
                // 属于登录失败，Unity层需要做相关处理
            }
        });

        RalsaTec.getInstance().setSwitchAccountListener(new ISwitchAccountListener() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // 切换成功回退到主界面，Unity层需要重登录，触发重登录的事件
                triggerLogoutEvent();
            }

            @Override
            public void onCancel() {
                // 取消切换，无需处理
            }

            @Override
            public void onFailed(String message) {
                // 属于切换失败，Unity层需要做相关处理
            }
        });

        RalsaTec.getInstance().setExitListener(new IExitListener() {
            @Override
            public void onSuccess() {
                // 属于退出成功
                ActivityManager.getActivity().finish();
                System.exit(0);
            }

            @Override
            public void onFailed(String message) {
                // 属于退出取消，Unity层需要做相关处理
            }
        });

        RalsaTec.getInstance().setPayListener(new IPayListener() {
            @Override
            public void onSuccess(String extras, String payWay, String orderNo) {
                // 支付成功

            }

            @Override
            public void onCancel(String message) {
                // 属于支付取消，Unity层需要做相关处理
            }

            @Override
            public void onFailed(String code, String message) {
                // 属于支付失败，Unity层需要做相关处理
            }
        });

        // Init starts only after all the listeners above are set, so even an immediate init or
        // login callback finds its handler.
        RalsaTec.getInstance().init(ActivityManager.getActivity());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each lifecycle and result callback runs the superclass first, then forwards to RalsaTec
        // with the current activity.
        super.onActivityResult(requestCode, resultCode, data);

        RalsaTec.getInstance().onActivityResult(ActivityManager.getActivity(), requestCode, resultCode, data);

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        RalsaTec.getInstance().onNewIntent(ActivityManager.getActivity(), intent);

    }

    /**
     * Android键盘事件
     **/
    @Override
    public void onBackPressed() {
        // Back and key events go only to ChannelAgent and are not forwarded to RalsaTec, and
        // neither is onSaveInstanceState below.
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);

        RalsaTec.getInstance().onConfigurationChanged(ActivityManager.getActivity(), config);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();

        RalsaTec.getInstance().onStart(ActivityManager.getActivity());

    }

    @Override
    public void onResume() {
        super.onResume();

        RalsaTec.getInstance().onResume(ActivityManager.getActivity());

    }

    @Override
    public void onPause() {
        super.onPause();

        RalsaTec.getInstance().onPause(ActivityManager.getActivity());

    }

    @Override
    public void onStop() {
        super.onStop();

        RalsaTec.getInstance().onStop(ActivityManager.getActivity());

    }

    @Override
    public void onRestart() {
        super.onRestart();

        RalsaTec.getInstance().onRestart(ActivityManager.getActivity());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        RalsaTec.getInstance().onDestroy(ActivityManager.getActivity());

    }

    /**
     * Android权限申请回调通知
     **/
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Permission results are passed on as well, so permissions that RalsaTec asks for get
        // their answers.
        RalsaTec.getInstance().onRequestPermissionsResult(ActivityManager.getActivity(), requestCode, permissions, grantResults);

    }
}
