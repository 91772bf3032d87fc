/*
 * Checks that tracking events are uploaded encrypted over HTTPS. Before each test, a local HTTPS
 * receiver with a self-signed certificate made for that test collects request bodies. The default
 * HttpsURLConnection socket factory is switched to one that trusts this receiver and is restored
 * afterwards. Tests log in and report a role, then open each body and compare its common fields
 * and event fields.
 */
package com.rensarix.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.nirvana.channel.ChannelAgent;

import com.nirvana.android.ActivityManager;
import com.ralsatec.global.analyze.DataAnalyzeUtils;
import com.ralsatec.global.business.BusinessManager;
import com.ralsatec.global.global.Global;
import com.ralsatec.global.utils.AgreementUtil;
import com.ralsatec.global.utils.FullBuryUtil;
import com.ralsatec.global.utils.LoginHelper;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.StringJoiner;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.ConscryptMode;

/**
 * Bury points reach FullBuryUtil's upload URL, which the hosts file in surefire's argLine maps to
 * this machine, where a receiver with a certificate made here takes them. Conscrypt is off: as the first
 * provider it breaks the JDK's TLS (its EC parameters reject the JDK's binary curves).
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class BuryPointTest extends SdkTestBase {
    private static final String HOST = "data-track-global.example";
    /**
     * The list is thread-safe because the receiver's threads add bodies while the test thread
     * reads them.
     */
    private final List<byte[]> bodies = new CopyOnWriteArrayList<>();
    private HttpsServer receiver;
    private SSLSocketFactory defaultFactory;

    @Before
    public void startReceiver() throws Exception {
        // A unique temp file for each run keeps repeated runs from sharing a keystore.
        File file = new File(System.getProperty("java.io.tmpdir"), "bury-" + System.nanoTime() + ".p12");
        char[] pass = "secret".toCharArray();
        // keytool creates an RSA key pair with a certificate whose CN and SAN match HOST, so
        // hostname checks for HOST pass.
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-keyalg", "RSA", "-alias", "r", "-dname", "CN=" + HOST, "-ext", "SAN=dns:" + HOST,
                "-keystore", file.getPath(), "-storepass", "secret").inheritIO().start();
        assertEquals(0, keytool.waitFor());
        KeyStore store = KeyStore.getInstance(file, pass);
        // The keystore is already loaded in memory, so the file is no longer needed.
        file.delete();
        KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509");
        keys.init(store, pass);
        TrustManagerFactory trust = TrustManagerFactory.getInstance("PKIX");
        // The same store acts as the trust store, so connections using this context trust the
        // receiver's own certificate.
        trust.init(store);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), trust.getTrustManagers(), null);

        // Binds the default HTTPS port on loopback, where the upload host resolves during tests.
        receiver = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        receiver.setHttpsConfigurator(new HttpsConfigurator(tls));
        receiver.createContext("/track/android/data", exchange -> {
            // Stores the raw body and answers 200 with no response body, which is what length -1
            // means.
            bodies.add(exchange.getRequestBody().readAllBytes());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        receiver.start();
        // Keeps the JVM's default factory so stopReceiver can restore it for later tests.
        defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
    }

    @After
    public void stopReceiver() {
        HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory);
        receiver.stop(0);
    }

    @Test
    public void loginAndRoleReportUploadTheirEventsSealedWithTheCommonFields() throws Exception {
        // Turns bury points on in the server config that the SDK reads at start.
        server.setConfig("buryPoint", true);
        ChannelAgent agent = startGame();
        Activity activity = ActivityManager.getActivity();
        // A fixed ANDROID_ID makes deviceId predictable.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1d2");
        long start = System.currentTimeMillis();
        login(activity);
        agent.reportLoginRole("{RoleID:'r7',RoleLevel:'12',RoleName:'Hero',ZoneID:'z1',ZoneName:'North',VIP:'2',"
                + "CreateTime:'1700000000',GuildName:'',UserID:'100001',Diamond:5,roleCapability:'9'}");
        // Three uploads are expected: the login click, the account login and the role entry.
        waitFor(() -> bodies.size() == 3);

        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        // These are the common fields every event must carry, in join's order: package, product
        // code, project and game ids, device id, screen size and network type.
        String common = "com.rensarix.game|rensarix|2001|1001|a1d2|"
                + screen.widthPixels + "|" + screen.heightPixels + "|"
                + activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo().getType();
        List<String> events = new ArrayList<>();
        for (byte[] body : bodies) {
            JSONObject event = open(body);
            long time = event.getLong("time");
            // The event time must fall between the start of the test and now.
            assertTrue(event.toString(), time >= start && time <= System.currentTimeMillis());
            assertEquals(common, join(event, "pkgName", "productCode", "projectId", "gameId", "deviceId",
                    "screenWidth", "screenHeight", "netType"));
            events.add(join(event, "event", "userId", "loginName", "roleId", "roleName", "roleLevel", "serverId", "serverName"));
        }
        // Sorting removes any dependence on the order in which the uploads arrive.
        Collections.sort(events);
        // The click event has no user or role fields; the role event also carries the role and
        // zone.
        assertEquals(List.of("g_cp_click_login|||||||", "g_enter_game|100001|alice|r7|Hero|12|z1|North",
                "g_login_user_account|100001|alice|||||"), events);
    }

    @Test
    public void nothingIsUploadedWhenTheServerTurnsBuryPointsOffNorForANullEvent() throws Exception {
        startGame(); // the server's data has bury points off
        Activity activity = ActivityManager.getActivity();
        login(activity);
        // Bury points are enabled only locally after login, so only cpClickLogin's event should
        // arrive. The null event and the login made while the server had them off send nothing.
        BusinessManager.getInstance().setBuryPointEnabled(true);
        FullBuryUtil.buryPoints(activity, null);
        DataAnalyzeUtils.cpClickLogin(activity);
        waitFor(() -> !bodies.isEmpty());
        Thread.sleep(500); // time for any earlier upload to land too
        assertEquals(1, bodies.size());
        // The single body carries the logged-in user, so it is the click sent after login.
        assertEquals("100001", open(bodies.get(0)).getString("userId"));
    }

    private static String join(JSONObject event, String... keys) {
        StringJoiner values = new StringJoiner("|");
        for (String key : keys) {
            // optString gives an empty string for a missing key, so absent fields appear as empty
            // slots between the bars.
            values.add(event.optString(key));
        }
        return values.toString();
    }

    private static void login(Activity activity) throws InterruptedException {
        AgreementUtil.setAccepted(activity, true);
        Intent[] result = new Intent[1];
        // Account login with the SDK config; on success the callback's Intent reports state 0.
        LoginHelper.startLogin(activity, Global.getInstance().getConfig(), 7, 0, data -> result[0] = data, "alice", "alice-pass");
        waitFor(() -> result[0] != null);
        assertEquals(0, result[0].getIntExtra("state", -1));
    }

    /** gunzip, base64, then 0x0c, the IV and the AES-GCM cipher text of the event's JSON. */
    private static JSONObject open(byte[] body) throws Exception {
        byte[] sealed = Base64.getDecoder().decode(new GZIPInputStream(new ByteArrayInputStream(body)).readAllBytes());
        assertEquals(0x0c, sealed[0]);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The marker is at byte 0, the 12-byte IV at bytes 1 to 12, and the cipher text with its
        // 128-bit tag runs from byte 13 to the end.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(FullBuryUtil.BURY_POINT_AES_KEY.getBytes(), "AES"),
                new GCMParameterSpec(128, sealed, 1, 12));
        return new JSONObject(new String(cipher.doFinal(sealed, 13, sealed.length - 13), StandardCharsets.UTF_8));
    }
}
