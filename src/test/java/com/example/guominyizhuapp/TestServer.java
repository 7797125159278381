package com.example.guominyizhuapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.guominyizhuapp.http.BaseRetrofit;
import com.example.guominyizhuapp.http.OkHttpHelper;
import com.example.guominyizhuapp.utlis.SpKeyBean;
import com.example.guominyizhuapp.utlis.SpUtils;
import com.example.guominyizhuapp.utlis.StaticUtil;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import server.Server;
import server.Store;

/**
 * The server stand-in for tests: started once per JVM on a free loopback port, its state reloaded
 * from the seed file by every start(), and the app's server setting pointed at it.
 */
public final class TestServer {
    private static final Path SEED = Paths.get("stubs/server/seed.json");
    private static Server server;

    /** Call in @Before. */
    public static void start() {
        settle(); // replies still on their way from the previous test land now, before this test's state
        try {
            // ButterKnife drops clicks until the main looper re-enables them; a test that ended
            // before that must not leave the next one's clicks dropped.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            if (server == null) {
                server = Server.start(0, SEED);
            } else {
                server.store.load(SEED);
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        BaseRetrofit.base_test = "http://" + java.net.InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.port() + "/";
    }

    public static Store store() {
        return server.store;
    }

    /** Waits until no request is in flight and every reply has reached the screens. */
    public static void settle() {
        waitFor(() -> OkHttpHelper.getInstance().client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Logs in as that seed account the way LoginActivity does. */
    public static void signIn(String phone) {
        JsonObject user = store().userByPhone(phone);
        SpUtils.getInstance().putString(SpKeyBean.uid, user.get("uid").getAsString());
        SpUtils.getInstance().putString(SpKeyBean.rongToken, user.get("rongToken").getAsString());
        SpUtils.getInstance().putBoolean("ISLOGIN", true);
        StaticUtil.phone = phone;
    }

    /** Marks an order paid today: test code only, the payment stand-in itself never pays. */
    public static void markPaid(String orderId) {
        synchronized (store()) {
            store().orders.get(orderId).addProperty("paid", true);
            store().orders.get(orderId).addProperty("payDate", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        }
    }

    /** The last SMS code the stand-in sent to that phone. */
    public static String lastCode(String phone) {
        synchronized (store()) {
            return store().codes.get(phone);
        }
    }
}
